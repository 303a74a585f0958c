// Stand-in for Google Mobile Ads: com.google.android.gms.ads.AdLoader (native ad loader). No network: only
// Google's public test ad units (ca-app-pub-3940256099942544/...) fill, with a fixed test native ad; any other
// unit fails with code 3 "No fill.".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Ignores the context and the AdRequest; each load posts one main-looper task that reaches either
 * the native listener on fill or the AdListener on failure, and a missing listener drops the
 * result silently.
 */
public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    /** The result is posted to the main looper; every fill is a new NativeAd. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.startsWith("ca-app-pub-3940256099942544/")) {
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(new TestNativeAd());
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeAdListener, adListener);
        }
    }

    /** The fixed content of a test native ad. */
    private static final class TestNativeAd extends NativeAd {
        private boolean destroyed;

        /**
         * Only sets a flag that nothing here reads; nothing is released.
         */
        @Override
        public void destroy() {
            destroyed = true;
        }

        @Override
        public String getHeadline() {
            return "Test ad headline";
        }

        @Override
        public String getBody() {
            return "Test ad body text";
        }

        @Override
        public String getCallToAction() {
            return "INSTALL";
        }

        @Override
        public NativeAd.Image getIcon() {
            return new NativeAd.Image() {
                @Override
                public Drawable getDrawable() {
                    return new ColorDrawable(Color.BLUE);
                }
            };
        }

        @Override
        public String getPrice() {
            return "Free";
        }

        @Override
        public String getStore() {
            return "Google Play";
        }

        @Override
        public Double getStarRating() {
            return 4.5;
        }

        @Override
        public MediaContent getMediaContent() {
            return new MediaContent() {
            };
        }
    }
}
