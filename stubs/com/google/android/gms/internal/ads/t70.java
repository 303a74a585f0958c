// Stand-in for Google Mobile Ads' obfuscated binder interface com.google.android.gms.internal.ads.t70
// (the request-configuration argument sent by MobileAdsSettingManagerProxy).
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface t70 extends IInterface {
}
