/*
 * Runs Main after a later start, where the splash routes straight there, and works through its
 * screen. It matches the banner pager against the stored banners and their opened links, then
 * opens and leaves each category, search and settings. It also checks the interstitial due flag
 * and the in-house block that replaces library native ads. Taps go through AppDriver, which
 * follows each activity the app starts. Intents for other apps collect in its external list.
 */
package com.rs.roblox.shirts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rs.roblox.shirts.activity.BrowserActivity;
import com.rs.roblox.shirts.activity.RSSR_CategoryActivity;
import com.rs.roblox.shirts.activity.RSSR_MainActivity;
import com.rs.roblox.shirts.activity.RSSR_SearchActivity;
import com.rs.roblox.shirts.activity.RSSR_SettingActivity;
import com.rs.roblox.shirts.activity.RSSR_SplashActivity;
import com.rs.roblox.shirts.activity.RSSR_WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.prefs.CounterPrefs;
import model.AppBannerItem;

/**
 * Main (a later start): the banner slider whose tap opens the banner's link, five
 * categories, search, settings, the native ad or the in-house block, the interstitial when due.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver().startBackend().laterStart();
        driver.launch();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void bannersCategoriesSearchSettingsAndAds() {
        Activity main = driver.run(15, RSSR_MainActivity.class);
        assertTrue(main instanceof RSSR_MainActivity);

        ViewPager pager = main.findViewById(R.id.mainPager);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mainCard).getVisibility());
        Set<String> links = new HashSet<>();
        // The expected links come from the banners stored in CounterPrefs. As a set, the
        // comparison with the adapter count holds only when each banner has its own link.
        for (Object banner : new CounterPrefs(driver.app).getAppBanners()) {
            links.add(((AppBannerItem) banner).getLinkUrl());
        }
        assertEquals(links.size(), pager.getAdapter().getCount());
        // Taps only the pages the pager has built as children. The set comparison below then needs
        // those taps to cover every distinct link.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        // A short run moves each sent intent: one with no component goes to the external list
        // instead of being started.
        driver.run(0.2, null);
        Set<String> opened = new HashSet<>();
        for (Intent intent : driver.external) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            opened.add(intent.getDataString());
        }
        assertEquals(links, opened);
        // On a device with no app for the link, a tap leaves Main as it is.
        shadowOf(driver.app).checkActivities(true);
        // With checking on, Robolectric throws ActivityNotFoundException for an intent no activity
        // resolves, so Main stays current only if the tap copes with that. Checking is switched
        // off again so later starts are not affected.
        pager.getChildAt(0).performClick();
        shadowOf(driver.app).checkActivities(false);
        assertTrue(driver.run(0.2, null) instanceof RSSR_MainActivity);
        assertTrue(driver.texts().contains("Test ad headline"));

        List<String> titles = new ArrayList<>();
        // The panels are visited in this fixed order, which the title list below relies on.
        for (int panel : new int[]{R.id.firstPanel, R.id.secondPanel, R.id.thirdPanel, R.id.fourthPanel, R.id.fifthPanel}) {
            Activity category = driver.click(panel);
            assertTrue(category instanceof RSSR_CategoryActivity);
            titles.add(category.getIntent().getStringExtra("title"));
            // Each category's data path has the form /json/rblx-<name>-data/ with a lowercase
            // name.
            assertTrue(category.getIntent().getStringExtra("path").matches("/json/rblx-[a-z]+-data/"));
            // Going back after each panel puts Main on top again, so the next click finds its
            // panel.
            assertTrue(driver.back() instanceof RSSR_MainActivity);
        }
        assertEquals(Arrays.asList("Shirts", "Pants", "T-Shirts", "Hoodies", "Jackets"), titles);
        assertTrue(driver.click(R.id.bottomPanel) instanceof RSSR_SearchActivity);
        assertTrue(driver.back() instanceof RSSR_MainActivity);

        // The in-app timer raised the due flag: back on Main, the interstitial shows and lowers it.
        RSSR_WelcomeActivity.interstitialPending = true;
        // A trip to Settings and back makes Main resume, which is where it acts on the raised
        // flag; runUntil then allows it up to 2 s.
        assertTrue(driver.click(R.id.mainAvatar) instanceof RSSR_SettingActivity);
        assertTrue(driver.back() instanceof RSSR_MainActivity);
        assertTrue(driver.runUntil(() -> !RSSR_WelcomeActivity.interstitialPending, 2));
    }

    @Test
    public void withoutLibraryNativeAdsTheInHouseBlockOpensTheBrowser() {
        // Stops once Splash is current, so the changed setting is stored before Main is built.
        driver.run(1, RSSR_SplashActivity.class);
        // A remote config without library native ads.
        driver.prefs().setInAppLibraryNativeAds(false);
        Activity main = driver.run(15, RSSR_MainActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.overlay).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.toolbar).getVisibility());

        // The toolbar is the in-house block here; the browser it opens gets its "inter" extra as
        // the string "false", not a boolean.
        Activity browser = driver.click(R.id.toolbar);
        assertTrue(browser instanceof BrowserActivity);
        assertEquals("false", browser.getIntent().getStringExtra("inter"));
    }
}
