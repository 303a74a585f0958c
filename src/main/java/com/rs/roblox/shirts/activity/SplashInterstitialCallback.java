/*
 * Show listener for the splash interstitial. A show failure and a dismissal both preload the next
 * screen's ad and then navigate.
 */
package com.rs.roblox.shirts.activity;

import android.util.Log;

import ads.AdManager;

class SplashInterstitialCallback implements AdManager.ShowCallback {
    final RSSR_SplashActivity splashActivity;

    @Override
    public void onShown(String s) {
        // Showing only logs; navigation waits for onDismissed, so the splash stays underneath
        // while the ad is visible.
        Log.e("SplashActivity", "onAdShowed: " + s);
    }
    @Override
    public void onShowFailed(String s) {
        splashActivity.loadNextScreenAd();
        splashActivity.navigateToNextScreen();
    }
    @Override
    public void onDismissed(String s) {
        splashActivity.loadNextScreenAd();
        splashActivity.navigateToNextScreen();
    }

    SplashInterstitialCallback(RSSR_SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
