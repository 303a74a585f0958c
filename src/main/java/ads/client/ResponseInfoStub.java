package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.cn;
import com.google.android.gms.internal.ads.dn;

import java.util.List;

/**
 * Server-side stub; the transaction codes 1 to 6 here must match the caller's proxy.
 */
public abstract class ResponseInfoStub extends cn implements ResponseInfo {
  public ResponseInfoStub() {
    super("com.google.android.gms.ads.internal.client.IResponseInfo");
  }

  public static ResponseInfo asInterface(IBinder binder) {
    // A null binder yields null rather than a proxy.
    if (binder == null) return null;
    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
    // Within the same process the local object is returned directly, skipping parceling.
    if (queryLocalInterface instanceof ResponseInfo) {
      return (ResponseInfo) queryLocalInterface;
    }
    return new ResponseInfoProxy(binder);
  }

  @Override
  protected final boolean m6(int i, Parcel parcel, Parcel parcel2, int flags) {
    String result;
    switch (i) {
      case 1: {
        result = getAdapterClassName();
        // The no-exception marker must precede the result, since the caller reads it first.
        parcel2.writeNoException();
        parcel2.writeString(result);
        return true;
      }
      case 2: {
        result = getResponseId();
        parcel2.writeNoException();
        parcel2.writeString(result);
        return true;
      }
      case 3: {
        List list = getAdapterResponses();
        parcel2.writeNoException();
        parcel2.writeTypedList(list);
        return true;
      }
      case 4: {
        Parcelable parcelable = getLoadedAdapterResponse();
        parcel2.writeNoException();
        // Parcelable results go through the shared helper, which also writes nullable values.
        dn.e(parcel2, parcelable);
        return true;
      }
      case 5: {
        Parcelable parcelable = getResponseExtras();
        parcel2.writeNoException();
        dn.e(parcel2, parcelable);
        return true;
      }
      case 6: {
        result = getMediationGroupName();
        parcel2.writeNoException();
        parcel2.writeString(result);
        return true;
      }
      default: {
        return false;
      }
    }
  }
}
