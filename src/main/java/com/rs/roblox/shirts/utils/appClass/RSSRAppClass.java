package com.rs.roblox.shirts.utils.appClass;

import android.app.Activity;

import ads.AppOpenManager;

import app.AppState;

/**
 * Application class. It owns the app-open ad manager, which the splash screen drives through
 * showOpenAd and loadAppOpenAd.
 */
public class RSSRAppClass extends AppState {
    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per process. Both methods go through this one instance, so a load started
        // by loadAppOpenAd is seen by showOpenAd.
        appOpenManager = new AppOpenManager(this);
    }

    @Override
    public void showOpenAd(Activity activity, String adCode, OnShowAdCompleteListener listener) {
        appOpenManager.showAdForActivity(activity, adCode, listener);
    }

    public void loadAppOpenAd(String adUnitId) {
        appOpenManager.loadAd(adUnitId);
    }
}
