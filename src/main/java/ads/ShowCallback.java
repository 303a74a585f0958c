/*
 * Handles full-screen events for an ad that AppOpenManager shows right after loading it. On
 * dismissal or failure it clears the manager's ad and showing flag through the static setters and
 * then tells the listener; on dismissal it first starts a new load with the same code, and on
 * display it tracks an impression against the stored activity.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import app.AppState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import tracking.AdEventTracker;

/** Callback for an ad shown right after loading; reloads after dismissal and notifies the listener. */
public final class ShowCallback extends FullScreenContentCallback {

        final AppOpenManager manager;
        final String adCode;
        final AppState.OnShowAdCompleteListener onShowAdCompleteListener;
        final Activity activity;

        ShowCallback(
                AppOpenManager manager,
                String adCode,
                AppState.OnShowAdCompleteListener onShowAdCompleteListener,
                Activity activity) {
            this.manager = manager;
            this.adCode = adCode;
            this.onShowAdCompleteListener = onShowAdCompleteListener;
            this.activity = activity;
        }

        @Override
        public void onAdDismissedFullScreenContent() {

            // Clearing the ad before loadAd matters, since otherwise isAdAvailable would still see
            // the old ad and loadAd would return early.
            AppOpenManager.setAppOpenAd(manager, null);
            AppOpenManager.setShowingAd(manager, false);

            // The code is passed as the ad unit itself, without parsing.
            manager.loadAd(adCode);

            Log.e("AdsTAG-Open-Google", "The open ad was dismissed.");

            onShowAdCompleteListener.onShowAdComplete();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {

            AppOpenManager.setAppOpenAd(manager, null);
            AppOpenManager.setShowingAd(manager, false);
            Log.e("AdsTAG-Open-Google", "The open ad failed to show: " + adError.getMessage());
            onShowAdCompleteListener.onShowAdFailed(adError.getMessage());
        }

        @Override
        public void onAdShowedFullScreenContent() {

            Log.e("AdsTAG-Open-Google", "The open ad was shown.");

            AdEventTracker.INSTANCE.track(
                    activity,
                    "app_ad_track_impression",
                    "Google",
                    "Open",
                    adCode);
        }
    }
