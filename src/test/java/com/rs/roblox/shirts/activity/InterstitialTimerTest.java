package com.rs.roblox.shirts.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rs.roblox.shirts.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the splash on, a random whole number of seconds between timer one and timer two
 * (ticks of real time) raises the "interstitial due" flag.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTimerTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver().startBackend().laterStart();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void dueFlagBetweenTimerOneAndTwo() {
        driver.launch();
        // Once the splash has stored the remote config's bounds (30 and 60 s), a config with 2 and 3 s.
        assertTrue(driver.runUntil(() -> driver.prefs().getInAppInterAdsTimerOne() == 30, 5));
        driver.prefs().setInAppInterAdsTimerOne(2);
        driver.prefs().setInAppInterAdsTimerTwo(3);
        long started = System.nanoTime();
        assertTrue(driver.run(10, RSSR_MainActivity.class) instanceof RSSR_MainActivity);
        // Right after Main opens, the flag is not yet raised.
        assertFalse(RSSR_WelcomeActivity.interstitialPending);

        int[] highest = {0};
        assertTrue(driver.runUntil(() -> {
            highest[0] = Math.max(highest[0], RSSR_WelcomeActivity.startCount);
            return RSSR_WelcomeActivity.interstitialPending;
        }, 40));
        // At least timer one's 2 s of real time passed before the flag went up.
        assertTrue((System.nanoTime() - started) / 1e9 >= 2);
        // startCount never exceeded 2 while waiting for the flag.
        assertTrue(highest[0] <= 2);
    }
}
