/*
 * Binder interface for reading the details of one loaded ad response as strings, a list and
 * parcelables.
 */
package ads.client;

import android.os.IInterface;
import android.os.Parcelable;

import java.util.List;

public interface ResponseInfo extends IInterface {
  String getAdapterClassName();

  String getResponseId();

  List getAdapterResponses();

  Parcelable getLoadedAdapterResponse();

  Parcelable getResponseExtras();

  String getMediationGroupName();
}
