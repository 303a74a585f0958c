/*
 * Manages a single Google app open ad for the application: it loads an ad, keeps it for up to four
 * hours, and shows it either when the process comes to the foreground or when a caller asks
 * through showAdForActivity. The constructor registers the instance for activity callbacks, which
 * keep currentActivity pointing at the latest started or resumed activity. It also registers for
 * process lifecycle events, whose onStart triggers the automatic show. The fields appOpenAd,
 * loadTime, isLoadingAd and isShowingAd are shared by every load and show path and by
 * ShowCallback, and together they gate when a request is sent and when an ad may be shown. A
 * static enabled switch turns showing off for all instances.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.AppState;

import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.appopen.AppOpenAd;

import tracking.AdEventTracker;

/** Loads app open ads and shows them when the app comes to the foreground. */

    public final class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {


        /**
         * Holds the static switch setter so it can be reached as
         * AppOpenManager.Companion.setEnabled; it has no state of its own.
         */
        public static final class Companion {

            private Companion() {
            }

            public final void setEnabled(boolean enabled) {


                // Writes the static field, so the change applies to every AppOpenManager and to
                // both show paths.
                AppOpenManager.enabled = enabled;
            }
        }

        /**
         * The single instance through which callers reach setEnabled.
         */
        public static final Companion Companion = new Companion();

        /**
         * Used as the context for load calls and as the source of application context when
         * tracking events.
         */
        private AppState application;
        /**
         * Set by onActivityStarted and onActivityResumed and cleared by onActivityDestroyed; the
         * automatic show and the show right after a load both display the ad on this activity and
         * throw if it is null.
         */
        private Activity currentActivity;
        /**
         * The loaded ad, or null when none has loaded or after it was dismissed or failed to show.
         */
        private AppOpenAd appOpenAd;
        /**
         * Replaced on every loadAd call and on the load path of showAdForActivity; each request
         * keeps the callback object it was given.
         */
        private AppOpenAd.AppOpenAdLoadCallback loadCallback;
        /**
         * Milliseconds since the epoch at the last successful load; it is 0 until then, which
         * makes wasLoadedWithin false.
         */
        private long loadTime;
        /**
         * True from the moment a request is sent until its callback reports success or failure;
         * while it is true, no second request is sent.
         */
        private boolean isLoadingAd;
        /**
         * True from the call to show until dismissal or failure to show; while it is true, no
         * second ad is shown.
         */
        private boolean isShowingAd;
        /**
         * Static, so one switch covers all instances; it starts on.
         */
        private static boolean enabled = true;

        public AppOpenManager(AppState application) {

            this.application = application;
            // Throws before any registration if the application is null, so the constructor fails
            // without registering anything.
            Objects.requireNonNull(application);
            application.registerActivityLifecycleCallbacks(this);
            // Process-level lifecycle: onStart fires when the app as a whole comes to the
            // foreground, not once per activity, and it drives showAdIfAvailable.
            ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(this);
        }

    /** Replaces the loaded ad; used by callbacks declared outside this class. */
    public static final void setAppOpenAd(AppOpenManager manager, AppOpenAd ad) {
        // Static so that ShowCallback, a separate class, can write the private field.
        manager.appOpenAd = ad;
    }

    /** Updates the showing flag; used by callbacks declared outside this class. */
    public static final void setShowingAd(AppOpenManager manager, boolean showing) {
        manager.isShowingAd = showing;
    }

    /** The global switch, as Companion.setEnabled; the form Kotlin callers can reach. */
    public static void setEnabled(boolean enabled) {
        AppOpenManager.enabled = enabled;
    }

    /** Builds the request used to load an ad. */
    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method to check if ad exists and can be shown. */
    private boolean isAdAvailable() {
        // An ad counts as available only if it exists and was loaded less than four hours ago,
        // that is, less than 4 × 3,600,000 = 14,400,000 ms.
        return appOpenAd != null && wasLoadedWithin(4);
    }

    /**
     * Automatic show on foreground; besides the checks in showAdForActivity it also requires
     * AppState.isOpenAdAllowed, and it does not start a load when no ad is available.
     */
    private void showAdIfAvailable() {

        if (AppState.isOpenAdAllowed && enabled && !isShowingAd && isAdAvailable()) {

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                /** Called when fullscreen content is dismissed. */
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.

                    appOpenAd = null;
                    // Clearing the flag lets the next foreground event or caller show an ad again.
                    isShowingAd = false;

                    Log.e("AdsTAG-Open-Google", "The open ad was dismissed.");

                }

                /** Called when fullscreen content failed to show. */
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    // Set the reference to null so isAdAvailable() returns false.

                    appOpenAd = null;
                    isShowingAd = false;

                    Log.e("AdsTAG-Open-Google", "The open ad failed to show: " + adError.getMessage());

                }

                /** Called when fullscreen content is shown. */
                @Override
                public void onAdShowedFullScreenContent() {

                    Log.e("AdsTAG-Open-Google", "The open ad was shown.");

                    // The ad code here comes from AdCodeParser rather than from a caller, and
                    // requireNonNull throws if it is null.
                    AdEventTracker.INSTANCE.track(
                            application.getApplicationContext(),
                            "app_ad_track_impression",
                            "Google",
                            "Open",
                            Objects.requireNonNull(AdCodeParser.getAdCode()));
                }
            };

            // The callback is attached before show so that dismissal and failure reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Set before show so that an onStart arriving while the ad is displayed skips this
            // branch.
            isShowingAd = true;
            // Throws if no activity is current, such as after onActivityDestroyed cleared it.
            appOpenAd.show(Objects.requireNonNull(currentActivity));
        }
    }

    /** Checks whether the ad was loaded less than the given number of hours ago. */
    private boolean wasLoadedWithin(long numHours) {

        // Example: an ad loaded at 1,000,000 ms and checked at 5,000,000 ms gives a difference of
        // 4,000,000 ms, which is under the 14,400,000 ms limit for four hours.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;

        // The comparison is strictly less than, so an ad exactly at the limit counts as expired.
        return dateDifference < (numMilliSecondsPerHour * numHours);
    }



    /**
     * Reads a compound code and loads its ad unit only when its status field is true.
     */
    public void parseAdCode(String adCode) {


        if (adCode == null) {

            Log.e("AdsTAG-Open", "The open ad code is null.");

            return;
        }

        // The check passes if either separator appears; codes with too few fields are caught by
        // the exception handler below.
        if (!(adCode.contains("#") || adCode.contains("@"))) {


            Log.e("AdsTAG-Open", "The open ad code is invalid.");

            return;
        }

        try {

            // The part before the first '@' holds '#'-separated fields: index 1 is the ad unit, index 2 the status.
            String code = splitDroppingTrailingEmpty(adCode, "@")[0];
            // Example: "a#unit#true@x" keeps "a#unit#true" and splits it into ["a", "unit",
            // "true"], so adId is "unit" and status is true.
            String[] data = splitDroppingTrailingEmpty(code, "#");

            String adId = data[1];

            // parseBoolean ignores case and returns false for anything other than "true", so a
            // malformed status simply skips the load.
            boolean status = Boolean.parseBoolean(data[2]);

            if (status) {

                loadAd(adId);

            } else {
                Log.e("AdsTAG-Open", "The open ad status is false.");
            }

        } catch (Exception e) {
            // This also catches the ArrayIndexOutOfBoundsException thrown when fewer than three
            // fields remain.
            Log.e("AdsTAG-Open", "The open ad code is invalid. " + e.getMessage());
        }
    }

    /** Splits around the separator pattern and drops trailing empty parts. */
    private static String[] splitDroppingTrailingEmpty(String value, String separator) {
        // The separator is a regular expression, in which "@" and "#" match literally; a limit of
        // -1 keeps every trailing empty part so that the loop below decides which ones to drop.
        String[] parts = value.split(separator, -1);
        int size = parts.length;
        // Example: "a#b##" splits into ["a","b","",""] and trims to ["a","b"]; an empty string
        // trims to an empty array.
        while (size > 0 && parts[size - 1].isEmpty()) {
            size--;
        }
        return Arrays.copyOf(parts, size);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // An empty implementation of Application.ActivityLifecycleCallback.
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // This clears on the destruction of any activity, so currentActivity stays null until
        // another activity starts or resumes.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // An empty implementation of Application.ActivityLifecycleCallback.
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Also set on resume, so the activity most recently in the foreground is the one used for
        // showing.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // An empty implementation of Application.ActivityLifecycleCallback
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // An empty implementation of Application.ActivityLifecycleCallback.
    }

    @Override
    public void onStart(LifecycleOwner owner) {

        // Runs when the process moves to the foreground.
        showAdIfAvailable();
    }

    /**
     * Calls loadAd unless a fresh ad is present and nothing is showing; loadAd itself still
     * returns early whenever a fresh ad is present.
     */
    public void loadAdIfNotShowing(String adCode) {

        if (isShowingAd || !isAdAvailable()) {

            loadAd(adCode);
        }
    }

    public void loadAd(String adCode) {

        // A fresh ad is kept rather than replaced.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        isLoadingAd = false;

                        Log.e("AdsTAG-Open-Google", "The open ad has loaded.");


                        AdEventTracker.INSTANCE.track(
                                application.getApplicationContext(),
                                "app_ad_track_matched",
                                "Google",
                                "Open",
                                adCode);
                    }


                    /**
                     * This method is called when an app open ad fails to load.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {


                        isLoadingAd = false;

                        Log.e("AdsTAG-Open-Google", "The open ad failed to load: " + loadAdError.getMessage());

                    }
                };

        // Only one request is sent at a time; a call made while loading still replaces
        // loadCallback above, but it sends nothing.
        if (!isLoadingAd) {

            isLoadingAd = true;

            // The request event is tracked before the load call, even when the code turns out to
            // be null below.
            AdEventTracker.INSTANCE.track(
                    application.getApplicationContext(),
                    "app_ad_track_request",
                    "Google",
                    "Open",
                    adCode);

            AdRequest request = buildAdRequest();

            // With a null code no request goes out, so the flag is cleared again.
            if (adCode != null) {
                AppState app = application;
                Objects.requireNonNull(app);
                // Loads with the application as context; the result arrives in loadCallback.
                AppOpenAd.load(
                        app,
                        adCode,
                        request,
                        loadCallback);
            } else {
                isLoadingAd = false;
            }
        }
    }

    /**
     * Shows an ad for a caller and reports the outcome to the listener, loading one first if no
     * fresh ad is ready.
     */
    public void showAdForActivity(
            Activity activity, String adCode, AppState.OnShowAdCompleteListener onShowAdCompleteListener) {

        // With the switch off, nothing is shown and the listener hears the failure.
        if (!enabled) {
            onShowAdCompleteListener.onShowAdFailed("The open ad is disabled.");
            return;
        }

        // In this branch the ad is shown on the activity passed in, unlike the load-then-show path
        // below.
        if (!isShowingAd && isAdAvailable()) {

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {

                            appOpenAd = null;
                            isShowingAd = false;

                            // After dismissal the code goes through parseAdCode, which loads again
                            // only if the code parses to a true status.
                            parseAdCode(adCode);

                            Log.e("AdsTAG-Open-Google", "The open ad was dismissed.");

                            // The listener is told only after the reload has been started.
                            onShowAdCompleteListener.onShowAdComplete();
                        }

                        /** Called when fullscreen content failed to show. */
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            appOpenAd = null;
                            isShowingAd = false;
                            Log.e("AdsTAG-Open-Google", "The open ad failed to show: " + adError.getMessage());
                            onShowAdCompleteListener.onShowAdFailed(adError.getMessage());
                        }

                        /** Called when fullscreen content is shown. */
                        @Override
                        public void onAdShowedFullScreenContent() {

                            Log.e("AdsTAG-Open-Google", "The open ad was shown.");

                            AdEventTracker.INSTANCE.track(
                                    activity,
                                    "app_ad_track_impression",
                                    "Google",
                                    "Open",
                                    Objects.requireNonNull(adCode));
                        }
                    };

            // Copied to locals for the null checks; the ad is non-null here because isAdAvailable
            // was just true.
            AppOpenAd ad = appOpenAd;
            Objects.requireNonNull(ad);
            ad.setFullScreenContentCallback(fullScreenContentCallback);
            // Set before show so that an onStart during display does not show a second ad.
            isShowingAd = true;

            AppOpenAd adToShow = appOpenAd;
            Objects.requireNonNull(adToShow);
            adToShow.show(activity);
        } else {


            // Reached when no fresh ad exists or one is already showing: a new ad is loaded and
            // shown as soon as it arrives.
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {

                            appOpenAd = ad;
                            loadTime = (new Date()).getTime();
                            isLoadingAd = false;

                            Log.e("AdsTAG-Open-Google", "The open ad has loaded.");

                            AdEventTracker.INSTANCE.track(
                                    activity,
                                    "app_ad_track_matched",
                                    "Google",
                                    "Open",
                                    adCode);

                            // After dismissal, ShowCallback reloads through loadAd directly rather
                            // than through parseAdCode.
                            ShowCallback showCallback =
                                    new ShowCallback(
                                            AppOpenManager.this,
                                            adCode,
                                            onShowAdCompleteListener,
                                            activity);

                            AppOpenAd loadedAd = appOpenAd;
                            Objects.requireNonNull(loadedAd);
                            loadedAd.setFullScreenContentCallback(showCallback);
                            isShowingAd = true;

                            loadedAd = appOpenAd;
                            Objects.requireNonNull(loadedAd);
                            // The ad is shown on currentActivity, not on the activity passed in,
                            // and this throws if no activity is current.
                            Activity current = currentActivity;
                            Objects.requireNonNull(current);
                            loadedAd.show(current);
                        }


                        /** This method is called when an app open ad fails to load. */
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            isLoadingAd = false;
                            Log.e("AdsTAG-Open-Google", "The open ad failed to load: " + loadAdError.getMessage());
                            // Load failures reach the listener here, and no retry is made.
                            onShowAdCompleteListener.onShowAdFailed(loadAdError.getMessage());
                        }
                    };

            // If a request is already in flight, this call does not wait for it; the listener
            // hears the failure.
            if (!isLoadingAd) {

                // Same guard as in loadAd, but only the request event uses application context;
                // the matched and impression events use the passed activity.
                isLoadingAd = true;

                AdEventTracker.INSTANCE.track(
                        application.getApplicationContext(),
                        "app_ad_track_request",
                        "Google",
                        "Open",
                        adCode);

                AdRequest request = buildAdRequest();

                if (adCode != null) {

                    AppState app = application;
                    Objects.requireNonNull(app);
                    AppOpenAd.load(
                            app,
                            adCode,
                            request,
                            loadCallback);
                } else {
                    // The flag is cleared because no request was sent.
                    isLoadingAd = false;
                    onShowAdCompleteListener.onShowAdFailed("The open ad code is null.");
                }
            } else {
                onShowAdCompleteListener.onShowAdFailed("The open ad is already loading.");
            }
        }
    }




}
