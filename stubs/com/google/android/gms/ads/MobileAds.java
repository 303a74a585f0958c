// Stand-in for Google Mobile Ads: com.google.android.gms.ads.MobileAds (keeps the global request configuration).
package com.google.android.gms.ads;

public class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /**
     * Stored but never read in this stub; the real MobileAds also returns it from
     * getRequestConfiguration.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
