/*
 * Checks how the splash handles the backend config under Robolectric. One test launches against
 * the running backend and waits until the first subscription carries its price. It then reads the
 * expected values from the backend-data.json test resource and compares each apps, version, ads,
 * banner and subscription field with AppPrefs, CounterPrefs and the splash activity's static
 * counts. The three failure tests share networkErrorThenRetry, which serves a chosen status and
 * body, waits for the error dialog, checks its title and the activity history, then taps Retry and
 * expects Welcome and Splash to start again. Each test builds its own AppDriver in start and
 * releases it in stop.
 */
package com.rs.roblox.shirts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rs.roblox.shirts.activity.RSSR_SplashActivity;
import com.rs.roblox.shirts.activity.RSSR_WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import app.prefs.AppPrefs;
import app.prefs.CounterPrefs;
import model.AppBannerItem;
import model.AppSubscriptionItem;

/**
 * Splash fetches the app config from the backend and stores every key; an empty body, an
 * HTTP error or a bad JSON opens the network-error dialog, whose Retry goes back to Welcome.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashConfigTest {
    /**
     * A new driver per test, giving access to the app context, the backend, the history of started
     * activities and the dialog on screen.
     */
    private AppDriver driver;

    @Before
    public void start() {
        driver = new AppDriver();
    }

    @After
    public void stop() {
        // Runs after a failing test too, so each test's driver is stopped whatever the outcome.
        driver.stop();
    }

    @Test
    public void everyKeyOfTheServedConfigIsStored() throws Exception {
        // The backend is started before launch, so the splash's first request has a server to
        // reach.
        driver.startBackend().launch();
        AppPrefs prefs = driver.prefs();
        // Built on the app's own context, so it reads the counters and lists the app stored.
        CounterPrefs counters = new CounterPrefs(driver.app);
        // The subscription's price comes last, from the billing stand-in's catalog.
        assertTrue(driver.runUntil(() -> counters.getAppSubscriptions() != null
                && "$1.99".equals(((AppSubscriptionItem) counters.getAppSubscriptions().get(0)).getPrice()), 15));

        JsonObject config;
        // The resource's {base} placeholders are replaced with the running backend's base URL
        // before parsing, so URL fields compare equal to what the app stored from the served data.
        try (InputStream in = getClass().getResourceAsStream("/backend/backend-data.json")) {
            // If the resource is missing, getResourceAsStream returns null and readAllBytes throws
            // a NullPointerException, so the test fails here rather than on a compare.
            config = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("{base}", driver.backend().getBaseUrl())).getAsJsonObject().getAsJsonObject("config");
        }
        JsonObject apps = config.getAsJsonObject("apps");
        JsonObject version = config.getAsJsonObject("version");
        JsonObject ads = config.getAsJsonObject("ads");

        // Only the absence of the "denied" marker is checked; the stored auth value is not
        // compared with the config.
        assertNotEquals("denied", prefs.getAuthAppDate());
        assertEquals(apps.get("app_package").getAsString(), prefs.getAppPackage());
        assertEquals(apps.get("app_email").getAsString(), prefs.getAppEmail());
        assertEquals(apps.get("app_store").getAsString(), prefs.getAppStore());
        assertEquals(apps.get("app_privacy").getAsString(), prefs.getAppPrivacy());
        assertEquals(apps.get("app_terms").getAsString(), prefs.getAppTerms());
        assertEquals(apps.get("app_games").getAsString(), prefs.getAppGames());
        // These four flags are asserted true, and app_update false, directly rather than read from
        // the JSON, so a change to those values in the resource needs a matching change here.
        assertTrue(prefs.getAppAds());
        assertTrue(prefs.getAppSubscription());
        assertTrue(prefs.getAppBanner());
        assertTrue(prefs.getRewardAds());
        assertFalse(prefs.getAppUpdate());
        assertEquals(version.get("update_title").getAsString(), prefs.getAppUpdateTitle());
        assertEquals(version.get("update_description").getAsString(), prefs.getAppUpdateDescription());
        assertEquals(version.get("update_button").getAsString(), prefs.getAppUpdateButton());
        assertEquals(version.get("update_url").getAsString(), prefs.getAppUpdateUrl());
        // These two values are read from static fields of the splash activity, not from prefs.
        assertEquals(version.get("review_count").getAsInt(), RSSR_SplashActivity.reviewCount);
        assertEquals(version.get("ads_count_one").getAsInt(), RSSR_SplashActivity.adsCountOne);
        // ads_count_one is expected both in the static field and as the value of universal counter
        // one; ads_count_four only in counter four.
        assertEquals(version.get("ads_count_one").getAsInt(), counters.getUniversalCounterOne());
        assertEquals(version.get("ads_count_four").getAsInt(), counters.getUniversalCounterFour());
        assertEquals(ads.get("banner_ads_three").getAsString(), prefs.getBannerAdsThree());
        assertEquals(ads.get("native_ads_one").getAsString(), prefs.getNativeAdsOne());
        assertEquals(ads.get("native_ads_two").getAsString(), prefs.getNativeAdsTwo());
        assertEquals(ads.get("native_ads_three").getAsString(), prefs.getNativeAdsThree());
        assertEquals(ads.get("native_ads_four").getAsString(), prefs.getNativeAdsFour());
        assertEquals(ads.get("interstitial_ads_one").getAsString(), prefs.getInterstitialAdsOne());
        assertEquals(ads.get("interstitial_ads_two").getAsString(), prefs.getInterstitialAdsTwo());
        assertEquals(ads.get("interstitial_ads_three").getAsString(), prefs.getInterstitialAdsThree());
        assertEquals(ads.get("open_ads_one").getAsString(), prefs.getOpenAdsOne());
        assertEquals(ads.get("rewards_ads_one").getAsString(), prefs.getRewardsAdsOne());

        ArrayList banners = counters.getAppBanners();
        // The banner count must match the config's array, and index 1 is compared next, so the
        // resource needs at least two banners or get(1) throws.
        assertEquals(config.getAsJsonArray("banner").size(), banners.size());
        JsonObject banner = config.getAsJsonArray("banner").get(1).getAsJsonObject();
        assertEquals(banner.get("banner_image").getAsString(), ((AppBannerItem) banners.get(1)).getImageUrl());
        assertEquals(banner.get("banner_url").getAsString(), ((AppBannerItem) banners.get(1)).getLinkUrl());
        // Only the first subscription is compared: its title maps to title_one and its detail to
        // title_four, while the price was already checked against the billing catalog above.
        JsonObject subscription = config.getAsJsonArray("subscription").get(0).getAsJsonObject();
        AppSubscriptionItem item = (AppSubscriptionItem) counters.getAppSubscriptions().get(0);
        assertEquals(subscription.get("subscription_code").getAsString(), item.getProductId());
        assertEquals(subscription.get("subscription_title_one").getAsString(), item.getTitle());
        assertEquals(subscription.get("subscription_title_four").getAsString(), item.getDetail());
    }

    @Test
    public void anEmptyBodyShowsTheNetworkErrorWhoseRetryReturnsToWelcome() throws Exception {
        // A 200 with an empty body: the request succeeds at HTTP level but carries no config.
        networkErrorThenRetry(200, "");
    }

    @Test
    public void anHttpErrorShowsTheNetworkErrorWhoseRetryReturnsToWelcome() throws Exception {
        // The body is valid JSON, so with this case the dialog is expected to come from the 500
        // status alone.
        networkErrorThenRetry(500, "{\"message\":\"server error\"}");
    }

    @Test
    public void aBadJsonShowsTheNetworkErrorWhoseRetryReturnsToWelcome() throws Exception {
        // A 200 whose body is HTML, so the error has to come from parsing the reply.
        networkErrorThenRetry(200, "<html>maintenance</html>");
    }

    private void networkErrorThenRetry(int status, String body) throws Exception {
        // serve is used instead of startBackend, fixing the reply to this status and body, and
        // returns the driver for launch.
        driver.serve(status, body).launch();
        // Both checks are needed: dialog() may be null before any dialog exists.
        assertTrue(driver.runUntil(() -> driver.dialog() != null && driver.dialog().isShowing(), 15));
        Dialog dialog = driver.dialog();
        assertEquals(driver.app.getString(R.string.networkErrorTitle),
                ((TextView) dialog.findViewById(R.id.tv_dialog_title_content)).getText().toString());
        // Before Retry the history still ends at the first Splash, so the error stops the splash
        // from moving on.
        assertEquals(Arrays.asList(RSSR_WelcomeActivity.class, RSSR_SplashActivity.class), driver.history);

        dialog.findViewById(R.id.tv_btn_confirm).performClick();
        // Half a second lets the click's handlers and the new activity starts run before the
        // checks.
        driver.run(0.5, null);

        assertFalse(dialog.isShowing());
        // Retry starts Welcome again, which starts Splash again, so the history grows by two and
        // the dialog is dismissed.
        assertEquals(Arrays.asList(RSSR_WelcomeActivity.class, RSSR_SplashActivity.class,
                RSSR_WelcomeActivity.class, RSSR_SplashActivity.class), driver.history);
    }
}
