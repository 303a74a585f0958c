/*
 * Entry screen that waits for ad consent before moving on. onCreate asks ConsentManager for
 * consent and also checks canRequestAds at once, so both a stored consent and the later callback
 * can reach initAds, which an AtomicBoolean lets run only once. initAds sets the MobileAds request
 * configuration and calls goToSplash. goToSplash builds the static managers, prefs and API client
 * that other screens read, clears the counter prefs, then opens RSSR_SplashActivity and finishes.
 * A consent form error shows a dialog whose confirm button restarts this activity.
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

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.ump.FormError;

import ads.AdManager;
import ads.BannerAdLoader;
import ads.InterstitialAdManager;
import ads.NativeAdLoader;

import app.binding.RootLinearBinding;
import app.prefs.AppPrefs;
import app.prefs.CounterPrefs;
import app.rating.RateAppDialog;
import app.shirts.ApiClient;
import app.shirts.ConsentManager;

import base.BaseWelcomeActivity;

import java.util.Collections;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class RSSR_WelcomeActivity extends BaseWelcomeActivity {

    /**
     * Process-wide shared state: goToSplash assigns the managers, loaders, prefs and API client,
     * and the settings screen re-creates prefs and bannerAdLoader itself when it finds them null.
     */
    public static ApiClient apiClient;
    public static AppPrefs preferences;
    public static CounterPrefs counterPrefs;
    public static int startCount;
    public static InterstitialAdManager interstitialAdManager;
    public static AdManager adManager;
    public static NativeAdLoader nativeAdLoader;
    public static BannerAdLoader bannerAdLoader;
    public static boolean interstitialPending;
    public static ScheduledExecutorService scheduler;
    RootLinearBinding binding;
    private ConsentManager consentManager;
    /**
     * Per-instance guard for initAds; getAndSet returns the previous value, so only the first
     * caller sees false even when onCreate's check and the consent callback both fire.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);


    /**
     * Pads the root by the system-bar and cutout insets and returns the insets unconsumed.
     */
    private static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    private void onConsentUpdated(FormError formError) {
        // On a form error the dialog is shown, but the canRequestAds check below still runs, so
        // startup can proceed if consent is already usable.
        if (formError != null) {
            Log.e("WelcomeActivity", formError.getErrorCode() + " :-- " + formError.getMessage());
            showConsentDialog();
        }
        if (this.consentManager.canRequestAds()) {
            initAds();
        }
    }

    private void restartWelcome() {
        Intent intent = new Intent(this, RSSR_WelcomeActivity.class);
        // The restart replaces this instance without any visible transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    // Runs at most once, even if consent is reported more than once
    private void initAds() {
        if (!this.adsInitialized.getAndSet(true)) {
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Collections.singletonList("YOUR_TEST_DEVICE_ID")).build());
            goToSplash();
        }
    }

    public void showConsentDialog() {
        // A dialog is never attached to an activity that is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            new RateAppDialog().showConfirmDialog(this, getResources().getString(R.string.CONSENT), getResources().getString(R.string.CONSENT_MSG), getResources().getString(R.string.YES), () -> RSSR_WelcomeActivity.this.restartWelcome());
        }
    }

    public void goToSplash() {
        // Each call replaces all of these shared instances with new ones.
        interstitialAdManager = new InterstitialAdManager();
        adManager = new AdManager();
        nativeAdLoader = new NativeAdLoader();
        bannerAdLoader = new BannerAdLoader();
        counterPrefs = new CounterPrefs(this);
        preferences = new AppPrefs(this);
        apiClient = new ApiClient();
        // The counters are wiped on every pass through this screen, after the fresh CounterPrefs
        // is created.
        counterPrefs.clearAll();
        Intent intent = new Intent(this, RSSR_SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = RootLinearBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainLayout), RSSR_WelcomeActivity::applyWindowInsets);
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);
        getWindow().setStatusBarColor(getColor(R.color.statusBar));
        // ConsentManager is obtained with the application context rather than this activity.
        this.consentManager = ConsentManager.getInstance(getApplicationContext());
        this.consentManager.requestConsent(this, formError -> RSSR_WelcomeActivity.this.onConsentUpdated(formError));
        if (this.consentManager.canRequestAds()) {
            initAds();
        }
    }
}
