/*
 * Shows a full-screen web page whose address comes from the shared app preferences, with back,
 * reload and close buttons around a WebView. When the launching intent has inter set to true, the
 * close button stays hidden behind a ten-second countdown. Otherwise the close button shows at
 * once. While the screen is open it clears the shared isOpenAdAllowed flag, and only the close
 * button sets it back before finishing. Page loads drive the toolbar: each start shows the URL,
 * recolours the back arrow and shows the progress bar, and each finish hides the bar.
 */
package com.rs.roblox.shirts.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import app.binding.MediaItemBinding;
import app.prefs.AppPrefs;
import com.rs.roblox.shirts.R;

import java.util.Objects;

public class BrowserActivity extends AppCompatActivity {
    MediaItemBinding binding;
    private CountDownTimer countDownTimer;

    /**
     * Pads the root by the combined system-bar and display-cutout insets, because edge-to-edge
     * drawing would otherwise place content under the status and navigation bars; the insets are
     * returned unchanged so child views still receive them.
     */
    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onCloseClicked(View view) {
        // Allows app-open ads again before finishing: the user dismissed the browser.
        app.AppState.isOpenAdAllowed = true;
        finish();
    }

    private void reloadPage(View view) {
        binding.webView.reload();
    }

    /**
     * Hides the close button and shows a numeric label until the timer ends, then swaps them back;
     * the timer is kept in a field so onDestroy can cancel it.
     */
    public void showCountdown(int duration) {
        this.binding.thumbnailView.setVisibility(View.GONE);
        this.binding.titleView.setVisibility(View.VISIBLE);
        // The extra 1000 ms makes the first tick, which arrives just under the full span, read the
        // full duration: for 10 it starts near 10999 ms and shows 10, then counts down once a
        // second.
        countDownTimer = new CountDownTimer((duration * 1000L) + 1000L, 1000L) {
            public void onFinish() {
                binding.thumbnailView.setVisibility(View.VISIBLE);
                binding.titleView.setVisibility(View.GONE);
            }

            public void onTick(long millisUntilFinished) {
                // Whole seconds left, wrapped below 60: a 75-second countdown would first show 15.
                int i = ((int) (millisUntilFinished / 1000L)) % 60;
                binding.titleView.setText(String.valueOf(i));
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so with no page history the back key does nothing and the
        // screen can only be left through the close button.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.binding = MediaItemBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> applyWindowInsets(v, insets));
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        getWindow().setStatusBarColor(getColor(R.color.statusBar));
        // Holds back app-open ads while the page is open, so an earlier close does not carry over.
        app.AppState.isOpenAdAllowed = false;
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(this);
        }
        String game = RSSR_WelcomeActivity.preferences.getAppGames();
        this.binding.previewView1.setOnClickListener(v -> onBackClicked(v));
        this.binding.thumbnailView.setOnClickListener(v -> onCloseClicked(v));
        // Throws if the inter extra is absent; any value other than true, in any letter case,
        // skips the countdown.
        if (Objects.requireNonNull(getIntent().getStringExtra("inter")).equalsIgnoreCase("true")) {
            showCountdown(10);
        } else {
            this.binding.thumbnailView.setVisibility(View.VISIBLE);
            this.binding.titleView.setVisibility(View.GONE);
        }
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        // The start address is the stored game value; a null value throws here instead of loading
        // nothing.
        this.binding.webView.loadUrl(Objects.requireNonNull(game));
        this.binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.subtitleView.setText(url);
                // Checked when a load starts, so the tint reflects the history that exists before
                // the new page is added.
                if (binding.webView.canGoBack()) {
                    binding.previewView1.setImageTintList(getColorStateList(R.color.backEnabled));
                } else {
                    binding.previewView1.setImageTintList(getColorStateList(R.color.backDisabled));
                }
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        });
        this.binding.previewView2.setOnClickListener(v -> reloadPage(v));
        this.binding.webView.setSoundEffectsEnabled(true);
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.binding.webView.getSettings().setGeolocationEnabled(true);
        this.binding.webView.getSettings().setDatabaseEnabled(true);
        this.binding.webView.getSettings().setLoadsImagesAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);
        this.binding.webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        this.binding.webView.getSettings().setDomStorageEnabled(true);
        this.binding.webView.getSettings().setDatabaseEnabled(true);
        this.binding.webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Serves cached copies even when they have expired, and uses the network only when nothing
        // is cached.
        this.binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        this.binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        this.binding.webView.getSettings().setUseWideViewPort(true);
        this.binding.webView.getSettings().setSaveFormData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep this screen and its views until it ends.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
