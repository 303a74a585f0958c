/*
 * Binder interface for setting up an ad settings manager in another process: initialisation,
 * request configuration, listeners and per-plugin settings, plus reading back adapter responses.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.internal.ads.f40;
import com.google.android.gms.internal.ads.t70;

import settings.SettingsValue;

import java.util.List;

public interface MobileAdsSettingManager extends IInterface {
  void initialize();

  void setRequestConfiguration(t70 requestConfiguration);

  List getAdapterResponses();

  void registerCallback(SettingsCallback listener);

  void setOnAdEventListener(f40 adEventListener);

  void setPluginName(String pluginName);

  void setPluginSettings(String pluginName, SettingsValue pluginSettings);
}
