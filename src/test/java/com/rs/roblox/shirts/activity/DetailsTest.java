/*
 * Tests the details screen reached from the shirts list. visit taps an item of the current list or
 * related grid and returns the details screen, or null if the tap opened something else.
 * Interstitials are counted by a log prefix, and badge reads the premium badge on a related row.
 * The tests cover likes with and without backend consent, the badge after an unlock through
 * Download, and the order of interstitials and in-house pages driven by the first-time flag, the
 * static pending flag and universal counter one.
 */
package com.rs.roblox.shirts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.roblox.shirts.AppDriver;
import com.rs.roblox.shirts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.adapter.SkinAdapter;
import app.prefs.CounterPrefs;
import model.SkinModel;
import store.LikesStore;

/**
 * The details of one skin: like/unlike stored and sent, counts from the reply, the related
 * grid, the interstitial on the first visit and when due or the in-house page every N-th visit,
 * and the Download, Premium and Info screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver().startBackend().laterStart();
        driver.launch();
        driver.run(10, RSSR_MainActivity.class);
        ((RSSR_MainActivity) driver.current()).binding.firstPanel.performClick();
        // Each test starts on the category list, so the first visit taps its grid.
        driver.run(1, RSSR_CategoryActivity.class);
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** Taps this item of the current list or related grid and answers the details screen it opens. */
    private RSSR_CategoryViewDataActivity visit(int position) {
        // On the list this is its grid; on a details screen it is the related grid.
        RecyclerView grid = driver.current() instanceof RSSR_CategoryActivity
                ? ((RSSR_CategoryActivity) driver.current()).binding.itemList
                : ((RSSR_CategoryViewDataActivity) driver.current()).binding.postList;
        driver.runUntil(() -> grid.findViewHolderForAdapterPosition(position) != null, 3);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        driver.run(0.6, null);
        // Null when the tap opened another screen, such as the in-house page.
        return driver.current() instanceof RSSR_CategoryViewDataActivity ? (RSSR_CategoryViewDataActivity) driver.current() : null;
    }

    private static int interstitialsShown() {
        int shown = 0;
        // Each log line starting with this prefix counts as one primary interstitial shown.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CategoryViewDataActivity")) {
            shown += item.msg.startsWith("onAdShowed: Primary interstitial") ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void likeUnlikeRelatedGridAndOpens() {
        RSSR_CategoryViewDataActivity details = visit(0);
        assertEquals("Red Flannel Shirt", details.binding.bioText.getText().toString());
        // For the first shirt, id 101, the counts read 4 and 40 before any like.
        assertEquals("4", details.binding.buttonText.getText().toString());
        assertEquals("40", details.binding.footerText.getText().toString());

        details.binding.iconOne.performClick();
        // A like raises the first count to 5 and stores id 101; unlike brings it back to 4 and
        // empties the store.
        driver.runUntil(() -> "5".equals(details.binding.buttonText.getText().toString()), 2);
        assertEquals(R.drawable.liked, shadowOf(details.binding.iconOne.getDrawable()).getCreatedFromResId());
        assertTrue(new LikesStore(driver.app).getLikedIds().contains(101));
        assertEquals("5", details.binding.buttonText.getText().toString());
        details.binding.iconOne.performClick();
        driver.runUntil(() -> "4".equals(details.binding.buttonText.getText().toString()), 2);
        assertEquals(R.drawable.unliked, shadowOf(details.binding.iconOne.getDrawable()).getCreatedFromResId());
        assertTrue(new LikesStore(driver.app).getLikedIds().isEmpty());
        assertEquals("4", details.binding.buttonText.getText().toString());

        details.binding.followersText.performClick();
        RSSR_DownloadActivity download = (RSSR_DownloadActivity) driver.run(1, RSSR_DownloadActivity.class);
        // Download receives the skin as the serializable dataObject extra, with id 101.
        assertEquals(101, ((SkinModel) download.getIntent().getSerializableExtra("dataObject")).getId());
        driver.back();
        details.binding.bodyLayout.performClick();
        assertTrue(driver.run(1, RSSR_PremiumActivity.class) instanceof RSSR_PremiumActivity);
        driver.back();
        details.binding.iconThree.performClick();
        assertTrue(driver.run(1, RSSR_InfoActivity.class) instanceof RSSR_InfoActivity);
        driver.back();

        // The related grid holds six items; tapping one opens its details and finishes this
        // screen.
        assertEquals(6, details.binding.postList.getAdapter().getItemCount());
        RSSR_CategoryViewDataActivity related = visit(1);
        assertEquals("Plaid Work Shirt", related.binding.bioText.getText().toString());
        assertTrue(details.isFinishing());
    }

    /** The premium badge's visibility on this row of the details screen's related grid. */
    private int badge(RSSR_CategoryViewDataActivity details, int position) {
        driver.runUntil(() -> details.binding.postList.findViewHolderForAdapterPosition(position) != null, 1);
        // The badge is the animation view in the row's binding.
        return ((SkinAdapter.SkinViewHolder) details.binding.postList.findViewHolderForAdapterPosition(position))
                .getBinding().animation.getVisibility();
    }

    @Test
    public void relatedGridBadgeFollowsTheUnlockListOnReturn() {
        // Liking item 1 and opening Info leave its badge visible, so neither unlocks it.
        RSSR_CategoryViewDataActivity details = visit(1);
        details.binding.iconOne.performClick();
        driver.run(1, null);
        details.binding.iconThree.performClick();
        driver.run(1, RSSR_InfoActivity.class);
        driver.back();
        assertEquals(View.VISIBLE, badge(details, 1));

        details.binding.iconOne.performClick();
        driver.run(1, null);
        details.binding.followersText.performClick();
        RSSR_DownloadActivity download = (RSSR_DownloadActivity) driver.run(1, RSSR_DownloadActivity.class);
        // This control opens a dialog whose second row unlocks the item; the section title turning
        // to "Open" marks it done.
        download.binding.switchPanel.performClick();
        driver.run(0.5, null);
        driver.dialog().findViewById(R.id.textRowLabelTwo).performClick();
        assertTrue(driver.runUntil(() -> "Open".equals(download.binding.sectionTitle.getText().toString()), 4));
        driver.back();
        // Back on details, the row's badge is hidden, so the grid reflects the unlock on return.
        assertEquals(View.GONE, badge(details, 1));
    }

    @Test
    public void refusedLikeIsKeptLocallyAndLeavesTheCounts() {
        RSSR_CategoryActivity list = (RSSR_CategoryActivity) driver.current();
        // The list is loaded before the auth is revoked, so only the like request is refused.
        driver.runUntil(() -> list.binding.itemList.getAdapter().getItemCount() > 0, 3);
        driver.prefs().setAuthAppDate("revoked");
        RSSR_CategoryViewDataActivity details = visit(0);
        details.binding.iconOne.performClick();
        driver.run(1, null);
        // The refused like is still stored and drawn as liked, while the counts stay 4 and 40,
        // unchanged by a reply.
        assertTrue(new LikesStore(driver.app).getLikedIds().contains(101));
        assertEquals(R.drawable.liked, shadowOf(details.binding.iconOne.getDrawable()).getCreatedFromResId());
        assertEquals("4", details.binding.buttonText.getText().toString());
        assertEquals("40", details.binding.footerText.getText().toString());
    }

    @Test
    public void interstitialFirstAndWhenDueOrBrowserPageEveryNthVisit() {
        visit(0);
        driver.run(1, null);
        // The first visit shows an interstitial and clears the first-time flag.
        assertEquals(1, interstitialsShown());
        assertFalse(new CounterPrefs(driver.app).getFirstTimeAdsShow());
        visit(1);
        // The second visit shows none.
        assertEquals(1, interstitialsShown());
        // Setting the static pending flag makes the next visit show one and clears the flag.
        RSSR_WelcomeActivity.interstitialPending = true;
        visit(0);
        driver.run(1, null);
        assertEquals(2, interstitialsShown());
        assertFalse(RSSR_WelcomeActivity.interstitialPending);

        // Without the library interstitial: the in-house page when the visit counter reaches
        // ads_count_one (3, where the splash starts it), then the counting starts again.
        driver.prefs().setInAppLibraryInterstitialAds(false);
        // With the library interstitial off, this visit opens the in-house page with inter=true
        // and resets counter one to 0.
        visit(1);
        assertTrue(driver.current() instanceof BrowserActivity);
        assertEquals("true", driver.current().getIntent().getStringExtra("inter"));
        assertEquals(0, new CounterPrefs(driver.app).getUniversalCounterOne());
        // 11 s passes the page's 10 s countdown, so its close control can be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        ((BrowserActivity) driver.current()).binding.thumbnailView.performClick();
        driver.run(0.5, null);
        // Three visits alternate items 1, 0, 1 and each stays on details, raising counter one to
        // 1, 2 and 3.
        for (int n = 1; n <= 3; n++) {
            assertTrue(visit(n % 2) != null);
            assertEquals(n, new CounterPrefs(driver.app).getUniversalCounterOne());
        }
        // With the counter at 3, this visit opens the in-house page again, and the interstitial
        // count stays at 2.
        visit(0);
        assertTrue(driver.current() instanceof BrowserActivity);
        assertEquals(2, interstitialsShown());
    }
}
