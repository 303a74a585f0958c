package com.rs.roblox.shirts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.rs.roblox.shirts.activity.RSSR_LanguageActivity;
import com.rs.roblox.shirts.activity.RSSR_MainActivity;
import com.rs.roblox.shirts.activity.RSSR_SplashActivity;
import com.rs.roblox.shirts.activity.RSSR_WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.AppState;

/**
 * With ads on, the splash shows its native ad, then after 4 s the open ad or the
 * interstitial, then routes by the stored flags (first run: Language; later start: Main).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsRoutingTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver().startBackend();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aFirstRunShowsTheNativeAdThenLanguage() {
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.texts().contains("Test ad headline"), 15));
        assertTrue(driver.current() instanceof RSSR_SplashActivity);
        // Three seconds after the ad shows is still inside the 4 s wait, so Splash must still be
        // current.
        driver.run(3, null);
        assertTrue(driver.current() instanceof RSSR_SplashActivity);

        // Two more seconds pass the 4 s mark, and the run stops as soon as Language is current.
        driver.run(2, RSSR_LanguageActivity.class);
        // Welcome comes first because it is the manifest's launcher activity; the driver records
        // it before Splash.
        assertEquals(Arrays.asList(RSSR_WelcomeActivity.class, RSSR_SplashActivity.class, RSSR_LanguageActivity.class), driver.history);
        // The default here is true, so a pass means the first-run route sent screenType as false
        // explicitly.
        assertFalse(driver.current().getIntent().getBooleanExtra("screenType", true));
        assertTrue(AppState.isOpenAdAllowed);
        // The scheduler is a static that outlives the test; AppDriver.stop shuts it down and
        // clears it.
        assertNotNull(RSSR_WelcomeActivity.scheduler);
    }

    @Test
    public void aLaterStartShowsTheOpenAdThenMain() throws Exception {
        driver.laterStart().launch();
        driver.run(15, RSSR_MainActivity.class);
        assertEquals(Arrays.asList(RSSR_WelcomeActivity.class, RSSR_SplashActivity.class, RSSR_MainActivity.class), driver.history);
        assertTrue(impression("Open"));
    }

    @Test
    public void withOpenAdsOffALaterStartShowsTheInterstitialThenMain() throws Exception {
        driver.laterStart();
        driver.prefs().setSplashScreenOpenAds(false);
        driver.launch();
        // Running only until Splash is current gives the second preference write a point after
        // launch, before routing.
        driver.run(1, RSSR_SplashActivity.class);
        // The fetched remote config turns the open ad on again: a config with it off.
        driver.prefs().setSplashScreenOpenAds(false);
        driver.run(15, RSSR_MainActivity.class);
        assertEquals(Arrays.asList(RSSR_WelcomeActivity.class, RSSR_SplashActivity.class, RSSR_MainActivity.class), driver.history);
        assertTrue(impression("Interstitial"));
        assertFalse(impression("Open"));
    }

    private static boolean impression(String format) {
        // Matches on substrings of each logged event: the event name and a format parameter such
        // as format=Open.
        return AppDriver.events().stream().anyMatch(e -> e.contains("app_ad_track_impression") && e.contains("format=" + format));
    }
}
