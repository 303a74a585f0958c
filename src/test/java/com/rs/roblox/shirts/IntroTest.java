package com.rs.roblox.shirts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rs.roblox.shirts.activity.RSSR_IntroActivity;
import com.rs.roblox.shirts.activity.RSSR_MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After Language the splash routes to the intro: four pages with dots and native ads; skip
 * turns the page and on the last page marks the intro seen and opens Main; in full-screen ad mode
 * page three's get started turns the page once its ad shows.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private AppDriver driver;
    private Activity intro;
    private ViewPager pager;

    @Before
    public void start() throws Exception {
        driver = new AppDriver().startBackend();
        // With the language already chosen, a first run goes from the splash to the intro.
        driver.prefs().setLanguage(true);
        driver.launch();
        // Allows up to 15 s of app time for the splash and its ads.
        intro = driver.run(15, RSSR_IntroActivity.class);
        assertTrue(intro instanceof RSSR_IntroActivity);
        pager = intro.findViewById(R.id.viewPager);
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void skipTurnsTheFourPagesAndTheLastMarksTheIntroSeen() {
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.dotsIndicator).getVisibility());
        // Waits up to 1 s for the page's native ad before turning pages.
        assertTrue(driver.runUntil(() -> driver.texts().contains("Test ad headline"), 1));
        // Pages are 0 to 3, so three skips reach the last page.
        for (int page = 1; page <= 3; page++) {
            driver.clickText("Skip");
            assertEquals(page, pager.getCurrentItem());
        }
        // Turning pages does not mark the intro seen; only skip on the last page does.
        assertFalse(driver.prefs().getIntroScreen());

        assertTrue(driver.clickText("Skip") instanceof RSSR_MainActivity);
        assertTrue(intro.isFinishing());
        assertTrue(driver.prefs().getIntroScreen());
    }

    @Test
    public void getStartedTurnsThePageOnceTheFullScreenAdShows() {
        // A remote config with the full-screen intro ad; page three is built when page two shows.
        driver.prefs().setIntroScreenFullNativeAds(true);
        driver.clickText("Skip");
        driver.clickText("Skip");
        assertEquals(2, pager.getCurrentItem());
        // On page index 2 in full-screen mode, the dots are hidden.
        assertEquals(View.GONE, intro.findViewById(R.id.dotsIndicator).getVisibility());

        // The label comes from resources, so the lookup works in any locale.
        driver.clickText(driver.app.getString(R.string.get_started));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.dotsIndicator).getVisibility());
        assertFalse(driver.prefs().getIntroScreen());
    }
}
