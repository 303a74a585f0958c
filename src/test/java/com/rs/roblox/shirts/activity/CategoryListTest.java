/*
 * Opens the shirts category from Main and checks the grid's paging and failures. The first page
 * has six items; scrolling to the end three times loads a second page that brings it to eight and
 * an empty third page that stops it growing. Tapping the last item opens details with the whole
 * list in the intent. A revoked auth date and a stopped backend both leave the grid empty with the
 * loading bar hidden.
 */
package com.rs.roblox.shirts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.roblox.shirts.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The category list, page by page from the backend; a tap opens the details. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {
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

    /**
     * Waits up to 3 s for the loading bar to hide, so callers see either the first page or the
     * failure settled.
     */
    private RSSR_CategoryActivity openShirts() {
        ((RSSR_MainActivity) driver.current()).binding.firstPanel.performClick();
        RSSR_CategoryActivity list = (RSSR_CategoryActivity) driver.run(1, RSSR_CategoryActivity.class);
        driver.runUntil(() -> list.binding.loadingBar.getVisibility() == View.GONE, 3);
        return list;
    }

    @Test
    public void pagesFromBackendAndTapOpensDetails() {
        RSSR_CategoryActivity list = openShirts();
        RecyclerView grid = list.binding.itemList;
        assertEquals("Shirts", list.binding.actionTitle.getText().toString());
        assertEquals(6, grid.getAdapter().getItemCount());
        // The end of the grid asks for page 2 (the last two shirts), then an empty page 3 ends it.
        for (int i = 0; i < 3; i++) {
            // Scrolling to the last item is what asks for the next page; the wait after each
            // scroll lets the reply land before the next one.
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            driver.run(0.3, null);
            driver.runUntil(() -> list.binding.loadingBar.getVisibility() == View.GONE, 3);
        }
        // Six from page 1 plus two from page 2; the empty page 3 adds none.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, list.binding.loadingBar.getVisibility());

        // Position 7 is the eighth item, from page 2; its row must be bound before it can be
        // tapped.
        driver.runUntil(() -> grid.findViewHolderForAdapterPosition(7) != null, 1);
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        RSSR_CategoryViewDataActivity details = (RSSR_CategoryViewDataActivity) driver.run(2, RSSR_CategoryViewDataActivity.class);
        assertEquals("Black Dress Shirt", details.binding.bioText.getText().toString());
        // The details screen gets the whole loaded list, all 8 items, not just the tapped one.
        assertEquals(8, ((List<?>) details.getIntent().getSerializableExtra("skinModelArrayList")).size());
    }

    @Test
    public void refusedTokenOrNetworkErrorLeavesGridEmpty() {
        // With the auth date revoked, the list request is expected to fail.
        driver.prefs().setAuthAppDate("revoked");
        RSSR_CategoryActivity refused = openShirts();
        assertEquals(0, refused.binding.itemList.getAdapter().getItemCount());
        assertEquals(View.GONE, refused.binding.loadingBar.getVisibility());

        driver.back();
        // Stopping the backend turns the next list request into a network error.
        driver.backend().stop();
        RSSR_CategoryActivity offline = openShirts();
        // A new category activity is opened rather than the refused one reused.
        assertTrue(offline != refused);
        assertEquals(0, offline.binding.itemList.getAdapter().getItemCount());
        assertEquals(View.GONE, offline.binding.loadingBar.getVisibility());
    }
}
