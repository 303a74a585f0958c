/*
 * Shows a fixed list of five languages and saves the tapped one. On the done icon it either
 * continues first-run routing to the intro or main screen, or simply closes when opened from
 * Settings. The choice takes effect for screens created afterwards, because BaseActivity applies
 * the saved code in attachBaseContext; this screen itself is not recreated. A native ad is loaded
 * into a panel below the list when ads are on, nothing is purchased and the library flag is set;
 * otherwise the panel is hidden.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import ads.NativeAdLoader;

import app.adapter.LanguageAdapter;
import app.binding.ListItemBinding;
import app.prefs.AppPrefs;
import app.shirts.AnalyticsLogger;

import base.BaseActivity;

import model.LanguageModel;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Language list. A tap stores the language; the done icon continues the first-run flow
 * (screenType false) or returns to Settings (screenType true).
 */
public class RSSR_LanguageActivity extends BaseActivity {
    ListItemBinding binding;
    /**
     * True when opened from Settings and false on the first run, read from the intent's screenType
     * extra with false as the default.
     */
    boolean screenType;

    private static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * Stores the display label and code together so the two cannot disagree, and raises the same
     * flag that done raises.
     */
    private void onLanguageSelected(String label, String code) {
        RSSR_WelcomeActivity.preferences.setAppLanguageTitle(label);
        RSSR_WelcomeActivity.preferences.setAppLanguageCode(code);
        RSSR_WelcomeActivity.preferences.setLanguage(Boolean.TRUE);
    }

    /**
     * The first run goes on as the splash routes: intro when not seen yet, else main. The stored
     * code defaults to English, so done without a tap keeps English as the choice.
     */
    private void onDoneClicked(View view) {
        // From Settings, done only closes this screen, with no routing and no flag write.
        if (screenType) {
            finish();
            return;
        }
        // Raised here as well, so the flag is set even when no row was tapped.
        RSSR_WelcomeActivity.preferences.setLanguage(Boolean.TRUE);
        Intent nextIntent;
        // TRUE means the intro was already seen; null or FALSE sends the user to the intro.
        if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getIntroScreen())) {
            AnalyticsLogger.instance.logEvent(this, "main_screen_open");
            nextIntent = new Intent(this, RSSR_MainActivity.class);
        } else {
            AnalyticsLogger.instance.logEvent(this, "intro_screen_open");
            nextIntent = new Intent(this, RSSR_IntroActivity.class);
        }
        // No animation on the way in (the flag) or out (overridePendingTransition), and finish
        // drops this screen from the back stack.
        nextIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(nextIntent);
        overridePendingTransition(0, 0);
        finish();
    }

    private void setupList() {
        ArrayList languages = new ArrayList();
        languages.add(new LanguageModel("English", "English", "en", R.drawable.flag_english));
        languages.add(new LanguageModel("Español", "Spanish", "es", R.drawable.flag_spanish));
        languages.add(new LanguageModel("Français", "French", "fr", R.drawable.flag_french));
        languages.add(new LanguageModel("Deutsch", "German", "de", R.drawable.flag_german));
        languages.add(new LanguageModel("Português", "Portuguese", "pt", R.drawable.flag_portuguese));

        binding.list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the stored code along with the list and reports taps through
        // onLanguageSelected.
        binding.list.setAdapter(new LanguageAdapter(this, RSSR_WelcomeActivity.preferences.getAppLanguageCode(), languages, this::onLanguageSelected));
        binding.image.setOnClickListener(this::onDoneClicked);
    }

    private void setupAds() {
        // All three must hold: ads on, no purchase, and the library native flag exactly TRUE.
        if (RSSR_WelcomeActivity.preferences.getAppAds() && !RSSR_WelcomeActivity.preferences.getPurchasing()
                && Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getInAppLibraryNativeAds())) {
            // Created here if missing, since on the first run this screen opens before
            // RSSR_MainActivity, which also creates it.
            if (RSSR_WelcomeActivity.nativeAdLoader == null) {
                RSSR_WelcomeActivity.nativeAdLoader = new NativeAdLoader();
            }
            // requireNonNull throws at once if no first native ad id is stored.
            RSSR_WelcomeActivity.nativeAdLoader.loadAd(this, Objects.requireNonNull(RSSR_WelcomeActivity.preferences.getNativeAdsOne()), binding.frame, R.layout.native_ad_loading, new NativeAdLoader.LoadCallback() {
                @Override
                public void onSuccess(String message) {
                    Log.e("LanguageActivity", "onAdLoaded: " + message);
                    RSSR_WelcomeActivity.nativeAdLoader.showAd(RSSR_LanguageActivity.this, binding.frame, R.layout.native_ad_primary, R.layout.native_ad_secondary, new NativeAdLoader.ShowCallback() {
                        @Override
                        public void onShown(String message) {
                            Log.e("LanguageActivity", "onAdShowed: " + message);
                        }

                        @Override
                        public void onShowFailed(String error) {
                            // A failed show or load hides the whole ad panel so no empty space is
                            // left.
                            binding.panel.setVisibility(View.GONE);
                            Log.e("LanguageActivity", "onAdFailedToShow: " + error);
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    binding.panel.setVisibility(View.GONE);
                    Log.e("LanguageActivity", "onAdFailed: " + error);
                }
            });
        } else {
            // This screen has no in-house block, so without a library native ad the ad panel is
            // hidden.
            binding.panel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ListItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), RSSR_LanguageActivity::applyWindowInsets);
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);
        getWindow().setStatusBarColor(getColor(R.color.statusBar));

        // Must exist before setupList, which reads the stored code, and before any tap writes
        // through it.
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(this);
        }
        screenType = getIntent().getBooleanExtra("screenType", false);
        setupList();
        setupAds();
    }
}
