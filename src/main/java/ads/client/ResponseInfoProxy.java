/*
 * Implements ResponseInfo by calling across a binder. Each getter sends its own transaction code
 * through w0 with the parcel from n0, reads one value from the reply, then recycles the reply
 * before returning. Values are always read before recycle, because a recycled parcel must not be
 * touched again.
 */
package ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.y30;

import java.util.List;

/**
 * Client side of ResponseInfoStub: codes 1 to 6, adapter responses read as y30 parcels.
 */
final class ResponseInfoProxy extends bn implements ResponseInfo {
  ResponseInfoProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
  }

  @Override
  public final String getAdapterClassName() {
    return readString(1);
  }

  @Override
  public final String getResponseId() {
    return readString(2);
  }

  @Override
  public final List getAdapterResponses() {
    Parcel reply = w0(3, n0());
    List list = reply.createTypedArrayList(y30.CREATOR);
    reply.recycle();
    return list;
  }

  @Override
  public final Parcelable getLoadedAdapterResponse() {
    return readParcelable(4, y30.CREATOR);
  }

  @Override
  public final Parcelable getResponseExtras() {
    return readParcelable(5, Bundle.CREATOR);
  }

  @Override
  public final String getMediationGroupName() {
    return readString(6);
  }

  private String readString(int code) {
    Parcel reply = w0(code, n0());
    String result = reply.readString();
    reply.recycle();
    return result;
  }

  private Parcelable readParcelable(int code, Parcelable.Creator<? extends Parcelable> creator) {
    Parcel reply = w0(code, n0());
    // A leading int of 0 marks a null value; any other value means the object follows and the
    // given creator rebuilds it, y30 for code 4 and Bundle for code 5.
    Parcelable result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
    reply.recycle();
    return result;
  }
}
