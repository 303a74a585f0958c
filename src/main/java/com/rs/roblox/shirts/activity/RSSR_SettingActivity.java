/*
 * Builds the settings screen: onCreate sets up an edge-to-edge window, then fills the ad slots,
 * the title and back button, and the row click handlers, in that order. The ad slots depend on the
 * shared preferences held in RSSR_WelcomeActivity's static fields. With ads on and no purchase,
 * each slot shows either a loaded native or banner ad or a fallback tile that opens
 * BrowserActivity; with ads off, every slot is hidden. Row clicks either open another screen of
 * the app or leave for an external app (share sheet, links, email). Those external trips set
 * launchingExternal, which onPause and onResume use to clear and then restore
 * AppState.isOpenAdAllowed.
 */
package com.rs.roblox.shirts.activity;

import com.rs.roblox.shirts.R;

import android.annotation.SuppressLint;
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

import app.binding.MainItemBinding;
import app.prefs.AppPrefs;
import app.rating.LinkOpener;
import app.shirts.AnalyticsLogger;

import ads.BannerAdLoader;
import ads.NativePreloadLoader;

import base.BaseActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.AppState;

import java.util.Objects;

public class RSSR_SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View binding inflated in onCreate; every setup method and ad callback reaches its views
     * through it, so none of them may run before onCreate assigns it.
     */
    MainItemBinding binding;
    /**
     * True from an external-launch click until the next onResume; onPause and onResume read it so
     * that AppState.isOpenAdAllowed is toggled only around those trips.
     */
    boolean launchingExternal = false;


    /**
     * Pads the root by the union of system-bar and display-cutout insets, so content clears them
     * once EdgeToEdge.enable draws under the bars; for example, a 24px status bar and a 48px
     * navigation bar give padding (0, 24, 0, 48). The insets are returned unconsumed, so child
     * views still receive them.
     */
    private static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }


    /**
     * Fallback for the native ad slot: opens BrowserActivity with extra "inter" set to "false",
     * then logs the click under "custom_native".
     */
    private void openBrowserFromAd(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("inter", "false");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        AnalyticsLogger.instance.logEventWithValue(this, "custom_native", "on_click_open");
    }

    /**
     * Fallback for the banner slot; it uses the same intent, flags and analytics event as
     * openBrowserFromAd.
     */
    private void openBrowserFromNativeAd(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("inter", "false");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        AnalyticsLogger.instance.logEventWithValue(this, "custom_native", "on_click_open");
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    // ================= ADS =================

    private void setupAds() {
        // The static prefs are rebuilt here when they are null, so the checks below never
        // dereference null.
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(this);
        }

        // Ads appear only when the ads flag is on and getPurchasing() is false; otherwise the
        // outer else hides every ad slot and fallback tile.
        if (RSSR_WelcomeActivity.preferences.getAppAds() && !RSSR_WelcomeActivity.preferences.getPurchasing()) {

            // Boolean.TRUE.equals treats a null setting as false, which selects the fallback tile.
            if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getInAppLibraryNativeAds())) {
                this.binding.adContainer.setVisibility(View.VISIBLE);
                this.binding.rightItem.getRoot().setVisibility(View.GONE);

                NativePreloadLoader nativeLoader = new NativePreloadLoader();

                // The loading layout fills the container until onLoaded replaces it.
                this.binding.adContainer.setLoadingLayout(this, R.layout.native_ad_loading);

                // Objects.requireNonNull throws NullPointerException at once if no native ad unit
                // is configured.
                nativeLoader.load(
                        this,
                        Objects.requireNonNull(RSSR_WelcomeActivity.preferences.getNativeAdsFour()),
                        new NativePreloadLoader.LoadCallback() {
                            @Override
                            public void onLoaded(NativeAd nativeAd, String adType) {
                                Log.e("SettingActivity", "onAdLoaded: " + adType);
                                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_layout, binding.adContainer, false);

                                // The asset views are registered on the NativeAdView before it is
                                // populated, so the icon, headline, body and call-to-action
                                // children are known when the ad is bound.
                                adView.setIconView(adView.findViewById(R.id.adIcon));
                                adView.setHeadlineView(adView.findViewById(R.id.adHeadline));
                                adView.setBodyView(adView.findViewById(R.id.adBody));
                                adView.setCallToActionView(adView.findViewById(R.id.adCallToAction));

                                binding.adContainer.populateNativeAd(nativeAd, adView);
                                // Clearing after population removes the loading layout, leaving
                                // the ad view as the only child.
                                binding.adContainer.removeAllViews();
                                binding.adContainer.addView(adView);
                            }

                            @Override
                            public void onError(String error) {
                                Log.e("SettingActivity", "onAdFailed: " + error);
                                // On failure the whole header is hidden rather than left showing
                                // the loading layout.
                                binding.header.setVisibility(View.GONE);
                            }
                        }
                );
            } else {
                // With library native ads off, the right tile takes the native slot's place and
                // opens the browser fallback.
                this.binding.rightItem.getRoot().setVisibility(View.VISIBLE);
                this.binding.adContainer.setVisibility(View.GONE);
                this.binding.rightItem.getRoot().setOnClickListener(view -> RSSR_SettingActivity.this.openBrowserFromAd(view));
            }

            // Banner Ads
            if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getInAppLibraryBannerAds())) {
                // Banner mode shows the content area and rowEight and hides the left fallback
                // tile; a later banner error hides the content area again.
                binding.content.setVisibility(View.VISIBLE);
                binding.rowEight.setVisibility(View.VISIBLE);
                binding.leftItem.getRoot().setVisibility(View.GONE);
                // The static loader is created lazily for the same process-recreation reason as the
                // prefs.
                if (RSSR_WelcomeActivity.bannerAdLoader == null) {
                    RSSR_WelcomeActivity.bannerAdLoader = new BannerAdLoader();
                }
                // The loader gets the progress frame, the target frame and the banner_ad_loading
                // layout; requireNonNull fails fast when no banner unit is set.
                RSSR_WelcomeActivity.bannerAdLoader.showBannerAd(
                        this, Objects.requireNonNull(RSSR_WelcomeActivity.preferences.getBannerAdsThree()), binding.progressFrame, binding.frame, R.layout.banner_ad_loading,
                        new BannerAdLoader.BannerCallback() {
                            @Override
                            public void onError(String error) {
                                Log.e("SettingActivity", "onAdFailedToShow: " + error);
                                binding.content.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoaded(String adType) {
                                Log.e("SettingActivity", "onAdShowed: " + adType);
                            }

                            @Override
                            public void onClicked() {
                            }

                            @Override
                            public void onClosed() {
                            }
                        }
                );
            } else {
                // Without banners, the content area stays visible but holds only the left fallback
                // tile.
                binding.content.setVisibility(View.VISIBLE);
                binding.rowEight.setVisibility(View.GONE);
                binding.leftItem.getRoot().setVisibility(View.VISIBLE);

                binding.leftItem.getRoot().setOnClickListener(view -> RSSR_SettingActivity.this.openBrowserFromNativeAd(view));
            }

        } else {
            // With ads off or purchased, every ad view and both fallback tiles are hidden, while
            // content keeps its layout visibility.
            this.binding.header.setVisibility(View.GONE);
            this.binding.adContainer.setVisibility(View.GONE);
            this.binding.rightItem.getRoot().setVisibility(View.GONE);
            binding.rowEight.setVisibility(View.GONE);
            binding.leftItem.getRoot().setVisibility(View.GONE);
        }
    }

    // ================= CLICK LISTENERS =================

    private void setupClickListeners() {
        this.binding.rowFour.setOnClickListener(this);
        this.binding.rowSix.setOnClickListener(this);
        this.binding.rowOne.setOnClickListener(this);
        this.binding.rowThree.setOnClickListener(this);
        this.binding.rowFive.setOnClickListener(this);
        this.binding.rowSeven.setOnClickListener(this);
        this.binding.rowTwo.setOnClickListener(this);
        // The subtitle is the versionLabel string followed by " : 1.0.5".
        this.binding.subtitleText.setText(getString(R.string.versionLabel) + " : 1.0.5");
    }

    private void setupBackButton() {
        this.binding.titleText.setText(R.string.settingsTitle);
        // The header image acts as the back button and goes through onBackPressed.
        this.binding.image.setOnClickListener(view -> onBackClicked(view));
    }

    // ================= CLICK HANDLER =================

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        Intent intent;

        // Dispatch by view id: the row-one id skips the nested block and opens the language
        // screen; rows two and seven fall through to the shared startActivity; rows three to six
        // launch and return; any other id does nothing.
        int id = view.getId();
        if (id != R.id.mainRowOne) {
            if (id != R.id.mainRowTwo) {
                if (id == R.id.mainRowThree) {
                    // Set before launching, so the following onPause disables the open-ad flag
                    // while the share sheet is in front.
                    launchingExternal = true;
                    // The shared link is the Play Store details URL built from the package name in
                    // a fresh AppPrefs.
                    new LinkOpener().shareApp(this, getString(R.string.shareTitle), getString(R.string.shareMessage), "http://play.google.com/store/apps/details?id=" + new AppPrefs(this).getAppPackage());
                    return;
                } else if (id == R.id.mainRowFour) {
                    launchingExternal = true;
                    new LinkOpener().openUrl(this, new AppPrefs(this).getAppStore());
                    return;
                } else if (id == R.id.mainRowFive) {
                    launchingExternal = true;
                    new LinkOpener().openUrl(this, new AppPrefs(this).getAppPrivacy());
                    return;
                } else if (id == R.id.mainRowSix) {
                    launchingExternal = true;
                    new LinkOpener().openUrl(this, new AppPrefs(this).getAppTerms());
                    return;
                } else if (id != R.id.mainRowSeven) {
                    return;
                } else {
                    // Feedback email: an ACTION_SEND addressed to the configured app email,
                    // wrapped in a chooser titled "Send mail...".
                    launchingExternal = true;
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/email");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{new AppPrefs(this).getAppEmail()});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Send Feedback");
                    intent.putExtra(Intent.EXTRA_TEXT, "Dear, ");
                    intent = Intent.createChooser(intent, "Send mail...");
                }
            } else {
                // The info screen is in-app, so launchingExternal stays false for this path.
                AnalyticsLogger.instance.logEvent(this, "setting_info_click");
                AnalyticsLogger.instance.logEvent(this, "info_screen_open");
                intent = new Intent(this, RSSR_InfoActivity.class);
            }
            startActivity(intent);
            return;

        }

        // If no language was ever chosen, English ("en") is stored as the default before the
        // language screen opens; preferences is non-null here because setupAds ran in onCreate
        // before any click could arrive.
        if (RSSR_WelcomeActivity.preferences.getAppLanguageCode() == null) {
            RSSR_WelcomeActivity.preferences.setAppLanguageTitle("English");
            RSSR_WelcomeActivity.preferences.setAppLanguageCode("en");
            RSSR_WelcomeActivity.preferences.setLanguage(Boolean.TRUE);
            RSSR_WelcomeActivity.preferences.setLanguageClicked(Boolean.FALSE);
        }

        AnalyticsLogger.instance.logEvent(this, "click_language_btn_setting");
        AnalyticsLogger.instance.logEvent(this, "language_screen_open");
        Intent intent2 = new Intent(this, RSSR_LanguageActivity.class);
        intent2.putExtra("screenType", true);
        // Together with overridePendingTransition(0, 0) it removes both the open and the close
        // animation.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent2);
        overridePendingTransition(0, 0);
    }

    // ================= LIFECYCLE =================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = MainItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainLayout), RSSR_SettingActivity::applyWindowInsets);
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // Light status-bar appearance is turned off, so the icons draw light over the statusBar
        // color set next.
        windowInsetsController.setAppearanceLightStatusBars(false);
        getWindow().setStatusBarColor(getColor(R.color.statusBar));

        // setupAds runs first because it creates the static prefs when they are missing, and the
        // click handler relies on them.
        setupAds();
        setupBackButton();
        setupClickListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only external trips touch the flag; in-app navigation leaves AppState.isOpenAdAllowed as
        // it was.
        if (launchingExternal) {
            AppState.isOpenAdAllowed = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from an external app resets the marker and re-enables the flag that onPause
        // cleared.
        if (launchingExternal) {
            launchingExternal = false;
            AppState.isOpenAdAllowed = true;
        }
    }
}
