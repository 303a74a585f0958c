/*
 * Home screen that sets up the shared managers, the optional banner slider, the ad footer and the
 * tap targets in onCreate, then checks on every onResume whether an interstitial is due. Each
 * category panel opens RSSR_CategoryActivity with a title and path taken from string resources.
 * The interstitial shown on resume is the one already loaded in the shared InterstitialAdManager,
 * and each show attempt starts another load so the next due moment has an ad ready. All ad
 * decisions read the shared AppPrefs, so ads off or a recorded purchase turns off both the footer
 * ad and the interstitial.
 */
package com.rs.roblox.shirts.activity;

import com.rs.roblox.shirts.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import ads.InterstitialAdManager;
import ads.NativeAdLoader;

import app.adapter.ImagePagerAdapter;
import app.binding.MainScreenBinding;
import app.prefs.AppPrefs;
import app.prefs.CounterPrefs;
import app.shirts.AnalyticsLogger;
import app.shirts.ApiClient;

import base.BaseActivity;

import java.util.Objects;

/**
 * Main screen: the banner slider, five categories, search and settings, with the native ad or the
 * in-house block at the bottom. The interstitial is shown here whenever the timer marks it due.
 */
public class RSSR_MainActivity extends BaseActivity {
    /**
     * View binding for the main layout, set in onCreate before setup runs.
     */
    MainScreenBinding binding;

