/*
 * Client-side proxy for the settings manager interface named by the descriptor given to the
 * superclass. Each method takes a Parcel from n0(), writes its arguments in order and passes it to
 * K0 with a fixed integer code. getAdapterResponses alone calls w0 and reads a typed list back
 * from the returned Parcel.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bn;
import com.google.android.gms.internal.ads.dn;
import com.google.android.gms.internal.ads.f40;
import com.google.android.gms.internal.ads.t70;
import com.google.android.gms.internal.ads.y30;

import settings.SettingsValue;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManagerProxy extends bn implements MobileAdsSettingManager {

  MobileAdsSettingManagerProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
  }

  @Override
  public final void initialize() {
    K0(1, n0());
  }

  @Override
  public final void setRequestConfiguration(t70 requestConfiguration) {
    Parcel data = n0();
     dn.f(data, requestConfiguration);
    K0(11, data);
  }

  @Override
  public final List getAdapterResponses() {
    Parcel reply = w0(13, n0());
    // The list must be built before recycle(), because a recycled Parcel returns to the pool and
    // its data is no longer valid to read.
    ArrayList list = reply.createTypedArrayList(y30.CREATOR);
    reply.recycle();
    return list;
  }

  @Override
  public final void registerCallback(SettingsCallback listener) {
    Parcel data = n0();
     dn.d(data, listener);
    K0(14, data);
  }

  @Override
  public final void setOnAdEventListener(f40 adEventListener) {
    Parcel data = n0();
     dn.f(data, adEventListener);
    K0(12, data);
  }

  @Override
  public final void setPluginName(String pluginName) {
    Parcel data = n0();
    // writeString encodes a null name differently from an empty one, so the two stay
    // distinguishable on the reading side.
    data.writeString(pluginName);
    K0(18, data);
  }

  @Override
  public final void setPluginSettings(String pluginName, SettingsValue pluginSettings) {
    Parcel data = n0();
    // The plugin name is always sent as null.
    data.writeString(null);
     dn.f(data, pluginSettings);
    K0(6, data);
  }
}
