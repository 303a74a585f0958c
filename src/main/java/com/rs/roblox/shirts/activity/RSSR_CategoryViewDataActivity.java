/*
 * Shows one skin picked from a list passed in the intent, with a two-column grid of the same list,
 * a like toggle, download, info and remove-ads buttons, and ad slots. onCreate runs in a fixed
 * order: missing shared singletons on RSSR_WelcomeActivity are created, ads are set up, the chosen
 * SkinModel is bound, the like icon is read from LikesStore, and the grid is built. A like change
 * is saved locally and sent through ApiClient, whose reply replaces the list entry and rebuilds
 * the grid. Tapping a grid item restarts this screen on that item and closes the current one.
 */
package com.rs.roblox.shirts.activity;

import app.adapter.SkinAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import app.binding.ProfileBinding;

import model.SkinModel;

import app.prefs.AppPrefs;
import app.prefs.CounterPrefs;

import com.rs.roblox.shirts.R;

import app.shirts.AnalyticsLogger;
import app.shirts.ApiClient;

import store.LikesStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RSSR_CategoryViewDataActivity extends BaseActivity {
    ProfileBinding binding;
    /**
     * Raw list of SkinModel taken from the intent; the entry at position is replaced when a like
     * reply arrives.
     */
    ArrayList skinModels;
    /**
     * Index of the shown skin in skinModels; every detail, like and download action reads this
     * entry.
     */
    int position;
    /**
     * Snapshot of liked ids from LikesStore, re-read after each local change and on resume.
     */
    ArrayList likedIds;
    private SkinAdapter skinAdapter;
    private LikesStore likesStore;

    boolean likeEnabled = true;

    /**
     * Static entry points let the anonymous ad and API callbacks reach these private methods on
     * the outer instance.
     */
    static void requestInterstitialAd(RSSR_CategoryViewDataActivity category) {
        category.loadInterstitialAd();
    }

    static void refreshSkinList(RSSR_CategoryViewDataActivity category) {
        category.setupRecycler();
    }

    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * Passes the whole list plus the new index to a fresh copy of this screen, then finishes this
     * one so the back stack does not grow with each tap.
     */
    private void openCategoryItem(int index) {
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        analyticsLogger.logEvent(this, "related_data_click");
        analyticsLogger.logEvent(this, "category_view_screen_open");
        Intent intent = new Intent(this, RSSR_CategoryViewDataActivity.class);
        intent.putExtra("skinModelArrayList", this.skinModels);
        intent.putExtra("position", index);
        startActivity(intent);
        finish();
    }

    /**
     * Opens the browser without a countdown, so its close button is available at once.
     */
    private void openBrowserAd(View v) {
        Intent i = new Intent(this, BrowserActivity.class);
        i.putExtra("inter", "false");
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        AnalyticsLogger.instance.logEventWithValue(this, "custom_native", "on_click_open");
    }

    private void openRemoveAds(View v) {
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        analyticsLogger.logEvent(this, "category_view_remove_ads_click");
        analyticsLogger.logEvent(this, "premium_screen_open");
        startActivity(new Intent(this, RSSR_PremiumActivity.class));
    }

    /**
     * Hands the selected model to the download screen; the list entry is cast, so it must be
     * Serializable.
     */
    private void openDownload(View v) {
        AnalyticsLogger.instance.logEvent(this, "download_screen_open");
        Intent intent = new Intent(getApplicationContext(), RSSR_DownloadActivity.class);
        intent.putExtra("dataObject", (Serializable) this.skinModels.get(this.position));
        startActivity(intent);
    }

    // Toggles the like state locally and reports it to the server
    private void toggleLike(View v) {
        // Whether the skin counts as liked is decided from the likedIds snapshot, not by asking
        // the store again.
        if (!likedIds.contains(((SkinModel) skinModels.get(position)).getId())) {
            likesStore.addLike(((SkinModel) skinModels.get(position)).getId());
            binding.iconOne.setImageResource(R.drawable.liked);
            likedIds = likesStore.getLikedIds();
            // The server call starts after the local change; a failed request is only logged, so
            // the local state stays as set.
            sendLikeRequest(((SkinModel) skinModels.get(position)).getId(), "Like");
            if (likeEnabled || !likedIds.contains(((SkinModel) skinModels.get((position)))
                    .getId())) {
                likeEnabled = false;
            } else {
                likesStore.removeLike(((SkinModel) skinModels.get(position)).getId());
                binding.iconOne.setImageResource(R.drawable.unliked);
                likedIds = likesStore.getLikedIds();
                likeEnabled = true;
            }
        } else {
            likesStore.removeLike(((SkinModel) skinModels.get((position))).getId());
            binding.iconOne.setImageResource(R.drawable.unliked);
            likedIds = likesStore.getLikedIds();
            sendLikeRequest(((SkinModel) skinModels.get(position)).getId(), "Unlike");
            if (likeEnabled && likedIds.contains(((SkinModel) skinModels.get((position))).getId())) {
                likesStore.addLike(((SkinModel) skinModels.get(position)).getId());
                binding.iconOne.setImageResource(R.drawable.liked);
                likedIds = likesStore.getLikedIds();
                likeEnabled = false;
            } else {
                likeEnabled = true;
            }
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void openInfo(View v) {
        AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
        analyticsLogger.logEvent(this, "info_click");
        analyticsLogger.logEvent(this, "info_screen_open");
        startActivity(new Intent(this, RSSR_InfoActivity.class));
    }

    /**
     * Sends the like or unlike status with the stored auth value; only a success reply changes the
     * screen.
     */
    private void sendLikeRequest(int id, String status) {
        RSSR_WelcomeActivity.apiClient.updateSkinLikes(this, RSSR_WelcomeActivity.preferences.getAuthAppDate(), id, status, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    // The message is trimmed and compared ignoring case, so " Success " also
                    // counts; any other message leaves the list untouched.
                    if (jSONObject.getString("message").trim().equalsIgnoreCase("success")) {
                        // Only the first element of data is used; an empty array or a missing key
                        // throws JSONException, which is logged.
                        JSONObject jSONObject2 = jSONObject.getJSONArray("data").getJSONObject(0);
                        int skinId = jSONObject2.getInt("skin_id");
                        String skinName = jSONObject2.getString("skin_name");
                        String skinThumbnail = jSONObject2.getString("skin_thumbnail");
                        String skinBundle = jSONObject2.getString("skin_bundle");
                        String skinDownloads = jSONObject2.getString("skin_downloads");
                        String skinLikes = jSONObject2.getString("skin_likes");
                        String skinViews = jSONObject2.getString("skin_views");
                        String skinType = jSONObject2.getString("skin_type");
                        // Replaces the list entry with the server's copy, updates the views and
                        // likes labels from it, and rebuilds the grid so the grid shows the new
                        // counts too.
                        skinModels.set(position, new SkinModel(skinId, skinName, skinThumbnail, skinBundle, skinDownloads, skinLikes, skinViews, skinType));
                        binding.footerText.setText(((SkinModel) skinModels.get(position)).getViews());
                        binding.buttonText.setText(((SkinModel) skinModels.get(position)).getLikes());
                        refreshSkinList(RSSR_CategoryViewDataActivity.this);
                    }
                } catch (JSONException e) {
                    Log.e("CategoryViewDataActivity", "response: " + e.getMessage());
                }
            }

            @Override
            public void onError(com.android.volley.VolleyError error) {
                Log.e("CategoryViewDataActivity", "failure: " + error.getMessage());
            }
        });
    }

    /**
     * Each shared object is created only when still null, so instances set up by other screens are
     * reused; LikesStore is created fresh for every instance of this screen.
     */
    private void initManagers() {
        if (RSSR_WelcomeActivity.interstitialAdManager == null) {
            RSSR_WelcomeActivity.interstitialAdManager = new ads.InterstitialAdManager();
        }
        if (RSSR_WelcomeActivity.nativeAdLoader == null) {
            RSSR_WelcomeActivity.nativeAdLoader = new ads.NativeAdLoader();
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
        likesStore = new LikesStore(this);
    }

    /**
     * Preloads the next interstitial using the third interstitial ad id from preferences; results
     * are only logged.
     */
    private void loadInterstitialAd() {
        RSSR_WelcomeActivity.interstitialAdManager.loadInterstitial(this, RSSR_WelcomeActivity.preferences.getInterstitialAdsThree(), new ads.InterstitialAdManager.AdLoadCallback() {
            @Override
            public void onLoadSucceeded(String message) {
                Log.e("CategoryViewDataActivity", "onAdLoaded: " + message);
            }

            @Override
            public void onLoadFailed(String error) {
                Log.e("CategoryViewDataActivity", "onAdFailed: " + error);
            }
        });
    }

    /**
     * Builds a new adapter on every call, including after each like reply; items open through
     * openCategoryItem, and the last layout manager set leaves a two-column vertical grid.
     */
    private void setupRecycler() {
        binding.postList.setLayoutManager(new LinearLayoutManager(this));
        skinAdapter = new SkinAdapter(this, skinModels, index -> openCategoryItem(index));
        binding.postList.setAdapter(skinAdapter);
        binding.postList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false));
    }

    /**
     * Ads run only when the app has ads enabled and no purchase is recorded; otherwise the ad area
     * is hidden.
     */
    private void setupAds() {
        if (RSSR_WelcomeActivity.preferences.getAppAds() && !RSSR_WelcomeActivity.preferences.getPurchasing()) {
            if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getInAppLibraryInterstitialAds())) {
                if (RSSR_WelcomeActivity.interstitialAdManager == null) {
                    RSSR_WelcomeActivity.interstitialAdManager = new ads.InterstitialAdManager();
                }
                // On the first ad opportunity, or when a pending flag is set, the preloaded
                // library interstitial is shown.
                if (Boolean.TRUE.equals(RSSR_WelcomeActivity.counterPrefs.getFirstTimeAdsShow())) {
                    RSSR_WelcomeActivity.interstitialAdManager.showInterstitial(this, new ads.InterstitialAdManager.AdShowCallback() {
                        @Override
                        public void onShowSucceeded(String message) {
                            Log.e("CategoryViewDataActivity", "onAdShowed: " + message);
                            // A shown ad clears the first-time flag, the pending flag and the
                            // start counter, then preloads the next ad.
                            RSSR_WelcomeActivity.counterPrefs.setFirstTimeAdsShow(Boolean.FALSE);
                            RSSR_WelcomeActivity.interstitialPending = false;
                            RSSR_WelcomeActivity.startCount = 0;
                            requestInterstitialAd(RSSR_CategoryViewDataActivity.this);
                        }

                        @Override
                        public void onShowFailed(String error) {
                            Log.e("CategoryViewDataActivity", "onAdFailedToShow: " + error);
                            // A failed show still preloads, so the next opportunity has an ad
                            // ready.
                            requestInterstitialAd(RSSR_CategoryViewDataActivity.this);
                        }
                    });
                } else if (RSSR_WelcomeActivity.interstitialPending) {
                    RSSR_WelcomeActivity.interstitialAdManager.showInterstitial(this, new ads.InterstitialAdManager.AdShowCallback() {
                        @Override
                        public void onShowSucceeded(String message) {
                            Log.e("CategoryViewDataActivity", "onAdShowed: " + message);
                            RSSR_WelcomeActivity.counterPrefs.setFirstTimeAdsShow(Boolean.FALSE);
                            RSSR_WelcomeActivity.interstitialPending = false;
                            RSSR_WelcomeActivity.startCount = 0;
                            requestInterstitialAd(RSSR_CategoryViewDataActivity.this);
                        }

                        @Override
                        public void onShowFailed(String error) {
                            Log.e("CategoryViewDataActivity", "onAdFailedToShow: " + error);
                            requestInterstitialAd(RSSR_CategoryViewDataActivity.this);
                        }
                    });
                }
            } else {
                // Without the library interstitial, the browser screen with its countdown serves
                // as the interstitial.
                if (Boolean.TRUE.equals(RSSR_WelcomeActivity.counterPrefs.getFirstTimeAdsShow())) {
                    Intent i = new Intent(this, BrowserActivity.class);
                    i.putExtra("inter", "true");
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    AnalyticsLogger.instance.logEventWithValue(this, "custom_interstitial", "direct_url_open");
                    startActivity(i);
                } else {
                    // The counter counts visits up to adsCountOne: with adsCountOne 3, visits move
                    // it 0→1→2→3, and the next visit opens the browser and resets it to 0.
                    int uCO = RSSR_WelcomeActivity.counterPrefs.getUniversalCounterOne();
                    if (uCO == RSSR_SplashActivity.adsCountOne) {
                        Intent i = new Intent(this, BrowserActivity.class);
                        i.putExtra("inter", "true");
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        AnalyticsLogger.instance.logEventWithValue(this, "custom_interstitial", "direct_url_open");
                        startActivity(i);
                        RSSR_WelcomeActivity.counterPrefs.setUniversalCounterOne(0);
                    } else {
                        uCO = uCO + 1;
                        RSSR_WelcomeActivity.counterPrefs.setUniversalCounterOne(uCO);
                    }
                }
                // Cleared in both paths, so the first-time branch only runs on the first visit
                // that takes this path.
                RSSR_WelcomeActivity.counterPrefs.setFirstTimeAdsShow(Boolean.FALSE);
            }
            if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getInAppLibraryNativeAds())) {
                if (RSSR_WelcomeActivity.nativeAdLoader == null) {
                    RSSR_WelcomeActivity.nativeAdLoader = new ads.NativeAdLoader();
                }

                // Loads a native ad into bodyFrame and shows it with the primary and secondary
                // layouts once loaded; a null native ad id throws here.
                RSSR_WelcomeActivity.nativeAdLoader.loadAd(this, Objects.requireNonNull(RSSR_WelcomeActivity.preferences.getNativeAdsOne()), binding.bodyFrame, R.layout.native_ad_placeholder, new ads.NativeAdLoader.LoadCallback() {
                    @Override
                    public void onError(String errorMessage) {
                        // A failed load or show hides the whole ad area.
                        binding.infoLayout.setVisibility(View.GONE);
                        Log.e("CategoryViewDataActivity", "onAdFailed: " + errorMessage);
                    }

                    @Override
                    public void onSuccess(String message) {
                        Log.e("CategoryViewDataActivity", "onAdLoaded: " + message);
                        RSSR_WelcomeActivity.nativeAdLoader.showAd(RSSR_CategoryViewDataActivity.this, binding.bodyFrame, R.layout.native_ad_primary, R.layout.native_ad_secondary, new ads.NativeAdLoader.ShowCallback() {
                            @Override
                            public void onShowFailed(String error) {
                                binding.infoLayout.setVisibility(View.GONE);
                                Log.e("CategoryViewDataActivity", "onAdFailedToShow: " + error);
                            }

                            @Override
                            public void onShown(String message) {
                                Log.e("CategoryViewDataActivity", "onAdShowed: " + message);
                            }
                        });
                    }
                });
            } else {

                // Without library native ads, the included custom banner is shown and opens the
                // browser page when tapped.
                binding.includedBinding.getRoot().setVisibility(View.VISIBLE);
                binding.bodyFrame.setVisibility(View.GONE);
                binding.includedBinding.content.setOnClickListener(v -> openBrowserAd(v));
            }
        } else {
            binding.infoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the list and index from the intent; a missing position defaults to 0, the first skin.
     */
    private void bindSkinDetails() {
        skinModels = (ArrayList) getIntent().getSerializableExtra("skinModelArrayList");
        position = getIntent().getIntExtra("position", 0);
        // The remove-ads entry appears only when subscriptions are enabled and nothing has been
        // purchased.
        if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getAppSubscription()) && !RSSR_WelcomeActivity.preferences.getPurchasing()) {
            binding.bodyLayout.setVisibility(View.VISIBLE);
            binding.bodyLayout.setOnClickListener(v -> openRemoveAds(v));
        } else {
            binding.bodyLayout.setVisibility(View.GONE);
        }
        com.bumptech.glide.Glide.with(getApplicationContext()).load(((SkinModel) skinModels.get(position)).getImageUrl()).into(binding.coverImage);
        binding.bioText.setText(((SkinModel) skinModels.get(position)).getTitle());
        binding.bioText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // The title only scrolls as a marquee while selected, so it is selected here.
        binding.bioText.setSelected(true);
        binding.footerText.setText(((SkinModel) skinModels.get(position)).getViews());
        binding.buttonText.setText(((SkinModel) skinModels.get(position)).getLikes());

        binding.followersText.setOnClickListener(v -> openDownload(v));
    }

    private void setupLikeButton() {
        try {
            // The icon is switched to liked only when the id is in the store, otherwise the
            // layout's default stays; any exception skips the click listener and is only logged.
            likedIds = likesStore.getLikedIds();
            if (likedIds.contains(((SkinModel) skinModels.get((position))).getId())) {
                binding.iconOne.setImageResource(R.drawable.liked);
            }
            binding.iconOne.setOnClickListener(v -> toggleLike(v));
        } catch (Exception e) {
            Log.e("CategoryViewDataActivity", "srSetOnClickListener: " + e.getMessage());
        }
    }

    private void setupButtons() {
        binding.captionText.setText(R.string.detailTitle);
        binding.avatarImage.setOnClickListener(v -> onBackClicked(v));
        binding.iconThree.setOnClickListener(v -> openInfo(v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.binding = ProfileBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> applyWindowInsets(v, insets));
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        getWindow().setStatusBarColor(getColor(R.color.statusBar));
        initManagers();
        setupAds();
        bindSkinDetails();
        setupLikeButton();
        setupRecycler();
        setupButtons();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so skinAdapter already exists; likedIds is re-read so the next
        // toggle sees likes changed on other screens.
        likedIds = likesStore.getLikedIds();
        // Refreshes the unlock list each time the screen comes back, so items unlocked elsewhere
        // show as unlocked in the grid.
        skinAdapter.setData(likesStore.getIds(), skinModels);
    }
}
