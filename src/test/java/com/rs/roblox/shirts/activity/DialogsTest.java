/*
 * Drives RateAppDialog on a running main screen. Each dialog comes from its own new RateAppDialog
 * and is captured through driver.dialog() right after it is shown, so every check relies on that
 * call returning the newest dialog. The one AtomicInteger counts answers from both confirm
 * dialogs, so its value of 1 at the first check depends on the order of the steps. The review
 * request comes last, and the only checks on it are that the main screen stays current and is not
 * finishing.
 */
package com.rs.roblox.shirts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.rs.roblox.shirts.AppDriver;
import com.rs.roblox.shirts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import app.rating.RateAppDialog;

/**
 * The dialogs the screens use: the confirm dialog (back does not close it; its button
 * answers and closes it), the rating dialog with its close button, and the in-app review request.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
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
     * The view is cast to TextView, so the id must name a TextView inside this dialog; an id the
     * dialog lacks gives null and then a NullPointerException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmRatingAndReview() {
        Activity main = driver.current();
        AtomicInteger accepted = new AtomicInteger();
        // The callback runs on the confirm click while the dialog still reports showing, so the
        // answer is delivered before the dialog closes.
        new RateAppDialog().showConfirmDialog(main, "No connection", "Try again.", "Retry", () -> {
            assertTrue(driver.dialog().isShowing());
            accepted.incrementAndGet();
        });
        Dialog confirm = driver.dialog();
        assertEquals("No connection", text(confirm, R.id.tv_dialog_title_content));
        assertEquals("Try again.", text(confirm, R.id.tv_dialog_content));
        confirm.onBackPressed();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_btn_confirm).performClick();
        // The count is exactly one, so the earlier back press did not count as an answer.
        assertEquals(1, accepted.get());
        assertFalse(confirm.isShowing());

        new RateAppDialog().showRatingDialog(main, false, "com.rs.roblox.shirts", "Enjoying it?", "Rate us.", "Rate");
        Dialog rating = driver.dialog();
        assertEquals("Rate", text(rating, R.id.tv_btn_confirm_action_rate_app));
        assertEquals(View.VISIBLE, rating.findViewById(R.id.layout_close_action).getVisibility());
        rating.onBackPressed();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.btn_close_dialog).performClick();
        assertFalse(rating.isShowing());

        // Two dialogs up at once: each button closes its own dialog.
        new RateAppDialog().showRatingDialog(main, false, "com.rs.roblox.shirts", "Enjoying it?", "Rate us.", "Rate");
        Dialog under = driver.dialog();
        // The confirm dialog shown second is what driver.dialog() returns now, so under and over
        // are two distinct dialogs.
        new RateAppDialog().showConfirmDialog(main, "No connection", "Try again.", "Retry", accepted::incrementAndGet);
        Dialog over = driver.dialog();
        under.findViewById(R.id.btn_close_dialog).performClick();
        assertFalse(under.isShowing());
        assertTrue(over.isShowing());
        over.findViewById(R.id.tv_btn_confirm).performClick();
        assertFalse(over.isShowing());

        new RateAppDialog().requestReview(main);
        // The short run gives the review request time to act before the checks that it neither
        // replaced nor finished the main activity.
        driver.run(0.3, null);
        assertTrue(driver.current() == main);
        assertFalse(main.isFinishing());
    }
}