    /**
     * Pads the root by the system bars and display cutout, needed once edge-to-edge is on.
     */
    private static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * Creates each shared manager on RSSR_WelcomeActivity only if it is still null, so existing
     * instances are reused and every later call here finds a non-null one.
     */
    private void initManagers() {
        if (RSSR_WelcomeActivity.interstitialAdManager == null) {
            RSSR_WelcomeActivity.interstitialAdManager = new InterstitialAdManager();
        }
        if (RSSR_WelcomeActivity.nativeAdLoader == null) {
            RSSR_WelcomeActivity.nativeAdLoader = new NativeAdLoader();
        }
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(this);
        }
        if (RSSR_WelcomeActivity.counterPrefs == null) {
            RSSR_WelcomeActivity.counterPrefs = new CounterPrefs(this);
        }
        if (RSSR_WelcomeActivity.apiClient == null) {
            RSSR_WelcomeActivity.apiClient = new ApiClient();
        }
    }

    /**
     * Both strings are resolved here and sent as the title and path extras that
     * RSSR_CategoryActivity reads in its onCreate.
     */
    private void openCategory(int titleRes, int pathRes) {
        AnalyticsLogger.instance.logEvent(this, "category_screen_open");
        Intent intent = new Intent(this, RSSR_CategoryActivity.class);
        intent.putExtra("title", getString(titleRes));
        intent.putExtra("path", getString(pathRes));
        startActivity(intent);
    }

    private void openSearch(View view) {
        AnalyticsLogger.instance.logEvent(this, "search_screen_open");
        startActivity(new Intent(this, RSSR_SearchActivity.class));
    }

    private void openSettings(View view) {
        AnalyticsLogger.instance.logEvent(this, "setting_screen_open");
        startActivity(new Intent(this, RSSR_SettingActivity.class));
    }

    /**
     * Tap target of the in-house block: opens BrowserActivity with inter "false" and no animation,
     * then logs the click.
     */
    private void openBrowserAd(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("inter", "false");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        AnalyticsLogger.instance.logEventWithValue(this, "custom_native", "on_click_open");
    }

    /**
     * The slider shows the banners the splash stored, only while the config's app_banner flag is
     * on.
     */
    private void setupBanner() {
        // Boolean.TRUE.equals treats a null flag as off.
        if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getAppBanner())) {
            binding.card.setVisibility(View.VISIBLE);
            // The pager takes the banner list stored in counterPrefs.
            binding.pager.setAdapter(new ImagePagerAdapter(this, RSSR_WelcomeActivity.counterPrefs.getAppBanners()));
        } else {
            binding.card.setVisibility(View.GONE);
        }
    }

    private void setupClickListeners() {
        binding.avatar.setOnClickListener(this::openSettings);
        binding.bottomPanel.setOnClickListener(this::openSearch);
        // Each of the five panels maps to its own pair of title and path strings.
        binding.firstPanel.setOnClickListener(v -> openCategory(R.string.categoryOneTitle, R.string.categoryOnePath));
        binding.secondPanel.setOnClickListener(v -> openCategory(R.string.categoryTwoTitle, R.string.categoryTwoPath));
        binding.thirdPanel.setOnClickListener(v -> openCategory(R.string.categoryThreeTitle, R.string.categoryThreePath));
        binding.fourthPanel.setOnClickListener(v -> openCategory(R.string.categoryFourTitle, R.string.categoryFourPath));
        binding.fifthPanel.setOnClickListener(v -> openCategory(R.string.categoryFiveTitle, R.string.categoryFivePath));
    }

    /**
     * Either the native ad fills overlay, or the in-house block (toolbar) is shown instead. With
     * ads off or a purchase recorded, the whole footer row is hidden.
     */
    private void setupAds() {
        // Hiding footer covers both the toolbar block and the overlay.
        if (!RSSR_WelcomeActivity.preferences.getAppAds() || RSSR_WelcomeActivity.preferences.getPurchasing()) {
            binding.footer.setVisibility(View.GONE);
            return;
        }
        // Null or FALSE selects the in-house block.
        if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getInAppLibraryNativeAds())) {
            binding.toolbar.getRoot().setVisibility(View.GONE);
            binding.overlay.setVisibility(View.VISIBLE);
            // requireNonNull throws at once if no second native ad id is stored.
            RSSR_WelcomeActivity.nativeAdLoader.loadAd(this, Objects.requireNonNull(RSSR_WelcomeActivity.preferences.getNativeAdsTwo()), binding.overlay, R.layout.native_ad_loading, new NativeAdLoader.LoadCallback() {
                @Override
                public void onSuccess(String message) {
                    Log.e("MainActivity", "onAdLoaded: " + message);
                    RSSR_WelcomeActivity.nativeAdLoader.showAd(RSSR_MainActivity.this, binding.overlay, R.layout.native_ad_primary, R.layout.native_ad_secondary, new NativeAdLoader.ShowCallback() {
                        @Override
                        public void onShown(String message) {
                            Log.e("MainActivity", "onAdShowed: " + message);
                        }

                        @Override
                        public void onShowFailed(String error) {
                            // Show failure and load failure both hide the whole footer row.
                            binding.footer.setVisibility(View.GONE);
                            Log.e("MainActivity", "onAdFailedToShow: " + error);
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    binding.footer.setVisibility(View.GONE);
                    Log.e("MainActivity", "onAdFailed: " + error);
                }
            });
        } else {
            binding.toolbar.getRoot().setVisibility(View.VISIBLE);
            binding.overlay.setVisibility(View.GONE);
            binding.toolbar.content.setOnClickListener(this::openBrowserAd);
        }
    }

    private void loadInterstitialAd() {
        // Loads the next interstitial into the shared manager using the second interstitial id;
        // the callbacks only log.
        RSSR_WelcomeActivity.interstitialAdManager.loadInterstitial(this, RSSR_WelcomeActivity.preferences.getInterstitialAdsTwo(), new InterstitialAdManager.AdLoadCallback() {
            @Override
            public void onLoadSucceeded(String message) {
                Log.e("MainActivity", "onAdLoaded: " + message);
            }

            @Override
            public void onLoadFailed(String error) {
                Log.e("MainActivity", "onAdFailed: " + error);
            }
        });
    }

    /**
     * Shows the loaded interstitial (first the one the splash preloaded) once the timer has raised
     * the due flag, then requests the next one.
     */
    private void showInterstitialWhenDue() {
        // All four must hold: ads on, no purchase, the library interstitial flag TRUE, and the due
        // flag interstitialPending raised.
        if (RSSR_WelcomeActivity.preferences.getAppAds() && !RSSR_WelcomeActivity.preferences.getPurchasing()
                && Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getInAppLibraryInterstitialAds()) && RSSR_WelcomeActivity.interstitialPending) {
            RSSR_WelcomeActivity.interstitialAdManager.showInterstitial(this, new InterstitialAdManager.AdShowCallback() {
                @Override
                public void onShowSucceeded(String message) {
                    Log.e("MainActivity", "onAdShowed: " + message);
                    // Clears the due flag and zeroes startCount, so no further show happens until
                    // the flag is raised again.
                    RSSR_WelcomeActivity.interstitialPending = false;
                    RSSR_WelcomeActivity.startCount = 0;
                    // A shown interstitial is used up, so the next one is requested right away.
                    loadInterstitialAd();
                }

                @Override
                public void onShowFailed(String error) {
                    Log.e("MainActivity", "onAdFailedToShow: " + error);
                    // The due flag stays raised, so the next onResume tries again with whatever
                    // this load brings.
                    loadInterstitialAd();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = MainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), RSSR_MainActivity::applyWindowInsets);
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);
        getWindow().setStatusBarColor(getColor(R.color.statusBar));

        // initManagers must run first, since the banner and ad setup read preferences,
        // counterPrefs and nativeAdLoader.
        initManagers();
        setupBanner();
        setupAds();
        setupClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from a category, search or settings screen can
        // bring the interstitial.
        showInterstitialWhenDue();
    }
}
