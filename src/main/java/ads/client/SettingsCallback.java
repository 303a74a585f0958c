/*
 * Parcelable holding two ints, written first then second, so whatever reads it must take them in
 * the same order.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request settings sent by MobileAdsSettingManagerProxy.registerCallback: two int fields.
 */
public class SettingsCallback implements Parcelable {
  public final int first;
  public final int second;

  public SettingsCallback(int first, int second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public int describeContents() {
    // Zero: neither field is a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(first);
    out.writeInt(second);
  }
}
