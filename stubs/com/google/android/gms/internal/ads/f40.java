// Stand-in for Google Mobile Ads' obfuscated binder interface com.google.android.gms.internal.ads.f40
// (the ad-event listener sent by MobileAdsSettingManagerProxy).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface f40 extends IInterface {
}
