/*
 * Searches twice on one screen, first by the keyboard search action and then by iconTwo. Each time
 * it waits on the adapter count, because the results arrive from the backend. The single result of
 * the second search then opens its details screen.
 */
package com.rs.roblox.shirts.activity;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.roblox.shirts.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search by name from the backend; a tap opens the details. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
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
    public void matchesFromBackendAndTapOpensDetails() {
        ((RSSR_MainActivity) driver.current()).binding.bottomPanel.performClick();
        RSSR_SearchActivity search = (RSSR_SearchActivity) driver.run(1, RSSR_SearchActivity.class);
        RecyclerView grid = search.binding.itemList;

        search.binding.searchInput.setText("jeans");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result of runUntil is ignored; the assertEquals after it reports a timeout as a
        // wrong count.
        driver.runUntil(() -> grid.getAdapter().getItemCount() == 2, 3);
        assertEquals(2, grid.getAdapter().getItemCount());

        search.binding.searchInput.setText("cat ear");
        search.binding.iconTwo.performClick();
        driver.runUntil(() -> grid.getAdapter().getItemCount() == 1, 3);
        assertEquals(1, grid.getAdapter().getItemCount());

        driver.runUntil(() -> grid.findViewHolderForAdapterPosition(0) != null, 1);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits for the details screen by class before the cast.
        RSSR_CategoryViewDataActivity details = (RSSR_CategoryViewDataActivity) driver.run(2, RSSR_CategoryViewDataActivity.class);
        assertEquals("Cat Ear Hoodie", details.binding.bioText.getText().toString());
    }
}
