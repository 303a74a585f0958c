/*
 * Runs the app's launch screen. It checks the Play Billing subscription state, fetches the server
 * configuration into shared preferences, and then shows an update dialog, optional splash ads, or
 * goes straight on to the next screen. Control flows from onCreate through initializeAds and
 * queryPurchases to savePurchaseState, fetchRemoteConfig, parseAppConfig and startAdFlow, and ends
 * in navigateToNextScreen. Firebase Remote Config values arrive separately through onConfigLoaded
 * and are written to the same preferences. The ad managers, preferences, API client and tick
 * scheduler are static fields of RSSR_WelcomeActivity shared with other screens, so this activity
 * creates them only while they are still null.
 */
package com.rs.roblox.shirts.activity;

import static com.rs.roblox.shirts.activity.RSSR_WelcomeActivity.adManager;
import static com.rs.roblox.shirts.activity.RSSR_WelcomeActivity.apiClient;
import static com.rs.roblox.shirts.activity.RSSR_WelcomeActivity.counterPrefs;
import static com.rs.roblox.shirts.activity.RSSR_WelcomeActivity.interstitialAdManager;
import static com.rs.roblox.shirts.activity.RSSR_WelcomeActivity.preferences;
import static com.rs.roblox.shirts.activity.RSSR_WelcomeActivity.nativeAdLoader;
import static com.rs.roblox.shirts.activity.RSSR_WelcomeActivity.scheduler;
import static com.rs.roblox.shirts.activity.RSSR_WelcomeActivity.startCount;
import static com.rs.roblox.shirts.activity.RSSR_WelcomeActivity.interstitialPending;
import static java.lang.Boolean.TRUE;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rs.roblox.shirts.utils.appClass.RSSRAppClass;

import com.rs.roblox.shirts.R;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.QueryPurchasesParams;

import ads.AdCodeParser;
import ads.AdManager;
import ads.InterstitialAdManager;
import ads.NativeAdLoader;

import app.binding.LoadingBinding;
import app.prefs.AppPrefs;
import app.prefs.CounterPrefs;
import app.rating.RateAppDialog;
import app.shirts.AnalyticsLogger;
import app.shirts.ApiClient;

import base.BaseWelcomeActivity;

import model.AppBannerItem;
import model.AppSubscriptionItem;

import com.android.volley.VolleyError;

import app.AppState;

