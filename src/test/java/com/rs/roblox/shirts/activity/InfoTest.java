/*
 * Reaches Info through the main screen's avatar and the second settings row. It checks the text
 * against the string resource and checks that the back icon makes Settings current again.
 */
package com.rs.roblox.shirts.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.rs.roblox.shirts.AppDriver;
import com.rs.roblox.shirts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Info shows the info text; its back icon returns. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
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
    public void infoTextAndBack() {
        ((RSSR_MainActivity) driver.current()).binding.avatar.performClick();
        RSSR_SettingActivity settings = (RSSR_SettingActivity) driver.run(1, RSSR_SettingActivity.class);
        settings.binding.rowTwo.performClick();
        RSSR_InfoActivity info = (RSSR_InfoActivity) driver.run(0.5, RSSR_InfoActivity.class);
        assertEquals(info.getString(R.string.infoText), info.binding.labelText.getText().toString());
        info.binding.iconImage.performClick();
        // Uses an identity comparison: the same Settings instance must come back, so the icon
        // returns to it rather than starting a new Settings.
        assertTrue(driver.run(0.5, null) == settings);
    }
}
