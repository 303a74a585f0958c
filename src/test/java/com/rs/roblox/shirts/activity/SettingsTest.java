/*
 * Both tests open Settings from the main screen's avatar. The first checks the default layout,
 * with the library native ad in adContainer and rowEight shown, then taps each row: rows one and
 * two open screens of the app and go back, and rows three to seven send intents to other apps,
 * which external() captures. The second turns both library ad preferences off before Settings
 * opens, so the layout shows the left and right in-house items instead, and each of them opens
 * BrowserActivity.
 */
package com.rs.roblox.shirts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.rs.roblox.shirts.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings: the language, info, share, store, privacy, terms and feedback rows; the native
 * and banner ads, or the in-house blocks without them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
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

    private RSSR_SettingActivity openSettings() {
        ((RSSR_MainActivity) driver.current()).binding.avatar.performClick();
        return (RSSR_SettingActivity) driver.run(1, RSSR_SettingActivity.class);
    }

    /** Taps the row and answers the intent for another app that it sent. */
    private Intent external(View row) {
        // Counts the recorded intents first, so the new one is found by index, and a row that
        // sends none or two fails the size check.
        int sent = driver.external.size();
        row.performClick();
        driver.run(0.2, null);
        assertEquals(sent + 1, driver.external.size());
        return driver.external.get(sent);
    }

    @Test
    public void rowsOpenTheirTargetsBesideTheAds() {
        RSSR_SettingActivity settings = openSettings();
        assertTrue(settings.binding.adContainer.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.VISIBLE, settings.binding.rowEight.getVisibility());
        assertEquals(View.GONE, settings.binding.leftItem.getRoot().getVisibility());
        assertEquals(View.GONE, settings.binding.rightItem.getRoot().getVisibility());

        settings.binding.rowOne.performClick();
        RSSR_LanguageActivity language = (RSSR_LanguageActivity) driver.run(0.5, RSSR_LanguageActivity.class);
        // Opening Language from Settings passes screenType as true.
        assertTrue(language.getIntent().getBooleanExtra("screenType", false));
        driver.back();
        settings.binding.rowTwo.performClick();
        assertTrue(driver.run(0.5, RSSR_InfoActivity.class) instanceof RSSR_InfoActivity);
        driver.back();

        String base = driver.backend().getBaseUrl();
        // The share and feedback rows send a wrapping intent, so the real one is read from its
        // EXTRA_INTENT.
        Intent share = external(settings.binding.rowThree).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://play.google.com/store/apps/details?id=com.rs.roblox.shirts"));
        assertEquals(base + "/pages/store.html", external(settings.binding.rowFour).getDataString());
        assertEquals(base + "/pages/privacy.html", external(settings.binding.rowFive).getDataString());
        assertEquals(base + "/pages/terms.html", external(settings.binding.rowSix).getDataString());
        Intent mail = external(settings.binding.rowSeven).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // None of the rows replaced Settings.
        assertTrue(driver.current() == settings);
    }

    @Test
    public void inHouseBlocksWithoutLibraryAds() {
        // Set before openSettings so the screen sees them when it builds its layout.
        driver.prefs().setInAppLibraryNativeAds(false);
        driver.prefs().setInAppLibraryBannerAds(false);
        RSSR_SettingActivity settings = openSettings();
        assertEquals(View.GONE, settings.binding.adContainer.getVisibility());
        assertEquals(View.GONE, settings.binding.rowEight.getVisibility());
        assertEquals(View.VISIBLE, settings.binding.leftItem.getRoot().getVisibility());
        assertEquals(View.VISIBLE, settings.binding.rightItem.getRoot().getVisibility());

        settings.binding.rightItem.getRoot().performClick();
        BrowserActivity browser = (BrowserActivity) driver.run(0.5, BrowserActivity.class);
        // inter is passed as the string "false", not as a boolean extra.
        assertEquals("false", browser.getIntent().getStringExtra("inter"));
        browser.binding.thumbnailView.performClick();
        driver.run(0.5, null);
        settings.binding.leftItem.getRoot().performClick();
        assertTrue(driver.run(0.5, BrowserActivity.class) instanceof BrowserActivity);
    }
}