import config.RemoteConfigFetcher;
import config.RemoteConfigListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.google.common.collect.ImmutableList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RSSR_SplashActivity extends BaseWelcomeActivity implements RemoteConfigListener {

    LoadingBinding binding;
    /**
     * Static, so later screens can read the values that parseAppConfig takes from the server's
     * version block.
     */
    public static int reviewCount, adsCountOne;
    /**
     * Raw lists that build up the parsed server items; they are handed to counterPrefs, and the
     * subscription entries are later filled in from Play Billing product details.
     */
    private List subscriptions = new ArrayList<>();
    private List banners = new ArrayList<>();
    /**
     * Client for the startup purchase check; queryPurchases replaces it with a new one each time
     * it runs, including after a disconnect.
     */
    private BillingClient billingClient;
    /**
     * Per-instance guard that lets only the first stored purchase result start the server config
     * fetch.
     */
    private boolean configRequested;

    private static WindowInsetsCompat applySystemBarPadding(View view, WindowInsetsCompat insets) {
        // Pads by the union of the system bars and the display cutout, so content clears both the
        // status bar and a notch.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned rather than consumed, so child views still receive them.
        return insets;
    }

    // Counts the scheduler's ticks; once the limit is reached the counter restarts and the flag is raised.
    private static void advanceSplashCounter(int limit) {
        // With limit 3, ticks one and two leave startCount at 1 and 2; the third tick reaches 3,
        // resets it to 0 and sets interstitialPending.
        if (++startCount >= limit) {
            startCount = 0;
            interstitialPending = true;
        }
    }

    /**
     * Ticks arrive on the scheduler thread; posting them keeps the shared static counter updated
     * only on the main thread. The ticker outlives the splash, so it posts to the main looper
     * rather than through this activity.
     */
    private static void postCounterUpdate(int limit) {
        new Handler(Looper.getMainLooper()).post(() -> advanceSplashCounter(limit));
    }

    /**
     * Purchase updates reported to the per-subscription detail clients are dropped; those clients
     * only read product details.
     */
    private static void ignorePurchasesUpdate(BillingResult billingResult, List purchases) {
    }

    /**
     * Retry target of the network error dialog: it opens the welcome screen with no transition and
     * finishes the splash, rather than repeating the checks here.
     */
    private void openWelcomeScreen() {
        Intent intent = new Intent(this, RSSR_WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }


    /**
     * Chooses the splash ad path. An open ad takes precedence over an interstitial, and with
     * neither enabled the app navigates at once.
     */
    private void showSplashAdThenProceed() {
        new AdCodeParser(preferences.getOpenAdsOne());
        if (TRUE.equals(preferences.getSplashScreenOpenAds())) {
            AppState application = (RSSRAppClass) getApplication();
            // The open ad path navigates from SplashAdLoadCallback once the ad completes or fails.
            // requireNonNull throws if no open ad code is stored.
            application.showOpenAd(RSSR_SplashActivity.this, Objects.requireNonNull(preferences.getOpenAdsOne()), new SplashAdLoadCallback(RSSR_SplashActivity.this));
            // The next screen's interstitial starts loading while the open ad is on screen.
            loadNextScreenAd();
        } else if (TRUE.equals(preferences.getSplashScreenInterAds())) {
            // The splash interstitial is shown only when both language and intro are already done,
            // which is the case where the next screen is the main screen. Otherwise the next
            // screen's ad is preloaded and navigation is immediate.
            if (TRUE.equals(preferences.getIntroScreen()) &&  TRUE.equals(preferences.getLanguage())) {
                if (adManager == null) {
                    adManager = new AdManager();
                }
                adManager.show(RSSR_SplashActivity.this, new SplashInterstitialCallback(RSSR_SplashActivity.this));
            } else {
                loadNextScreenAd();
                navigateToNextScreen();
            }
        } else {
            navigateToNextScreen();
        }
    }

    /**
     * Purchase updates on the startup billing client are ignored; the purchase state is read
     * through queryPurchasesAsync instead.
     */
    private static void ignoreBillingResult(BillingResult billingResult, List purchases) {
    }

    /**
     * Restarts the shared once-a-second ticker with a random limit taken from the two stored timer
     * bounds.
     */
    private void scheduleRandomAdTimer() {
        if (preferences == null) {
            preferences = new AppPrefs(this);
        }
        int start = Objects.requireNonNull(preferences.getInAppInterAdsTimerOne());
        int end = Objects.requireNonNull(preferences.getInAppInterAdsTimerTwo());
        try {
            // nextInt(end - start + 1) + start gives a value from start to end inclusive. For
            // example, start 30 and end 60 gives nextInt(31) + 30, which is 30 to 60. If end is
            // less than start, nextInt throws and the catch only logs the error, leaving any
            // earlier scheduler running.
            int limit = new Random().nextInt((end - start) + 1) + start;
            if (scheduler != null) {
                // Any earlier scheduler is shut down first, so repeated calls from
                // navigateToNextScreen never leave two tickers advancing startCount.
                scheduler.shutdown();
            }
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleWithFixedDelay(() -> {
                postCounterUpdate(limit);
            }, 1, 1, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.e("SplashActivity", "Scheduler: " + e.getMessage());
        }
    }

    private void fetchRemoteConfig() {
        // Fetches the server's JSON configuration. An empty body and a Volley error both end in
        // the retry dialog instead of continuing.
        apiClient.fetchApplicationView(RSSR_SplashActivity.this, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String jsonData) {
                if (!jsonData.isEmpty()) {
                    parseAppConfig(jsonData);
                } else {
                    showNetworkErrorDialog();
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.e("SplashActivity", "failure: " + error.getMessage());
                showNetworkErrorDialog();
            }
        });
    }

    private void initializeAds() {
        // The fetcher reports back to onConfigLoaded on this activity, which stores the Remote
        // Config ad flags and ids.
        new RemoteConfigFetcher(this, this);
        if (interstitialAdManager == null) {
            interstitialAdManager = new InterstitialAdManager();
        }
        if (nativeAdLoader == null) {
            nativeAdLoader = new NativeAdLoader();
        }
        if (preferences == null) {
            preferences = new AppPrefs(this);
        }
        if (counterPrefs == null) {
            counterPrefs = new CounterPrefs(this);
        }
        if (apiClient == null) {
            apiClient = new ApiClient();
        }
        // The ad flags read here are the ones already stored in preferences at this point.
        if (TRUE.equals(preferences.getSplashScreenOpenAds())) {
            String adCode = preferences.getSplashScreenOpenAdId();
            // The part before '@' holds '#'-separated fields: [1] is the ad id, [2] the enabled flag.
            String[] parsed = Objects.requireNonNull(adCode).split("@")[0].split("#");
            String id = parsed[1];
            boolean status = Boolean.parseBoolean(parsed[2]);
            if (status) {
                ((RSSRAppClass)getApplication()).loadAppOpenAd(id);
            }
        } else if (TRUE.equals(preferences.getSplashScreenInterAds())) {
            // Preloads the splash interstitial under the stored splash interstitial id, so
            // showSplashAdThenProceed can show it later; both results are only logged.
            adManager.load(this, preferences.getSplashScreenInterAdId(), new AdManager.LoadCallback() {
                @Override
                public void onLoadSucceeded(String s) {
                    Log.e("SplashActivity", "onAdLoaded: " + s);
                }
                @Override
                public void onLoadFailed(String s) {
                    Log.e("SplashActivity", "onAdFailed: " + s);
                }
            });
        }
    }

    /**
     * Single exit of the splash screen, called from the ad callbacks, from the delayed navigation
     * and from the no-ad path.
     */
    void navigateToNextScreen() {
        // Starts or restarts the interstitial tick timer before leaving, using timer bounds
        // already stored by onConfigLoaded.
        scheduleRandomAdTimer();
        AppState.isOpenAdAllowed = true;
        Intent nextIntent;
        // The stored language flag routes to the language picker when it is not set. Otherwise the
        // stored intro flag chooses between the intro and the main screen, and each route logs its
        // own analytics event.
        if (Boolean.TRUE.equals(preferences.getLanguage())) {
            if (Boolean.TRUE.equals(preferences.getIntroScreen())) {
                AnalyticsLogger.instance.logEvent(this, "main_screen_open");
                nextIntent = new Intent(this, RSSR_MainActivity.class);
            } else {
                AnalyticsLogger.instance.logEvent(this, "intro_screen_open");
                nextIntent = new Intent(this, RSSR_IntroActivity.class);
            }
        } else {
            AnalyticsLogger.instance.logEvent(this, "language_screen_open");
            nextIntent = new Intent(this, RSSR_LanguageActivity.class);
            // The false screenType extra marks the language screen as opened from the splash flow.
            nextIntent.putExtra("screenType", false);
        }
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(nextIntent);
        overridePendingTransition(0, 0);
        finish();
    }

    private void scheduleNavigation() {
        // Waits two seconds on the no-ad path. The finishing and destroyed check keeps a splash
        // the user has already left from navigating.
        new Handler().postDelayed(() -> { if (!isFinishing() && !isDestroyed()) navigateToNextScreen(); }, 2000);
    }

    /**
     * Preloads the interstitial for the following screen into the shared interstitialAdManager
     * under the first interstitial id, only when the in-app library interstitial flag is on.
     */
    void loadNextScreenAd() {
        if (TRUE.equals(preferences.getInAppLibraryInterstitialAds())) {
            if (adManager == null) {
                adManager = new AdManager();
            }
            interstitialAdManager.loadInterstitial(this, preferences.getInterstitialAdsOne(), new InterstitialAdManager.AdLoadCallback() {
                @Override
                public void onLoadSucceeded(String s) {
                    Log.e("SplashActivity", "onAdLoaded: Next screen " + s);
                }
                @Override
                public void onLoadFailed(String s) {
                    Log.e("SplashActivity", "onAdFailed: Next screen " + s);
                }
            });
        }
    }

    /**
     * Receives every purchase check outcome; it always stores the flag, but only the first call
     * starts the config fetch.
     */
    private void savePurchaseState(boolean purchasing) {
        preferences.setPurchasing(purchasing);
        // The config is fetched once the purchase state is stored, so startAdFlow reads it.
        if (!configRequested) {
            configRequested = true;
            fetchRemoteConfig();
        }
    }

    /**
     * Loads a native ad into adContainer with the splash layout and, once it loads, shows it with
     * the large and small layouts. When splash native ads are off, rowOne is hidden instead.
     */
    private void loadNativeAd() {
        if (TRUE.equals(preferences.getSplashScreenNativeAds())) {
            if (nativeAdLoader == null) {
                nativeAdLoader = new NativeAdLoader();
            }
            nativeAdLoader.loadAd(this, Objects.requireNonNull(preferences.getNativeAdsOne()), binding.adContainer, R.layout.splash_native_layout, new NativeAdLoader.LoadCallback() {
                @Override
                public void onSuccess(String s) {
                    Log.e("SplashActivity", "onAdLoaded: " + s);
                    // Showing is started from the load success callback, so a failed load leaves
                    // the container without an ad, and only the error is logged.
                    nativeAdLoader.showAd(RSSR_SplashActivity.this, binding.adContainer, R.layout.native_ad_layout_large, R.layout.native_ad_layout_small, new NativeAdLoader.ShowCallback() {
                        @Override
                        public void onShown(String s) {
                            AnalyticsLogger.instance.logEvent(RSSR_SplashActivity.this, "native");
                            Log.e("SplashActivity", "onAdShowed: " + s);
                        }

                        @Override
                        public void onShowFailed(String s) {
                            Log.e("SplashActivity", "onAdFailedToShow: " + s);
                        }
                    });
                }

                @Override
                public void onError(String s) {
                    Log.e("SplashActivity", "onAdFailed: " + s);
                }
            });
        } else {
            binding.rowOne.setVisibility(View.GONE);
        }
    }

    public void showNetworkErrorDialog() {
        // Callbacks can arrive after the user has left the splash, and showing a dialog then would
        // need a live window, so they are ignored.
        if (isFinishing() || isDestroyed()) return;
        new RateAppDialog().showConfirmDialog(this, getString(R.string.networkErrorTitle), getString(R.string.networkErrorMessage), getString(R.string.retryLabel), () -> openWelcomeScreen());
    }

    private void animateProgressBar() {
        // A single value makes the animator run from the bar's current progress up to 100. The
        // 4000 ms matches the delay before the splash ad step in startAdFlow.
        ObjectAnimator.ofInt(binding.progressBar, "progress", 100).setDuration(4000).start();
    }

    private void startAdFlow() {
        // When the server asks for an update, only the update dialog is shown, and nothing here
        // goes on to the next screen.
        if (preferences.getAppUpdate()) {
            if (!isFinishing() && !isDestroyed()) {
                new RateAppDialog().showRatingDialog(RSSR_SplashActivity.this, true,
                        preferences.getAppUpdateUrl(),
                        preferences.getAppUpdateTitle(),
                        preferences.getAppUpdateDescription(),
                        preferences.getAppUpdateButton());
            }
        } else {
            animateProgressBar();
            // Ads run only when ads are enabled and the stored purchase state is false.
            if (preferences.getAppAds() && !preferences.getPurchasing()) {
                loadNativeAd();
                // Back during the wait finishes the splash; the delayed step then does nothing.
                new Handler().postDelayed(() -> { if (!isFinishing() && !isDestroyed()) showSplashAdThenProceed(); } , 4000);
            } else {
                // No-ad path: it shows the loading text, hides the ad row and navigates after the
                // two-second delay.
                binding.titleText.setText(getString(R.string.loadingText));
                binding.rowOne.setVisibility(View.GONE);
                scheduleNavigation();
            }
        }
    }

    /**
     * Copies the server JSON into preferences and counterPrefs, then starts the ad flow.
     */
    private void parseAppConfig(String response){
        try {
            // Every required block and key is read with the JSON getters, so a missing key throws
            // JSONException and ends in the retry dialog. Values stored before the failing key
            // stay written.
            JSONObject jsonObject = new JSONObject(response);
            JSONObject appsObject = jsonObject.getJSONObject("apps");
            JSONObject responseObject = jsonObject.getJSONObject("response");
            JSONObject versionObject = jsonObject.getJSONObject("version");
            JSONObject adsObject = jsonObject.getJSONObject("ads");
            JSONArray bannerArray = jsonObject.getJSONArray("banner");
            JSONArray subscriptionArray = jsonObject.getJSONArray("subscription");
            int i, j;
            preferences.setAuthAppDate(responseObject.getString("auth"));
            preferences.setAppPackage(appsObject.getString("app_package"));
            preferences.setAppEmail(appsObject.getString("app_email"));
            preferences.setAppStore(appsObject.getString("app_store"));
            preferences.setAppPrivacy(appsObject.getString("app_privacy"));
            preferences.setAppTerms(appsObject.getString("app_terms"));
            preferences.setAppGames(appsObject.getString("app_games"));
            preferences.setAppAds(Boolean.parseBoolean(versionObject.getString("app_ads")));
            preferences.setAppOpen(Boolean.parseBoolean(versionObject.getString("app_open")));
            preferences.setAppSubscription(Boolean.parseBoolean(versionObject.getString("app_subscription")));
            preferences.setSplashAds(Boolean.parseBoolean(versionObject.getString("splash_ads")));
            preferences.setScreenAds(Boolean.parseBoolean(versionObject.getString("screen_ads")));
            preferences.setRewardAds(Boolean.parseBoolean(versionObject.getString("is_rewarded")));
            preferences.setAppReview(Boolean.parseBoolean(versionObject.getString("app_review")));
            preferences.setAppBanner(Boolean.parseBoolean(versionObject.getString("app_banner")));

            // Each banner entry is appended to the banners field and the whole list is then stored
            // in counterPrefs.
            for (i = 0; i < bannerArray.length(); i++) {
                JSONObject bannerObject = bannerArray.getJSONObject(i);
                int bannerId = bannerObject.getInt("banner_id");
                String bannerTitle = bannerObject.getString("banner_title");
                String bannerImage = bannerObject.getString("banner_image");
                String bannerUrl = bannerObject.getString("banner_url");
                String bannerStatus = bannerObject.getString("banner_status");
                banners.add(new AppBannerItem(bannerId, bannerTitle, bannerImage, bannerUrl, bannerStatus));
            }
            counterPrefs.setAppBanners(banners);

            if (subscriptionArray != null) {
                for (j = 0; j < subscriptionArray.length(); j++) {
                    JSONObject subscriptionObject = subscriptionArray.getJSONObject(j);
                    int subscriptionId = subscriptionObject.getInt("subscription_id");
                    String appId = subscriptionObject.getString("app_id");
                    String subscriptionCode = subscriptionObject.getString("subscription_code");
                    String subscriptionTitleOne = subscriptionObject.getString("subscription_title_one");
                    String subscriptionTitleTwo = subscriptionObject.getString("subscription_title_two");
                    String subscriptionTitleThree = subscriptionObject.getString("subscription_title_three");
                    String subscriptionTitleFour = subscriptionObject.getString("subscription_title_four");
                    String subscriptionTitlePrimary = subscriptionObject.getString("subscription_primary");
                    String subscriptionStatus = subscriptionObject.getString("subscription_status");
                    subscriptions.add(new AppSubscriptionItem(subscriptionId, appId, subscriptionCode,
                            subscriptionTitleOne, subscriptionTitleTwo,
                            subscriptionTitleThree, subscriptionTitleFour,
                            subscriptionTitlePrimary, subscriptionStatus, "", ""));
                }
            }
            counterPrefs.setAppSubscriptions(subscriptions);

            // The first ads counter is written both to the static field and to counterPrefs, and
            // the review count goes to both as well.
            reviewCount = versionObject.getInt("review_count");
            adsCountOne = versionObject.getInt("ads_count_one");
            counterPrefs.setUniversalCounterOne(versionObject.getInt("ads_count_one"));
            counterPrefs.setUniversalCounterTwo(versionObject.getInt("ads_count_two"));
            counterPrefs.setUniversalCounterThree(versionObject.getInt("ads_count_three"));
            counterPrefs.setUniversalCounterFour(versionObject.getInt("ads_count_four"));
            counterPrefs.setReviewCounter(reviewCount);

            String isNeedUpdate = versionObject.getString("app_update");
            preferences.setAppUpdate(isNeedUpdate.equals("true"));
            preferences.setAppUpdateTitle(versionObject.getString("update_title"));
            preferences.setAppUpdateDescription(versionObject.getString("update_description"));
            preferences.setAppUpdateButton(versionObject.getString("update_button"));
            preferences.setAppUpdateUrl(versionObject.getString("update_url"));

            preferences.setBannerAdsOne(adsObject.getString("banner_ads_one"));
            preferences.setBannerAdsTwo(adsObject.getString("banner_ads_two"));
            preferences.setBannerAdsThree(adsObject.getString("banner_ads_three"));
            preferences.setBannerAdsFour(adsObject.getString("banner_ads_four"));
            preferences.setNativeAdsOne(adsObject.getString("native_ads_one"));
            preferences.setNativeAdsTwo(adsObject.getString("native_ads_two"));
            preferences.setNativeAdsThree(adsObject.getString("native_ads_three"));
            preferences.setNativeAdsFour(adsObject.getString("native_ads_four"));
            preferences.setInterstitialAdsOne(adsObject.getString("interstitial_ads_one"));
            preferences.setInterstitialAdsTwo(adsObject.getString("interstitial_ads_two"));
            preferences.setInterstitialAdsThree(adsObject.getString("interstitial_ads_three"));
            preferences.setInterstitialAdsFour(adsObject.getString("interstitial_ads_four"));
            preferences.setOpenAdsOne(adsObject.getString("open_ads_one"));
            preferences.setOpenAdsTwo(adsObject.getString("open_ads_one"));
            preferences.setRewardsAdsOne(adsObject.getString("rewards_ads_one"));
            preferences.setRewardsAdsTwo(adsObject.getString("rewards_ads_one"));

            // The list is read back from counterPrefs. When it is non-empty, the Play Billing
            // details are fetched asynchronously and are not awaited before startAdFlow. When it
            // is empty, subscriptions are turned off.
            ArrayList localSubscriptions = counterPrefs.getAppSubscriptions();
            if (!Objects.requireNonNull(localSubscriptions).isEmpty()) {
                loadSubscriptionDetails();
            } else {
                preferences.setAppSubscription(false);
            }
            startAdFlow();
        } catch (JSONException e) {
            Log.e("SplashActivity", "setData: " + e.getMessage());
            showNetworkErrorDialog();
        }
    }

    /**
     * Opens a billing connection and asks for active subscription purchases; every outcome ends in
     * savePurchaseState.
     */
    private void queryPurchases() {
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener((billingResult, purchases) -> ignoreBillingResult(billingResult, purchases)).build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult component) {
                // A response code of 0 is BillingResponseCode.OK. Any other setup result stores
                // false, so a billing failure is treated as not purchased.
                if (component.getResponseCode() == 0) {
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), (code, list) -> handlePurchases(code, list));

                } else {
                    AnalyticsLogger.instance.logEvent(RSSR_SplashActivity.this, "splash_purchased_error_3_false");
                    savePurchaseState(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                AnalyticsLogger.instance.logEvent(RSSR_SplashActivity.this, "splash_service_disconnected");
                // A dropped connection rebuilds the client and starts over. savePurchaseState's
                // guard stops a second config fetch if a result was already stored.
                queryPurchases();
            }

            private void handlePurchases(BillingResult billingResult, List purchases) {
                if (billingResult.getResponseCode() == 0) {
                    // Only the first returned purchase is checked. For example, a list whose first
                    // entry is pending stores false even if a later entry is purchased.
                    if (!purchases.isEmpty() && ((Purchase) purchases.get(0)).getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        AnalyticsLogger.instance.logEvent(RSSR_SplashActivity.this, "splash_purchased_success_true");
                        savePurchaseState(true);
                        return;
                    } else {
                        AnalyticsLogger.instance.logEvent(RSSR_SplashActivity.this, "splash_purchased_error_1_false");
                        savePurchaseState(false);
                        return;
                    }
                }
                AnalyticsLogger.instance.logEvent(RSSR_SplashActivity.this, "splash_purchased_error_2_false");
                savePurchaseState(false);
            }
        });
    }

    /**
     * Uses one billing client per parsed subscription to fill in its Play Store description and
     * price.
     */
    void loadSubscriptionDetails() {
        for (int i = 0; i < subscriptions.size(); i++) {
            // Copied into final locals so the async callbacks for this item use this index and
            // this item's own client.
            final int index = i;
            final BillingClient client = BillingClient.newBuilder(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener((result, list) -> ignorePurchasesUpdate(result, list)).build();
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        // The purchase query only sequences the product details request; its
                        // result is not used.
                        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), (code, list) -> querySubscriptionDetails(index, code, list));
                    }
                }

                private void querySubscriptionDetails(int index, BillingResult billingResult, List purchases) {
                    // Asks Play Billing for the subscription product whose id comes from this
                    // index's AppSubscriptionItem.
                    QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().setProductId(((AppSubscriptionItem) subscriptions.get(index)).getProductId()).setProductType("subs").build())).build();

                    client.queryProductDetailsAsync(params, (code, subscriptionResults) -> onSubscriptionDetails(index, code, subscriptionResults));
                }

                private void onSubscriptionDetails(int index, BillingResult billingResult, List subscriptionResults) {
                    if (!subscriptionResults.isEmpty() && "subs".equals(((ProductDetails) subscriptionResults.get(0)).getProductType())) {
                        List subscriptionOffers = ((ProductDetails) subscriptionResults.get(0)).getSubscriptionOfferDetails();
                        // Every phase of every offer overwrites the same two texts, so the last
                        // phase of the last offer wins. With offers of two phases and then one
                        // phase, the text ends as the price of offer two's only phase.
                        for (int i = 0; i < Objects.requireNonNull(subscriptionOffers).size(); i++) {
                            for (int j = 0; j < ((ProductDetails.SubscriptionOfferDetails) subscriptionOffers.get(i)).getPricingPhases().getPricingPhaseList().size(); j++) {
                                ((AppSubscriptionItem) subscriptions.get(index)).setProductDetailsText(((ProductDetails) subscriptionResults.get(0)).getDescription());
                                ((AppSubscriptionItem) subscriptions.get(index)).setPricingPhaseText(((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) subscriptionOffers.get(i)).getPricingPhases().getPricingPhaseList().get(j)).getFormattedPrice());
                            }
                        }
                        // Each item's callback stores the whole list again, so counterPrefs ends
                        // with whatever items have been filled in so far.
                        counterPrefs.setAppSubscriptions(subscriptions);
                    }
                }
            });
        }
    }

    @Override
    public void onConfigLoaded(FirebaseRemoteConfig remoteConfig) {
        // With a null config, nothing is written and the previously stored values stay in force.
        if (remoteConfig != null) {
            preferences.setSplashScreenInterAdId(remoteConfig.getString("splash_screen_inter_ad_id"));
            preferences.setSplashScreenOpenAdId(remoteConfig.getString("splash_screen_open_ad_id"));
            preferences.setSplashScreenOpenAds(remoteConfig.getBoolean("is_splash_screen_open_ads"));
            preferences.setSplashScreenInterAds(remoteConfig.getBoolean("is_splash_screen_inter_ads"));
            preferences.setSplashScreenNativeAds(remoteConfig.getBoolean("is_splash_screen_native_ads"));
            // The timer bounds arrive as strings and go through Integer.valueOf, so a non-numeric
            // value throws NumberFormatException here.
            preferences.setInAppInterAdsTimerOne(Integer.valueOf(remoteConfig.getString("in_app_inter_ads_timer_one")));
            preferences.setInAppInterAdsTimerTwo(Integer.valueOf(remoteConfig.getString("in_app_inter_ads_timer_two")));
            preferences.setIntroNativeAdsOne(remoteConfig.getBoolean("is_intro_native_ads_one"));
            preferences.setIntroNativeAdsTwo(remoteConfig.getBoolean("is_intro_native_ads_two"));
            preferences.setIntroNativeAdsThree(remoteConfig.getBoolean("is_intro_native_ads_three"));
            preferences.setIntroScreenFullNativeAds(remoteConfig.getBoolean("is_intro_full_screen_ad"));
            preferences.setIntroNativeAdsFour(remoteConfig.getBoolean("is_intro_native_ads_four"));
            preferences.setInAppLibraryInterstitialAds(remoteConfig.getBoolean("is_in_app_library_interstitial_ads"));
            preferences.setInAppLibraryNativeAds(remoteConfig.getBoolean("is_in_app_library_native_ads"));
            preferences.setInAppLibraryBannerAds(remoteConfig.getBoolean("is_in_app_library_banner_ads"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = LoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // R.id.main is padded by the system bar and cutout insets, because edge-to-edge lets
        // content draw behind them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), RSSR_SplashActivity::applySystemBarPadding);
        // Light status bar appearance is switched off, so the status bar icons are drawn light on
        // the status bar color set next.
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        getWindow().setStatusBarColor(getColor(R.color.statusBar));
        // Must run before fetchRemoteConfig, which uses apiClient, preferences and counterPrefs
        // created here.
        initializeAds();
        // The config fetch follows the stored purchase state (savePurchaseState).
        queryPurchases();
    }
}
