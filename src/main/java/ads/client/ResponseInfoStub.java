/*
 * Receiving side of the response-info interface: subclasses supply the six getters, and m6 maps
 * each integer code to one of them and writes its result into the reply Parcel. asInterface turns
 * an IBinder into a ResponseInfo.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.dn;

import java.util.List;

public abstract class ResponseInfoStub extends cn implements ResponseInfo {
  public ResponseInfoStub() {
    super("com.google.android.gms.ads.internal.client.IResponseInfo");
  }

  public static ResponseInfo asInterface(IBinder binder) {
    if (binder == null) return null;
    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
    // queryLocalInterface returns the object registered under this descriptor only when it lives
    // in the same process, so calls skip marshalling; otherwise it gives null and a proxy is
    // built.
    if (queryLocalInterface instanceof ResponseInfo) {
      return (ResponseInfo) queryLocalInterface;
    }
    return new ResponseInfoProxy(binder);
  }

  @Override
  protected final boolean m6(int code, Parcel data, Parcel reply, int flags) {
    String result;
    switch (code) {
      case 1: {
        result = getAdapterClassName();
        // writeNoException precedes the payload because the reading side checks the exception
        // header first; every case keeps this order.
        reply.writeNoException();
        reply.writeString(result);
        return true;
      }
      case 2: {
        result = getResponseId();
        reply.writeNoException();
        reply.writeString(result);
        return true;
      }
      case 3: {
        List list = getAdapterResponses();
        reply.writeNoException();
        reply.writeTypedList(list);
        return true;
      }
      case 4: {
        Parcelable parcelable = getLoadedAdapterResponse();
        reply.writeNoException();
        dn.e(reply, parcelable);
        return true;
      }
      case 5: {
        Parcelable parcelable = getResponseExtras();
        reply.writeNoException();
        dn.e(reply, parcelable);
        return true;
      }
      case 6: {
        result = getMediationGroupName();
        reply.writeNoException();
        reply.writeString(result);
        return true;
      }
      default: {
        // Returning false reports an unrecognised code as not handled.
        return false;
      }
    }
  }
}
