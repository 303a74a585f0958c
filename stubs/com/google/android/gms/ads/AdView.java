// Stand-in for Google Mobile Ads: com.google.android.gms.ads.AdView (banner view). No network: only Google's
// public test ad units (ca-app-pub-3940256099942544/...) fill; any other unit fails with code 3 "No fill.".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The result is posted to the main looper and goes to the listener set at delivery time. */
    public void loadAd(AdRequest adRequest) {
        final String unit = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unit != null && unit.startsWith("ca-app-pub-3940256099942544/")) {
                removeAllViews();
                View banner = new View(getContext());
                banner.setBackgroundColor(Color.LTGRAY);
                float density = getResources().getDisplayMetrics().density;
                // A missing size falls back to BANNER here; the real AdView throws
                // IllegalStateException when size or unit id is unset.
                AdSize size = adSize != null ? adSize : AdSize.BANNER;
                addView(banner, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }
}
