/*
 * Forces the config's version.app_update to "true" before launch and checks the splash's blocking
 * dialog. Its title, text and button come from the stored update prefs, the close row is hidden
 * and it can't be cancelled. Five seconds later the history still stops at Splash, and the button
 * sends an ACTION_VIEW intent for this package's store page, taken from the driver's list of
 * outgoing intents.
 */
package com.rs.roblox.shirts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rs.roblox.shirts.activity.RSSR_SplashActivity;
import com.rs.roblox.shirts.activity.RSSR_WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** With app_update "true" the splash shows the blocking update dialog; its button opens the store. */
@RunWith(RobolectricTestRunner.class)
public class SplashUpdateGateTest {
    private AppDriver driver;

    @Before
    public void start() throws Exception {
        driver = new AppDriver().startBackend();
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void anUpdateBlocksTheSplashWithADialogWhoseButtonOpensTheStore() {
        // Set before launch, so the config the splash fetches already carries the flag.
        driver.backend().setConfigValue("version", "app_update", "true");
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.dialog() != null && driver.dialog().isShowing(), 15));
        Dialog dialog = driver.dialog();
        // Compared with the stored prefs rather than the JSON, so the dialog and AppPrefs must
        // agree.
        assertEquals(driver.prefs().getAppUpdateTitle(), text(dialog, R.id.tv_dialog_title_content));
        assertEquals(driver.prefs().getAppUpdateDescription(), text(dialog, R.id.tv_dialog_content));
        assertEquals(driver.prefs().getAppUpdateButton(), text(dialog, R.id.tv_btn_confirm_action_rate_app));
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_close_action).getVisibility());
        // A non-cancelable dialog can't be dismissed by back or an outside touch, so the user can
        // only take the update.
        assertFalse(shadowOf(dialog).isCancelable());

        // Past the splash's 4 s: nothing moves on.
        driver.run(5, null);
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList(RSSR_WelcomeActivity.class, RSSR_SplashActivity.class), driver.history);

        dialog.findViewById(R.id.tv_btn_confirm_action_rate_app).performClick();
        driver.run(0.2, null);
        // The last outgoing intent is the one from this click; an empty list makes get(-1) throw
        // IndexOutOfBoundsException.
        Intent store = driver.external.get(driver.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.rs.roblox.shirts", store.getDataString());
    }

    private static String text(Dialog dialog, int id) {
        // Throws if the id is absent from the dialog or is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
