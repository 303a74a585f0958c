package com.rs.roblox.shirts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.rs.roblox.shirts.activity.RSSR_MainActivity;
import com.rs.roblox.shirts.activity.RSSR_SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Splash stores the Play Billing purchase state (and takes the ads-off path); the stand-in
 * answers unpaid, so it is true only when the test adds a purchase, and then the splash shows the
 * loading text and holds 2 s before moving on without ads.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPurchaseStateTest {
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
    public void withoutAPurchaseAStoredPurchaseStateTurnsFalse() {
        // Seeding true shows that the splash overwrites the stored state, not only sets it when a
        // purchase exists.
        driver.prefs().setPurchasing(true);
        driver.launch();
        assertTrue(driver.runUntil(() -> !driver.prefs().getPurchasing(), 2));
    }

    @Test
    public void anAddedPurchaseIsStoredAndTheSplashHoldsTwoSecondsWithoutAds() throws Exception {
        BillingClient.addTestPurchase("rssr_premium_weekly");
        driver.laterStart().launch();
        String loading = driver.app.getString(R.string.loadingText);
        assertTrue(driver.runUntil(() -> driver.texts().contains(loading), 15));
        assertTrue(driver.prefs().getPurchasing());
        // On the purchase path the loading row stays hidden while the loading text shows.
        assertEquals(View.GONE, driver.current().findViewById(R.id.loadingRow).getVisibility());

        // 1.8 s and then 0.3 s bracket the 2 s hold: still on the splash at 1.8 s, on Main by 2.1
        // s.
        driver.run(1.8, null);
        assertTrue(driver.current() instanceof RSSR_SplashActivity);
        driver.run(0.3, null);
        assertTrue(driver.current() instanceof RSSR_MainActivity);
        // The footer is hidden on Main when a purchase is stored.
        assertEquals(View.GONE, driver.current().findViewById(R.id.footer).getVisibility());
    }
}
