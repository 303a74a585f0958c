/*
 * Counts app-open ads by the log line they write under one tag, then walks the app through
 * settings, a row that leaves the app, the in-house page and the Premium screen, sending it to the
 * background and back each time. The count stays at the one ad the splash showed through all of
 * these and rises by one only on the last return, to the details screen. Setup runs the app for up
 * to 10 s until Main is current.
 */
package com.rs.roblox.shirts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rs.roblox.shirts.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.AppState;

/**
 * The app-open ad when the app returns to the foreground, but not on the return from
 * another app it opened, nor while Premium or the in-house page is open.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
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

    private static long openAdsShown() {
        // Counts exact matches of this message under this tag, so a changed log text makes every
        // count 0.
        return ShadowLog.getLogsForTag("AdsTAG-Open-Google").stream().filter(item -> item.msg.equals("The open ad was shown.")).count();
    }

    @Test
    public void onReturnButNotAfterAnotherAppPremiumOrTheInHousePage() {
        // The splash showed its open ad; its dismissal loaded the one for the next return.
        long shown = openAdsShown();
        // Exactly one ad so far: the one shown during the splash.
        assertEquals(1, shown);

        driver.prefs().setInAppLibraryNativeAds(false);
        ((RSSR_MainActivity) driver.current()).binding.avatar.performClick();
        RSSR_SettingActivity settings = (RSSR_SettingActivity) driver.run(1, RSSR_SettingActivity.class);
        // This row leaves the app; the return from it must not add an ad, yet the allow flag still
        // reads true afterwards.
        settings.binding.rowFour.performClick();
        driver.run(0.2, null);
        driver.backgroundAndBack();
        assertEquals(shown, openAdsShown());
        assertTrue(AppState.isOpenAdAllowed);

        settings.binding.rightItem.getRoot().performClick();
        // The settings screen's right item opens the in-house page, and a return while it is open
        // adds no ad.
        BrowserActivity browser = (BrowserActivity) driver.run(0.5, BrowserActivity.class);
        driver.backgroundAndBack();
        assertEquals(shown, openAdsShown());
        // The page's close control goes back to settings, and back then leaves settings for Main.
        browser.binding.thumbnailView.performClick();
        driver.run(0.5, null);
        driver.back();

        ((RSSR_MainActivity) driver.current()).binding.firstPanel.performClick();
        RSSR_CategoryActivity list = (RSSR_CategoryActivity) driver.run(0.5, RSSR_CategoryActivity.class);
        driver.runUntil(() -> list.binding.itemList.findViewHolderForAdapterPosition(0) != null, 3);
        list.binding.itemList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // run with null returns whatever is current after 1.5 s, here the details screen.
        RSSR_CategoryViewDataActivity details = (RSSR_CategoryViewDataActivity) driver.run(1.5, null);
        details.binding.bodyLayout.performClick();
        driver.run(0.5, RSSR_PremiumActivity.class);
        driver.backgroundAndBack();
        // A return while Premium is open adds no ad either.
        assertEquals(shown, openAdsShown());
        driver.back();

        // With Premium closed, this return lands on the details screen and is the only one that
        // shows a new open ad.
        assertTrue(driver.backgroundAndBack() == details);
        assertEquals(shown + 1, openAdsShown());
    }
}
