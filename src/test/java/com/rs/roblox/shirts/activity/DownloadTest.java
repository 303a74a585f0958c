/*
 * Walks the app's own navigation from the main screen to the download screen of one list item. It
 * then checks the file written under Downloads/Shirts, the toast, the progress state, and the
 * backend counts, which it reads from DownloadActivity log lines. Position 0 is the free item with
 * id 101 and position 1 the paid item with id 102, as the file names and LikesStore checks show.
 * Paid items go through the BottomSheetDialog fragment that sheet() finds. The teardown empties
 * and removes the folder so files from one test do not carry into the next.
 */
package com.rs.roblox.shirts.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rs.roblox.shirts.AppDriver;
import com.rs.roblox.shirts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import app.AppState;
import dialog.BottomSheetDialog;
import store.LikesStore;

/**
 * A free item downloads into Downloads/Shirts/<id>.png (counted by the backend) and opens in
 * the viewer (counted as a view); a paid item asks first: remove ads (Premium) or watch an ad.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private AppDriver driver;
    /**
     * Downloads/Shirts under the public external storage directory; set in start and emptied in
     * stop.
     */
    private File folder;

    @Before
    public void start() throws Exception {
        driver = new AppDriver().startBackend().laterStart();
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Shirts");
    }

    @After
    public void stop() {
        driver.stop();
        // listFiles gives null when the folder was never created, for example after a failed
        // download, so the loop then runs over an empty array.
        for (File file : folder.listFiles() == null ? new File[0] : folder.listFiles()) {
            file.delete();
        }
        // File.delete removes a directory only when it is empty, so this comes after the loop.
        folder.delete();
    }

    /** From the launcher: Main, the Shirts list, the details of this item, its download screen. */
    private RSSR_DownloadActivity downloadScreen(int position) {
        // The launch is skipped when the Shirts list is already current, as after the two back
        // presses in the failure test, so that call reuses the same list.
        if (!(driver.current() instanceof RSSR_CategoryActivity)) {
            driver.launch();
            driver.run(10, RSSR_MainActivity.class);
            ((RSSR_MainActivity) driver.current()).binding.firstPanel.performClick();
            driver.run(0.5, RSSR_CategoryActivity.class);
        }
        RSSR_CategoryActivity list = (RSSR_CategoryActivity) driver.current();
        // Waits up to 3 seconds for the row to be bound, because the list fills from the backend;
        // a row that never binds makes the next line throw.
        driver.runUntil(() -> list.binding.itemList.findViewHolderForAdapterPosition(position) != null, 3);
        list.binding.itemList.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The details screen is not waited for by class here, so the cast on the next line fails
        // if it has not opened within this run.
        driver.run(1.5, null);
        ((RSSR_CategoryViewDataActivity) driver.current()).binding.followersText.performClick();
        RSSR_DownloadActivity download = (RSSR_DownloadActivity) driver.run(0.5, RSSR_DownloadActivity.class);
        // The section title is the tests' state marker: it reads Download while the screen is
        // ready and Open after a finished download.
        driver.runUntil(() -> "Download".equals(download.binding.sectionTitle.getText().toString()), 1);
        return download;
    }

    /**
     * Returns the first added BottomSheetDialog fragment or null; the tests use null to assert
     * that the sheet has closed.
     */
    private static BottomSheetDialog sheet(RSSR_DownloadActivity download) {
        for (Fragment fragment : download.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetDialog && fragment.isAdded()) {
                return (BottomSheetDialog) fragment;
            }
        }
        return null;
    }

    /**
     * Polls Robolectric's captured log for a message under the tag that contains the text, up to
     * the given seconds.
     */
    private boolean logged(String tag, String text, double seconds) {
        return driver.runUntil(() -> ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text)), seconds);
    }

    private static byte[] bundle(String name) throws Exception {
        // A name absent from /backend/files gives a null stream and a NullPointerException.
        try (InputStream in = DownloadTest.class.getResourceAsStream("/backend/files/" + name)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void freeItemDownloadsAndOpensInViewer() throws Exception {
        RSSR_DownloadActivity download = downloadScreen(0);
        // For the free item the download starts straight from this click, with the progress dialog
        // up while it runs.
        download.binding.switchPanel.performClick();
        assertTrue(download.downloadDialog.isShowing());
        assertTrue(driver.runUntil(() -> "Open".equals(download.binding.sectionTitle.getText().toString()), 3));
        assertEquals(100, download.progressBar.getProgress());
        assertEquals(View.VISIBLE, download.openText.getVisibility());
        assertEquals("Saved to Downloads", ShadowToast.getTextOfLatestToast());
        // The saved file must equal the served PNG byte for byte.
        assertArrayEquals(bundle("bundle-red.png"), Files.readAllBytes(new File(folder, "101.png").toPath()));
        // Expects the item's download count raised by one, to 11.
        assertTrue(logged("DownloadActivity", "\"skin_downloads\":\"11\"", 2));

        download.openText.performClick();
        driver.run(0.3, null);
        // driver.external records intents sent to other apps, so the last entry is the viewer
        // intent.
        Intent viewer = driver.external.get(driver.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer gets a content URI with a read grant, checked below, rather than a file path.
        assertEquals("content://com.rs.roblox.shirts.provider/downloads/101.png", viewer.getDataString());
        assertEquals("image/*", viewer.getType());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertFalse(download.downloadDialog.isShowing());
        assertTrue(logged("DownloadActivity", "\"skin_views\":\"41\"", 2));
        // Back from the viewer: no app-open ad, and the ads are allowed again afterwards.
        int openAds = ShadowLog.getLogsForTag("AdsTAG-Open-Google").size();
        driver.backgroundAndBack();
        assertEquals(openAds, ShadowLog.getLogsForTag("AdsTAG-Open-Google").size());
        assertTrue(AppState.isOpenAdAllowed);
    }

    @Test
    public void paidItemRemoveAdsOrWatchAdToUnlock() throws Exception {
        RSSR_DownloadActivity download = downloadScreen(1);
        download.binding.switchPanel.performClick();
        driver.run(0.5, null);
        // The first sheet row leads to Premium, and after returning the sheet is gone.
        sheet(download).getDialog().findViewById(R.id.textRowLabelOne).performClick();
        assertTrue(driver.run(0.5, RSSR_PremiumActivity.class) instanceof RSSR_PremiumActivity);
        driver.back();
        assertEquals(null, sheet(download));

        download.binding.switchPanel.performClick();
        driver.run(0.5, null);
        // The second row watches the ad; after it the item unlocks, downloads, and id 102 is
        // stored as purchased.
        sheet(download).getDialog().findViewById(R.id.textRowLabelTwo).performClick();
        assertTrue(driver.runUntil(() -> "Open".equals(download.binding.sectionTitle.getText().toString()), 4));
        assertEquals(null, sheet(download));
        assertTrue(new LikesStore(driver.app).getIds().contains(102));
        assertArrayEquals(bundle("bundle-red.png"), Files.readAllBytes(new File(folder, "102.png").toPath()));
    }

    @Test
    public void unfilledAdUnlocksNothingAndFailedDownloadLeavesNoFile() throws Exception {
        // Set before navigating, so the download screen reads this rewarded-ad setting; the checks
        // below expect no unlock from it.
        driver.backend().setConfigValue("ads", "rewards_ads_one",
                "google#ca-app-pub-0000000000000000/1#true@google#ca-app-pub-0000000000000000/2#true");
        RSSR_DownloadActivity paid = downloadScreen(1);
        paid.binding.switchPanel.performClick();
        driver.run(0.5, null);
        sheet(paid).getDialog().findViewById(R.id.textRowLabelTwo).performClick();
        driver.run(2, null);
        assertTrue(sheet(paid) != null);
        assertTrue(new LikesStore(driver.app).getIds().isEmpty());
        assertEquals("Download", paid.binding.sectionTitle.getText().toString());
        assertFalse(new File(folder, "102.png").exists());

        // Closes the sheet and backs twice to the Shirts list so downloadScreen(0) reuses it; the
        // backend is stopped only after that, so the free download fails.
        sheet(paid).dismiss();
        driver.back();
        driver.back();
        driver.backend().stop();
        RSSR_DownloadActivity free = downloadScreen(0);
        free.binding.switchPanel.performClick();
        // Waits for the progress dialog to close, which has to happen on failure too.
        assertTrue(driver.runUntil(() -> !free.downloadDialog.isShowing(), 3));
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertEquals("Download", free.binding.sectionTitle.getText().toString());
        // A failed download must leave no partial file.
        assertFalse(new File(folder, "101.png").exists());
    }
}
