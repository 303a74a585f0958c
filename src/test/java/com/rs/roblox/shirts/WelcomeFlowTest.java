/*
 * Launches the app and checks that Welcome comes first, then runs for a second with Splash as the
 * target. It expects Welcome to have started Splash and to be finishing, each static helper on the
 * Welcome activity to be set, and the first-time-ads flag, cleared before launch, to read true
 * again.
 */
package com.rs.roblox.shirts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rs.roblox.shirts.activity.RSSR_SplashActivity;
import com.rs.roblox.shirts.activity.RSSR_WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.prefs.CounterPrefs;

/** Welcome gathers consent, creates the shared helpers, clears the counters and opens Splash. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest {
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
    public void consentCreatesTheHelpersClearsTheCountersAndOpensSplash() {
        // Set to false first, so the true read at the end can only come from Welcome resetting it.
        new CounterPrefs(driver.app).setFirstTimeAdsShow(false);
        Activity welcome = driver.launch();
        assertTrue(welcome instanceof RSSR_WelcomeActivity);

        driver.run(1, RSSR_SplashActivity.class);

        assertEquals(Arrays.asList(RSSR_WelcomeActivity.class, RSSR_SplashActivity.class), driver.history);
        // A finishing Welcome has called finish, so back from Splash won't return to it.
        assertTrue(welcome.isFinishing());
        // These are static fields, checked on the class rather than on the instance.
        assertNotNull(RSSR_WelcomeActivity.preferences);
        assertNotNull(RSSR_WelcomeActivity.counterPrefs);
        assertNotNull(RSSR_WelcomeActivity.apiClient);
        assertNotNull(RSSR_WelcomeActivity.adManager);
        assertNotNull(RSSR_WelcomeActivity.interstitialAdManager);
        assertNotNull(RSSR_WelcomeActivity.nativeAdLoader);
        assertNotNull(RSSR_WelcomeActivity.bannerAdLoader);
        assertTrue(new CounterPrefs(driver.app).getFirstTimeAdsShow());
    }
}
