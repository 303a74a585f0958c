/*
 * Frame used as an ad slot. It first swaps its content for an inflated loading layout with a
 * running shimmer. Later it copies a native ad's headline, body, call to action, icon and media
 * into the views registered on a NativeAdView. Missing text or a missing icon hides the matching
 * view rather than leaving stale content.
 */
package com.ads.config.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.rs.roblox.shirts.R;

/**
 * Ad slot: shows a shimmer placeholder while a native ad loads, then fills the ad's views.
 */
public class LibFrameLayout extends FrameLayout {

    public LibFrameLayout(Context context) {
        super(context);
    }

    public LibFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the content with the loading layout and starts its shimmer. */
    public void setLoadingLayout(Activity activity, int layoutId) {
        // Clears whatever was shown before, such as an earlier ad, so only the loading layout
        // remains.
        removeAllViews();
        activity.getLayoutInflater().inflate(layoutId, this, true);
        // The shimmer container is optional; a layout without that id still loads, just without
        // animation.
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer_view_container);
        if (shimmer != null) {
            shimmer.startShimmer();
        }
    }

    /** Fills the views registered on adView; the caller attaches adView itself. */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        setText(adView.getHeadlineView(), nativeAd.getHeadline());
        setText(adView.getBodyView(), nativeAd.getBody());
        setText(adView.getCallToActionView(), nativeAd.getCallToAction());
        if (adView.getIconView() instanceof ImageView) {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        if (adView.getMediaView() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }
        // Called last so the ad is bound to views that already show its assets.
        adView.setNativeAd(nativeAd);
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) {
            // INVISIBLE keeps the view's space in the layout, unlike the icon, which is set GONE.
            view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
            ((TextView) view).setText(text);
        }
    }
}
