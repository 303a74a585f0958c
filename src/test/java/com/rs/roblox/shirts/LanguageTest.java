package com.rs.roblox.shirts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.rs.roblox.shirts.activity.RSSR_IntroActivity;
import com.rs.roblox.shirts.activity.RSSR_LanguageActivity;
import com.rs.roblox.shirts.activity.RSSR_MainActivity;
import com.rs.roblox.shirts.activity.RSSR_SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.AppPrefs;

/**
 * A language picked on the first run is stored and the flow goes on to Intro and Main, whose
 * BaseActivity applies it; picked from Settings (screenType true) it returns to Settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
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
    public void aFirstRunChoiceIsStoredAndAppliedAfterIntro() {
        driver.launch();
        // Runs up to 15 s of app time and stops early once Language is current; the splash's ads
        // and timers take a few seconds before it routes.
        Activity language = driver.run(15, RSSR_LanguageActivity.class);
        assertTrue(language instanceof RSSR_LanguageActivity);

        driver.clickText("Deutsch");
        AppPrefs prefs = driver.prefs();
        assertEquals("de", prefs.getAppLanguageCode());
        assertEquals("German", prefs.getAppLanguageTitle());
        assertTrue(prefs.getLanguage());

        // Tapping listImage confirms the choice: the app starts Intro and finishes Language
        // instead of keeping it below.
        assertTrue(driver.click(R.id.listImage) instanceof RSSR_IntroActivity);
        assertTrue(language.isFinishing());
        // Back on Intro goes on to Main, which the driver follows as the next started activity;
        // the locale check below shows Main's configuration carries the stored code.
        Activity main = driver.back();
        assertTrue(main instanceof RSSR_MainActivity);
        assertTrue(prefs.getIntroScreen());
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aChoiceFromSettingsIsStoredAndReturnsToSettings() throws Exception {
        driver.laterStart().launch();
        driver.run(15, RSSR_MainActivity.class);
        assertTrue(driver.click(R.id.mainAvatar) instanceof RSSR_SettingActivity);
        Activity language = driver.click(R.id.mainRowOne);
        assertTrue(language instanceof RSSR_LanguageActivity);
        // getBooleanExtra defaults to false here, so a true answer means Settings sent the extra
        // explicitly.
        assertTrue(language.getIntent().getBooleanExtra("screenType", false));

        driver.clickText("Français");
        assertTrue(driver.click(R.id.listImage) instanceof RSSR_SettingActivity);
        assertTrue(language.isFinishing());
        assertEquals("fr", driver.prefs().getAppLanguageCode());
        // The history only grows when an activity starts, so Language being last shows that
        // Settings came back from the stack and was not started anew.
        assertEquals(RSSR_LanguageActivity.class, driver.history.get(driver.history.size() - 1));
        assertFalse(driver.history.contains(RSSR_IntroActivity.class));
    }
}
