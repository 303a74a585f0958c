/*
 * Opens Premium from the details screen of the first Shirts item, then taps its labels in order:
 * label6 subscribes, label7 restores, label8 and label9 send the privacy and terms links, and
 * avatar goes back. Results are read from AppDriver.events(), the latest toast, the purchasing
 * preference and the intents recorded in driver.external. AppState.isOpenAdAllowed is expected to
 * be false while Premium is shown and true after leaving it.
 */
package com.rs.roblox.shirts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.rs.roblox.shirts.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppState;

/**
 * Premium: the plan and its price from the billing catalog; subscribing ends cancelled and
 * leaves the user unpaid; restore finds no purchases; the privacy and terms links; back.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver().startBackend().laterStart();
        driver.launch();
        driver.run(10, RSSR_MainActivity.class);
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void planSubscribeCancelledRestoreNoneLinksBack() {
        ((RSSR_MainActivity) driver.current()).binding.firstPanel.performClick();
        RSSR_CategoryActivity list = (RSSR_CategoryActivity) driver.run(0.5, RSSR_CategoryActivity.class);
        driver.runUntil(() -> list.binding.itemList.findViewHolderForAdapterPosition(0) != null, 3);
        list.binding.itemList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The cast relies on the details screen having opened within this run.
        RSSR_CategoryViewDataActivity details = (RSSR_CategoryViewDataActivity) driver.run(1.5, null);
        details.binding.bodyLayout.performClick();
        RSSR_PremiumActivity premium = (RSSR_PremiumActivity) driver.run(0.5, RSSR_PremiumActivity.class);

        assertEquals("Go Premium", premium.binding.label1.getText().toString());
        assertEquals("No ads", premium.binding.label2.getText().toString());
        // Compared exactly, trailing space included.
        assertEquals("$1.99 /Week ", premium.binding.label5.getText().toString());
        assertFalse(AppState.isOpenAdAllowed);

        premium.binding.label6.performClick();
        driver.run(0.5, null);
        assertTrue(AppDriver.events().stream().anyMatch(e -> e.contains("rssr_billing_setup_finished")));
        assertTrue(AppDriver.events().stream().anyMatch(e -> e.contains("rssr_purchase_update_user_canceled_false")));
        // The purchasing flag must be false again after the cancelled flow.
        assertFalse(driver.prefs().getPurchasing());

        premium.binding.label7.performClick();
        driver.run(0.5, null);
        // The restore shows a dialog that is still up after 0.5 seconds and gone 2 seconds later,
        // leaving the no-purchases toast.
        assertTrue(driver.dialog().isShowing());
        driver.run(2, null);
        assertFalse(driver.dialog().isShowing());
        assertEquals("No purchases found", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.prefs().getPurchasing());

        premium.binding.label8.performClick();
        driver.run(0.2, null);
        // Each link is read right after its own click, as the last recorded external intent.
        Intent privacy = driver.external.get(driver.external.size() - 1);
        premium.binding.label9.performClick();
        driver.run(0.2, null);
        Intent terms = driver.external.get(driver.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Both links are built on the backend's base URL.
        assertEquals(driver.backend().getBaseUrl() + "/pages/privacy.html", privacy.getDataString());
        assertEquals(driver.backend().getBaseUrl() + "/pages/terms.html", terms.getDataString());

        premium.binding.avatar.performClick();
        // The same details instance must be current again.
        assertTrue(driver.run(0.5, null) == details);
        assertTrue(AppState.isOpenAdAllowed);
    }
}
