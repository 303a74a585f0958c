/*
 * Loads and shows one Google Mobile Ads interstitial, falling back from a primary ad unit to a
 * secondary one. load parses and checks a combined code string, then starts loadPrimary; its
 * callback either stores the ad or, after a failure, chains to loadSecondary, while isLoading
 * blocks overlapping requests and failureCount caps repeated failures. show puts up a loading
 * dialog and, one second later on the main thread, showLoadedAd displays the stored ad and wraps
 * its full-screen callback in DismissCallback. The shared state is interstitialAd, set by a
 * successful load and cleared by dismissal, a failed show or a load failure, with isPrimary
 * recording which slot filled it. The full-screen callbacks call
 * AppOpenManager.Companion.setEnabled(false) when an ad appears and setEnabled(true) when it fails
 * or is dismissed.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.rs.roblox.shirts.R;

import tracking.AdEventTracker;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AdManager {

    /**
     * Log tag for per-slot messages; the format and status errors in load log under a separate tag
     * instead.
     */
    private static final String ADSTAG = "AdsTAG-Interstitial-Google";
    /**
     * The one loaded ad, or null; load refuses while it is set, and show displays it.
     */
    private InterstitialAd interstitialAd = null;
    /**
     * True from the start of a request until its load callback runs.
     */
    private Boolean isLoading = false;
    /**
     * Slot that last filled interstitialAd: true for primary, false for secondary. It is true
     * before any load and is not reset when the ad is cleared, so messages after a clear still
     * name the last slot.
     */
    private Boolean isPrimary = true;

    /**
     * Counts failed loads of both slots together, so a primary failure followed by a secondary
     * failure adds 2; once it reaches maxFailures, load refuses. Example: three rounds in which
     * both slots fail give 1, 2, 3, 4, 5, 6, and the next load is refused.
     */
    private int failureCount = 0;
    private int maxFailures = 6;
    /**
     * Replaced on each show call; it only carries the delayed showLoadedAd task.
     */
    private Handler handler;

    /**
     * Loading dialog put up by showLoadingDialog and cleared by dismissDialog.
     */
    private Dialog dialog;
    /**
     * Dismisses only a dialog that is showing. The field is cleared only after dismiss returns, so
     * if dismiss throws, the reference stays and the exception is printed instead of propagated.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {

            try {
                dialog.dismiss();
                dialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The secondary id and status ride along in PrimaryLoadCallback, so a failure can fall back
     * without parsing the code again.
     */
    private void loadPrimary(final Context context, final String primaryAdId, final String secondaryAdId, final boolean secondaryAdIdStatus, final LoadCallback loadCallback) {

        // While a request is pending, a second call is refused through its own loadCallback.
        if (isLoading) {
            Log.e(ADSTAG, "Primary interstitial ad is already loading.");
            loadCallback.onLoadFailed("Primary interstitial ad is already loading.");
            return;
        }

        isLoading = true;
        // The request event is tracked once per attempt, before the load, with the primary id.
        AdEventTracker.INSTANCE.track(context, "app_ad_track_request", "Google", "Interstitial", primaryAdId);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, primaryAdId, adRequest, new PrimaryLoadCallback(context, primaryAdId, this, loadCallback, secondaryAdIdStatus, secondaryAdId));

    }

    /**
     * Reached only from PrimaryLoadCallback after a primary failure; that callback clears
     * isLoading first, so this guard passes on the fallback path.
     */
    private void loadSecondary(final Context context, final String secondaryAdId, final LoadCallback loadCallback) {
        if (isLoading) {
            Log.e(ADSTAG, "Secondary interstitial ad is already loading.");
            loadCallback.onLoadFailed("Secondary interstitial ad is already loading.");
            return;
        }
        isLoading = true;
        AdEventTracker.INSTANCE.track(context, "app_ad_track_request", "Google", "Interstitial", secondaryAdId);

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, secondaryAdId, adRequest, new SecondaryLoadCallback(context, secondaryAdId, this, loadCallback));
    }

    /**
     * A load call reports its result through one of these methods; after a fallback, the secondary
     * result arrives through the same callback.
     */
    public interface LoadCallback {
        void onLoadSucceeded(String message);
        void onLoadFailed(String message);
    }

    /**
     * Fills the window with a transparent-backed dialog playing the ad_loading animation. Because
     * it is not cancelable, a back press cannot remove it before showLoadedAd does; any earlier
     * dialog reference is overwritten.
     */
    private void showLoadingDialog(Context context) {

        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_ad_loading);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // The layout must hold a LottieAnimationView with id loading_animation, or setAnimation is
        // called on null.
        LottieAnimationView animationView = dialog.findViewById(R.id.loading_animation);
        animationView.setAnimation(R.raw.ad_loading);

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * onShown comes right after the ad's show() is invoked; onDismissed and onShowFailed come from
     * DismissCallback, or from showLoadedAd when no ad is stored.
     */
    public interface ShowCallback {
        void onDismissed(String message);
        void onShown(String message);
        void onShowFailed(String message);
    }



    /**
     * Every refusal reports through loadCallback.onLoadFailed; a primary request starts only when
     * the code is valid, the primary status is true, no ad is stored and the failure cap is not
     * reached.
     */
    public void load(Context context, String combinedAdIds, LoadCallback loadCallback) {
        String message;

        if (combinedAdIds == null) {
            message = "The interstitial ad code is null.";
            Log.e("AdsTAG-Interstitial-Both", message);
            loadCallback.onLoadFailed(message);
            return;
        }

        // This only checks that both separators occur; the shape of each side is checked after
        // the split below.
        if (!combinedAdIds.contains("#") || !combinedAdIds.contains("@")) {
            message = "The interstitial ad code is invalid.";
            Log.e("AdsTAG-Interstitial-Both", message);
            loadCallback.onLoadFailed(message);
            return;
        }

        // Format: "network#adId#status@network#adId#status" (primary before '@', secondary after)
        String[] splitIdsByAdNetworkType = combinedAdIds.split("@");
        // Each side must split into at least three '#' parts, or the array indexing below throws.
        if (splitIdsByAdNetworkType.length < 2 || splitIdsByAdNetworkType[0].split("#").length < 3 || splitIdsByAdNetworkType[1].split("#").length < 3) {
            message = "The interstitial ad code is invalid.";
            Log.e("AdsTAG-Interstitial-Both", message);
            loadCallback.onLoadFailed(message);
            return;
        }
        // split drops trailing empty strings, so "google#id#" yields two parts and is rejected
        // above; extra '@' sections and extra '#' parts are ignored.
        String primaryIds = splitIdsByAdNetworkType[0];
        String secondaryIds = splitIdsByAdNetworkType[1];

        String[] primaryIdParts = primaryIds.split("#");
        String primaryAdNetworkType = primaryIdParts[0];
        String primaryAdId = primaryIdParts[1];
        // parseBoolean gives true only for "true" in any letter case; text such as "yes" or "1"
        // reads as false.
        boolean primaryIdStatus = Boolean.parseBoolean(primaryIdParts[2]);

        String[] secondaryIdParts = secondaryIds.split("#");
        String secondaryAdNetworkType = secondaryIdParts[0];
        String secondaryAdId = secondaryIdParts[1];
        // Not checked here; PrimaryLoadCallback consults it only after a primary failure.
        boolean secondaryIdStatus = Boolean.parseBoolean(secondaryIdParts[2]);

        // Example: "google#a#true@Google#b#false" gives "google-Google", which passes the
        // case-insensitive check below. trim removes only outer whitespace, so a trailing space on
        // the primary network or a leading one on the secondary stays inside the key and fails the
        // check.
        String networkCombinationKey = primaryAdNetworkType + "-" + secondaryAdNetworkType;

        if (!primaryIdStatus) {
            message = "Primary interstitial ad status is false.";
            Log.e("AdsTAG-Interstitial-Both", message);
            loadCallback.onLoadFailed(message);
            return;
        }

        if (!networkCombinationKey.trim().equalsIgnoreCase("google-google")) {
            message = "Primary interstitial ad has an invalid publisher ID.";
            Log.e("AdsTAG-Interstitial-Both", message);
            loadCallback.onLoadFailed(message);
            return;
        }

        // A loaded ad is never replaced here. It is cleared only by dismissal, a failed show or a
        // load failure, so another load is refused until the current ad has been shown and
        // dismissed, or has failed to show.
        if (interstitialAd == null) {
            // A successful load does not lower failureCount, so the cap counts every failure since
            // the manager was created.
            if (failureCount < maxFailures) {
                loadPrimary(context, primaryAdId, secondaryAdId, secondaryIdStatus, loadCallback);
                return;
            } else {
                message = "Primary interstitial ad is loading frequently.";
                Log.e(ADSTAG, message);
                loadCallback.onLoadFailed(message);
                return;
            }
        } else if (isPrimary) {
            message = "Primary interstitial ad object is not null.";
            Log.e(ADSTAG, message);
            loadCallback.onLoadFailed(message);
            return;
        } else {
            message = "Secondary interstitial ad object is not null.";
            Log.e(ADSTAG, message);
            loadCallback.onLoadFailed(message);
        }
    }


    /**
     * context must be an Activity, since showLoadedAd casts it. The ad is shown 1000 ms after the
     * dialog appears.
     */
    public void show(Context context, ShowCallback showCallback) {

        // A show still waiting behind its loading dialog keeps the ad; a second call is refused.
        if (dialog != null && dialog.isShowing()) {
            String message = "The interstitial ad is already being shown.";
            Log.e(ADSTAG, message);
            showCallback.onShowFailed(message);
            return;
        }
        showLoadingDialog(context);

        // The delayed task reads interstitialAd when it runs, not when show is called, so a load
        // that finishes within that second is picked up.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(()-> {
            showLoadedAd(this, context, showCallback);
        }, 1000);

    }

    /**
     * Static, but works on the fields of the manager passed in; the dialog is dismissed first on
     * both branches, so it never outlives the attempt.
     */
    private static void showLoadedAd(AdManager manager, Context context, ShowCallback showCallback) {

        InterstitialAd interstitialAd = manager.interstitialAd;
        manager.dismissDialog();
        if (interstitialAd != null) {
            // The field is read again just before show(); the outer null test used the copy taken
            // on entry.
            InterstitialAd interstitialAd1 = manager.interstitialAd;
            if (interstitialAd1 != null) {
                interstitialAd1.show((Activity) context);
            }
            String message;
            // A null isPrimary is treated as secondary, here and in the other messages.
            if (manager.isPrimary == null || !manager.isPrimary) {
                message = "Secondary interstitial ad shown.";
            } else {
                message = "Primary interstitial ad shown.";
            }
            Log.e(ADSTAG, message);
            // Reported as soon as show() is called, before any full-screen event from the SDK.
            showCallback.onShown(message);
            InterstitialAd interstitialAd2 = manager.interstitialAd;
            if (interstitialAd2 != null) {
                // Attached here so that dismissal or a failed show clears interstitialAd and reports
                // through this call's showCallback; the load's callback still hears every event.
                interstitialAd2.setFullScreenContentCallback(new DismissCallback(manager,showCallback, interstitialAd2.getFullScreenContentCallback()));
            }
        } else {

            // The failure message names the last loaded slot, because isPrimary survives clearing.
            manager.interstitialAd = null;
            String message;
            if (manager.isPrimary != null && manager.isPrimary) {
                message = "Primary interstitial ad failed to show because of a null object.";
            } else {
                message = "Secondary interstitial ad failed to show because of a null object.";
            }
            Log.e(ADSTAG, message);
            showCallback.onShowFailed(message);
        }
    }


    /**
     * Handles the primary request's result: it stores the ad on success, or counts the failure and
     * falls back to the secondary slot when that slot's status allows and the cap is not reached.
     */
    public final static class PrimaryLoadCallback extends InterstitialAdLoadCallback {
        final AdManager manager;
        final Context context;
        final String primaryAdId;
        final LoadCallback loadCallback;
        final String secondaryAdId;
        final boolean secondaryAdIdStatus;

        PrimaryLoadCallback(Context context, String primaryAdId, AdManager manager, LoadCallback loadCallback, boolean secondaryAdIdStatus, String secondaryAdId) {
            this.context = context;
            this.primaryAdId = primaryAdId;
            this.manager = manager;
            this.loadCallback = loadCallback;
            this.secondaryAdIdStatus = secondaryAdIdStatus;
            this.secondaryAdId = secondaryAdId;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            AppOpenManager.Companion.setEnabled(true);
            manager.interstitialAd = null;
            manager.failureCount++;
            // isLoading must be false before loadSecondary below, or that method's guard would
            // refuse the fallback.
            manager.isLoading = false;

            String message;
            Log.e(ADSTAG, "Primary Interstitial ad failed to load: " + loadAdError.getMessage());
            // Example: with failureCount 5 before this failure it becomes 6, so no fallback is
            // tried and the cap message is reported.
            if (manager.failureCount < manager.maxFailures) {
                if (this.secondaryAdIdStatus) {
                    manager.loadSecondary(this.context, this.secondaryAdId, this.loadCallback);
                    return;
                } else {
                    message = "Secondary interstitial ad status is false.";
                }
            } else {
                message = "Primary interstitial ad is loading frequently.";
            }
            Log.e(ADSTAG, message);
            this.loadCallback.onLoadFailed(message);
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            AdEventTracker.INSTANCE.track(this.context, "app_ad_track_matched", "Google", "Interstitial", this.primaryAdId);

            Log.e(ADSTAG, "Primary interstitial ad has loaded.");
            // The fields are set and isLoading cleared before onLoadSucceeded, so the caller may
            // call show from inside that callback.
            this.manager.interstitialAd = ad;
            this.manager.isPrimary = true;
            // showLoadedAd later wraps this callback in DismissCallback rather than replacing it.
            ad.setFullScreenContentCallback(new PrimaryFullScreenCallback(this.context, this.primaryAdId));
            this.manager.isLoading = false;
            this.loadCallback.onLoadSucceeded("Primary interstitial ad has loaded.");

        }
    }

    /**
     * Tracks the impression for the primary id and calls setEnabled(false) when the ad appears and
     * setEnabled(true) when showing fails; it has no dismissal handler, so DismissCallback covers
     * that case.
     */
    public final static class PrimaryFullScreenCallback extends FullScreenContentCallback {
        final Context context;
        final String primaryAdId;

        PrimaryFullScreenCallback(Context context, String primaryAdId) {
            this.context = context;
            this.primaryAdId = primaryAdId;

        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            AppOpenManager.Companion.setEnabled(true);
            Log.e(ADSTAG, "Primary interstitial ad failed to show: " + adError.getMessage());
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AppOpenManager.Companion.setEnabled(false);
            Log.e(ADSTAG, "Primary interstitial ad was shown.");
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            Log.e(ADSTAG, "Primary interstitial ad impression has been logged.");
            AdEventTracker.INSTANCE.track(this.context, "app_ad_track_impression", "Google", "Interstitial", this.primaryAdId);
        }
    }

    /**
     * Ends the fallback chain: a failure is reported directly with the SDK's message, and no
     * further request is made.
     */
    public final static class SecondaryLoadCallback extends InterstitialAdLoadCallback {
        final AdManager manager;
        final Context context;
        final String secondaryAdId;
        final AdManager.LoadCallback loadCallback;

        SecondaryLoadCallback(Context context, String secondaryAdId, AdManager adManager, AdManager.LoadCallback loadCallback) {
            this.context = context;
            this.secondaryAdId = secondaryAdId;
            this.manager = adManager;
            this.loadCallback = loadCallback;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            AppOpenManager.Companion.setEnabled(true);
            manager.interstitialAd = null;
            manager.failureCount++;
            manager.isLoading = false;

            Log.e(ADSTAG, "Secondary interstitial ad failed to load: " + loadAdError.getMessage());
            this.loadCallback.onLoadFailed("Secondary interstitial ad failed to load: " + loadAdError.getMessage());
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            AdEventTracker.INSTANCE.track(this.context, "app_ad_track_matched", "Google", "Interstitial", this.secondaryAdId);

            Log.e(ADSTAG, "Secondary interstitial ad has loaded.");
            this.manager.interstitialAd = ad;
            // false makes later show and dismiss messages name the secondary slot.
            this.manager.isPrimary = false;
            ad.setFullScreenContentCallback(new SecondaryFullScreenCallback(this.context, this.secondaryAdId));
            this.manager.isLoading = false;
            this.loadCallback.onLoadSucceeded("Secondary interstitial ad has loaded.");
        }
    }

    /**
     * Plays the same role as PrimaryFullScreenCallback, but tracks and logs with the secondary id.
     */
    public final static class SecondaryFullScreenCallback extends FullScreenContentCallback {
        final Context context;
        final String secondaryAdId;

        SecondaryFullScreenCallback(Context context, String secondaryAdId) {
            this.context = context;
            this.secondaryAdId = secondaryAdId;

        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            AppOpenManager.Companion.setEnabled(true);
            Log.e(ADSTAG, "Secondary interstitial ad failed to show." + adError.getMessage());
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AppOpenManager.Companion.setEnabled(false);
            Log.e(ADSTAG, "Secondary interstitial ad was shown.");
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            Log.e(ADSTAG, "Secondary interstitial ad impression has been logged.");
            AdEventTracker.INSTANCE.track(this.context, "app_ad_track_impression", "Google", "Interstitial", this.secondaryAdId);
        }
    }

    /**
     * Clears interstitialAd on dismissal or a failed show so the next load can request a fresh ad.
     * isPrimary is left unchanged, so the message names the ad that was just shown. Every event
     * is passed on to the callback the load attached (impression tracking, the open-ad switch).
     */
    public final static class DismissCallback extends FullScreenContentCallback {
        final ShowCallback callback;
        final AdManager manager;
        final FullScreenContentCallback adCallback;

        /**
         * adCallback is the callback the ad held at show time, normally the one set at load; it is
         * called without a null check, so it must be non-null.
         */
        DismissCallback(AdManager adManager, ShowCallback showCallback, FullScreenContentCallback adCallback) {
            this.manager = adManager;
            this.callback = showCallback;
            this.adCallback = adCallback;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            adCallback.onAdShowedFullScreenContent();
        }

        @Override
        public void onAdImpression() {
            adCallback.onAdImpression();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            adCallback.onAdFailedToShowFullScreenContent(adError);
            // Cleared after forwarding, so the next load may request a new ad; the SDK's error
            // text is passed on as the message.
            manager.interstitialAd = null;
            this.callback.onShowFailed(adError.getMessage());
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // The callbacks set at load do not handle dismissal, so setEnabled(true) is called
            // here rather than forwarded.
            AppOpenManager.Companion.setEnabled(true);
            String message;
            manager.interstitialAd = null;
            if (manager.isPrimary != null && manager.isPrimary) {
                message = "Primary interstitial ad was dismissed.";
            } else {
                message = "Secondary interstitial ad was dismissed.";
            }
            Log.e(ADSTAG, message);
            this.callback.onDismissed(message);
        }
    }


    /**
     * A single shared Companion instance; that class has no members.
     */
    public static final Companion Companion = new Companion();
    public static final class Companion{ private Companion() {}
    }
}
