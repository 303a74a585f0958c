/*
 * Runs the first-launch intro as a ViewPager fed by IntroPagerAdapter, with a dots indicator that
 * follows the pager. onPageSelected updates currentPage, and both adapter callbacks use it to pick
 * the next page. Skipping from index 3 and pressing back both lead to openMainActivity, which
 * marks the intro as seen in the shared preferences, opens RSSR_MainActivity and finishes this
 * screen.
 */
package com.rs.roblox.shirts.activity;

import com.rs.roblox.shirts.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.ViewPager;

import app.adapter.IntroPagerAdapter;

import app.binding.SliderHeaderBinding;

import app.prefs.AppPrefs;

import app.shirts.AnalyticsLogger;

public class RSSR_IntroActivity extends AppCompatActivity {
    SliderHeaderBinding binding;
    IntroPagerAdapter pagerAdapter;
    /**
     * Mirrors the selected pager index. It starts at 0 to match the pager's first page and is
     * updated only in onPageSelected.
     */
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        binding = SliderHeaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);
        getWindow().setStatusBarColor(getColor(R.color.statusBar));

        setupPager();
    }

    private void setupPager() {
        // Created here if missing, because onPageSelected and openMainActivity read it without a
        // null check.
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(this);
        }

        pagerAdapter = new IntroPagerAdapter(this, binding, new IntroPagerAdapter.OnIntroActionListener() {
            @Override
            public void onSkip() {
                // Index 3 counts as the last page. Example: skipping on page 1 moves to page 2,
                // while skipping on page 3 leaves the intro.
                if (currentPage == 3) {
                    openMainActivity();
                } else {
                    binding.viewPager.setCurrentItem(currentPage + 1);
                }
            }

            @Override
            public void onGetStarted() {
                // Always moves forward one page and never leaves the intro by itself.
                binding.viewPager.setCurrentItem(currentPage + 1);
            }
        });

        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Page index 2 can hold an ad. The dots are hidden unless that page ended up with
                // no full-screen ad, so they do not overlap it.
                if (position == 2) {
                    // The ads flag, the purchase flag and the adapter's own record of whether a
                    // full-screen ad appeared are all read at the moment the page is selected.
                    if (RSSR_WelcomeActivity.preferences.getAppAds() && !RSSR_WelcomeActivity.preferences.getPurchasing() && !pagerAdapter.getNoFullScreenAd()) {
                        binding.dotsIndicator.setVisibility(View.GONE);
                    } else {
                        binding.dotsIndicator.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.dotsIndicator.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.dotsIndicator.setViewPager(binding.viewPager);
    }

    /**
     * Back never returns to an earlier screen. It logs the event and leaves the intro the same way
     * the final skip does.
     */
    @Override
    public void onBackPressed() {
        AnalyticsLogger.instance.logEvent(this, "intro_back_btn_click");
        openMainActivity();
    }

    /**
     * The intro is marked as seen before the main screen starts. finish() removes this screen so
     * that back from the main screen does not return to it, and NO_ANIMATION skips the transition.
     */
    private void openMainActivity() {
        RSSR_WelcomeActivity.preferences.setIntroScreen(true);

        AnalyticsLogger.instance.logEvent(this, "main_screen_open");
        Intent mainIntent = new Intent(this, RSSR_MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainIntent);
        finish();
    }
}
