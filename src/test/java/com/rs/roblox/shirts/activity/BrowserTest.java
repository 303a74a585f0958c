/*
 * Opens the in-house page from the first category item and checks it end to end. The page loads
 * the backend's games URL with inter=true, and open ads are off while it shows. A 10 s countdown
 * keeps the close control hidden until it ends, as checked at 9 s and 11 s. The WebView client
 * callbacks then set the subtitle and hide the progress bar; back calls goBack only when there is
 * history, reload calls reload, and close returns to details with open ads allowed again.
 */
package com.rs.roblox.shirts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.rs.roblox.shirts.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import app.AppState;

/**
 * The in-house page: the games URL in a WebView; with inter=true the close control appears
 * after a 10 s countdown; back goes back in the page history; reload; close.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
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
    public void gamesPageCountdownBackReloadClose() {
        // Without the library interstitial, the first details visit opens the page with inter=true.
        driver.prefs().setInAppLibraryInterstitialAds(false);
        ((RSSR_MainActivity) driver.current()).binding.firstPanel.performClick();
        RSSR_CategoryActivity list = (RSSR_CategoryActivity) driver.run(0.5, RSSR_CategoryActivity.class);
        driver.runUntil(() -> list.binding.itemList.findViewHolderForAdapterPosition(0) != null, 3);
        list.binding.itemList.findViewHolderForAdapterPosition(0).itemView.performClick();
        BrowserActivity browser = (BrowserActivity) driver.run(1, BrowserActivity.class);
        // The extra is a string, so it is compared with "true", not with a boolean.
        assertEquals("true", browser.getIntent().getStringExtra("inter"));
        ShadowWebView page = shadowOf(browser.binding.webView);
        // The URL is the backend's base URL plus the games page path.
        assertEquals(driver.backend().getBaseUrl() + "/pages/games.html", page.getLastLoadedUrl());
        // Open ads are off while this page is showing; the last line checks they are allowed again
        // after close.
        assertFalse(AppState.isOpenAdAllowed);

        assertEquals(View.GONE, browser.binding.thumbnailView.getVisibility());
        assertEquals(View.VISIBLE, browser.binding.titleView.getVisibility());
        // At 9 s the countdown still shows a positive number and the close control stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(Integer.parseInt(browser.binding.titleView.getText().toString()) > 0);
        assertEquals(View.GONE, browser.binding.thumbnailView.getVisibility());
        // Two more seconds, 11 in all, pass the 10 s countdown: the close control shows and the
        // number hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, browser.binding.thumbnailView.getVisibility());
        assertEquals(View.GONE, browser.binding.titleView.getVisibility());

        // The WebView reports the page load to the app's client.
        page.getWebViewClient().onPageStarted(browser.binding.webView, page.getLastLoadedUrl(), null);
        // After onPageFinished the subtitle shows the loaded URL and the progress bar is gone.
        page.getWebViewClient().onPageFinished(browser.binding.webView, page.getLastLoadedUrl());
        assertEquals(page.getLastLoadedUrl(), browser.binding.subtitleView.getText().toString());
        assertEquals(View.GONE, browser.binding.progressBar.getVisibility());
        // With no history yet, back calls no goBack and does not finish the activity.
        browser.binding.previewView1.performClick();
        assertEquals(0, page.getGoBackInvocations());
        assertFalse(browser.isFinishing());
        // The loaded page, then a link followed inside it.
        page.pushEntryToHistory(page.getLastLoadedUrl());
        // Two entries leave one step to go back to, so the next back calls goBack once.
        page.pushEntryToHistory(driver.backend().getBaseUrl() + "/pages/store.html");
        browser.binding.previewView1.performClick();
        assertEquals(1, page.getGoBackInvocations());
        // The second preview control reloads the page once.
        browser.binding.previewView2.performClick();
        assertEquals(1, page.getReloadInvocations());

        // Close returns to the details screen that opened the page.
        browser.binding.thumbnailView.performClick();
        assertTrue(driver.run(0.5, null) instanceof RSSR_CategoryViewDataActivity);
        assertTrue(AppState.isOpenAdAllowed);
    }
}
