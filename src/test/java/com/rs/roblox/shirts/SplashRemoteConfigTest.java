/*
 * Checks that a launch copies the remote config defaults into AppPrefs. The defaults map is read
 * from the driver before launch and the app runs for a second with the splash as the target
 * screen. Each ad ID, timer and flag is then compared with its getter, the flags as text, so a map
 * value must be exactly "true" or "false" to match.
 */
package com.rs.roblox.shirts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rs.roblox.shirts.activity.RSSR_SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.prefs.AppPrefs;

/** Splash stores the remote config (the shipped defaults) into AppPrefs. */
@RunWith(RobolectricTestRunner.class)
public class SplashRemoteConfigTest {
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
    public void theRemoteConfigReachesThePrefs() throws Exception {
        // Every key read below has to be in this map; a missing key makes the compare meet null.
        Map<String, String> config = driver.remoteConfigDefaults();
        driver.launch();
        // Gives the splash 1 s to run before any pref is read.
        driver.run(1, RSSR_SplashActivity.class);

        AppPrefs prefs = driver.prefs();
        assertEquals(config.get("splash_screen_inter_ad_id"), prefs.getSplashScreenInterAdId());
        assertEquals(config.get("splash_screen_open_ad_id"), prefs.getSplashScreenOpenAdId());
        // Integer.valueOf throws NumberFormatException if a timer key is missing or not numeric,
        // failing the test before the compare.
        assertEquals(Integer.valueOf(config.get("in_app_inter_ads_timer_one")), prefs.getInAppInterAdsTimerOne());
        assertEquals(Integer.valueOf(config.get("in_app_inter_ads_timer_two")), prefs.getInAppInterAdsTimerTwo());
        // Each row pairs a config key with the pref rendered by String.valueOf; a stored true
        // becomes "true", which equals a map value of "true" but not "TRUE" or "1".
        String[][] flags = {
                {"is_splash_screen_open_ads", String.valueOf(prefs.getSplashScreenOpenAds())},
                {"is_splash_screen_inter_ads", String.valueOf(prefs.getSplashScreenInterAds())},
                {"is_splash_screen_native_ads", String.valueOf(prefs.getSplashScreenNativeAds())},
                {"is_intro_native_ads_one", String.valueOf(prefs.getIntroNativeAdsOne())},
                {"is_intro_native_ads_two", String.valueOf(prefs.getIntroNativeAdsTwo())},
                {"is_intro_native_ads_three", String.valueOf(prefs.getIntroNativeAdsThree())},
                {"is_intro_native_ads_four", String.valueOf(prefs.getIntroNativeAdsFour())},
                {"is_intro_full_screen_ad", String.valueOf(prefs.getIntroScreenFullNativeAds())},
                {"is_in_app_library_interstitial_ads", String.valueOf(prefs.getInAppLibraryInterstitialAds())},
                {"is_in_app_library_native_ads", String.valueOf(prefs.getInAppLibraryNativeAds())},
                {"is_in_app_library_banner_ads", String.valueOf(prefs.getInAppLibraryBannerAds())},
        };
        for (String[] flag : flags) {
            // The key is the failure message, so a failing row names the flag that differs.
            assertEquals(flag[0], config.get(flag[0]), flag[1]);
        }
        // The defaults differ from the prefs' own defaults where it shows: these come from the config.
        assertTrue(prefs.getSplashScreenOpenAds() && prefs.getIntroNativeAdsThree() && !prefs.getIntroScreenFullNativeAds());
    }
}
