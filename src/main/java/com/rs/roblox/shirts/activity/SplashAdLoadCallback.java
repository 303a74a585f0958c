/*
 * Listener for the splash open ad that moves on to the next screen when the ad finishes or fails,
 * so the splash never waits on a failed ad.
 */
package com.rs.roblox.shirts.activity;

import android.util.Log;

import app.AppState;

class SplashAdLoadCallback implements AppState.OnShowAdCompleteListener {
    /**
     * Held so the callback can call its package-private navigateToNextScreen.
     */
    final RSSR_SplashActivity splashActivity;

    @Override
    public void onShowAdComplete() {
        Log.e("SplashActivity", "onShowAdComplete: ");
        splashActivity.navigateToNextScreen();
    }

    @Override
    public void onShowAdFailed(String s) {
        Log.e("SplashActivity", "onFailedToLoad: " + s);
        splashActivity.navigateToNextScreen();
    }

    SplashAdLoadCallback(RSSR_SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
