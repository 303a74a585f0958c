/*
 * Loads one category's skins from the API in pages and shows them in a two-column grid, opening
 * the detail screen for a tapped item. onCreate reads the category path and title from the intent,
 * sets up the shared managers, the ad row and the grid, then asks for page 1. After that the
 * scroll listener asks for page + 1 whenever the grid cannot scroll further down. The loading and
 * lastPage flags gate these requests, so only one request is in flight at a time, and paging stops
 * for good after an unsuccessful or malformed reply. Each page is appended to skinModels and the
 * whole list is handed to the adapter.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.NativeAdLoader;

import app.adapter.CategoryAdapter;
import app.binding.CardListBinding;
import app.prefs.AppPrefs;
import app.shirts.AnalyticsLogger;
import app.shirts.ApiClient;

import base.BaseActivity;

import model.SkinModel;

import store.LikesStore;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Skins of one category, page by page: page 1 first, the next page once the end of the grid is
 * reached, until a page comes back empty.
 */
public class RSSR_CategoryActivity extends BaseActivity {
    /**
     * View binding for the grid screen, set in onCreate before any other setup runs.
     */
    CardListBinding binding;
    /**
     * Every skin loaded so far across all pages; each page is appended and the full list is handed
     * to the adapter.
     */
    ArrayList skinModels = new ArrayList();
    /**
     * Category path from the intent, sent with every page request.
     */
    String path;
    /**
     * The last page added to the grid; 0 until the first page arrives.
     */
    int page = 0;
    /**
     * True while a page request is in flight, so the scroll listener does not start a second one.
     */
    boolean loading = false;
    /**
     * Once true, no further pages are requested for the life of this screen.
     */
    boolean lastPage = false;
    private CategoryAdapter categoryAdapter;
    private LikesStore likesStore;

    /**
     * Pads the root by the system bars and display cutout so content stays clear of them under
     * edge-to-edge.
     */
    private static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /**
     * Creates the shared managers on RSSR_WelcomeActivity only if they are still null, so existing
     * instances are reused and later calls here find them non-null; likesStore is always fresh for
     * this screen.
     */
    private void initManagers() {
        if (RSSR_WelcomeActivity.nativeAdLoader == null) {
            RSSR_WelcomeActivity.nativeAdLoader = new NativeAdLoader();
        }
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(this);
        }
        if (RSSR_WelcomeActivity.apiClient == null) {
            RSSR_WelcomeActivity.apiClient = new ApiClient();
        }
        likesStore = new LikesStore(this);
    }

    /**
     * Sends the whole loaded list with the tapped index, not just the tapped skin.
     */
    private void openCategoryItem(int index) {
        AnalyticsLogger.instance.logEvent(this, "category_view_screen_open");
        Intent intent = new Intent(this, RSSR_CategoryViewDataActivity.class);
        intent.putExtra("skinModelArrayList", this.skinModels);
        intent.putExtra("position", index);
        startActivity(intent);
    }

    /**
     * Opens BrowserActivity for the in-house block with inter set to "false", then logs the click.
     */
    private void openBrowserAd(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("inter", "false");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        AnalyticsLogger.instance.logEventWithValue(this, "custom_native", "on_click_open");
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Appends one page to the grid. An empty page, or a reply that is not "success", ends the
     * paging; a request error only stops this attempt.
     */
    private void loadPage(int pageNumber) {
        // Set before the request so scroll events during it cannot start another one.
        loading = true;
        binding.loadingBar.setVisibility(View.VISIBLE);
        RSSR_WelcomeActivity.apiClient.fetchSkinDetails(this, RSSR_WelcomeActivity.preferences.getAuthAppDate(), path, pageNumber, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // Cleared on any reply, before parsing, so a parse failure cannot leave loading
                // stuck on.
                loading = false;
                binding.loadingBar.setVisibility(View.GONE);
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    // The message is trimmed and compared ignoring case, so " Success " also
                    // counts.
                    if (!jSONObject.getString("message").trim().equalsIgnoreCase("success")) {
                        lastPage = true;
                        return;
                    }
                    JSONArray data = jSONObject.getJSONArray("data");
                    // An empty data array marks the end; page keeps its last value.
                    if (data.length() == 0) {
                        lastPage = true;
                        return;
                    }
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject skin = data.getJSONObject(i);
                        int skinId = skin.getInt("skin_id");
                        String skinName = skin.getString("skin_name");
                        String skinThumbnail = skin.getString("skin_thumbnail");
                        String skinBundle = skin.getString("skin_bundle");
                        String skinDownloads = skin.getString("skin_downloads");
                        String skinLikes = skin.getString("skin_likes");
                        String skinViews = skin.getString("skin_views");
                        String skinType = skin.getString("skin_type");
                        skinModels.add(new SkinModel(skinId, skinName, skinThumbnail, skinBundle, skinDownloads, skinLikes, skinViews, skinType));
                    }
                    // page moves only after a whole page has parsed, so after page 3 the next
                    // request is for page 4.
                    page = pageNumber;
                    categoryAdapter.setItems(skinModels);
                } catch (JSONException e) {
                    lastPage = true;
                    Log.e("CategoryActivity", "response: " + e.getMessage());
                }
            }

            @Override
            public void onError(com.android.volley.VolleyError error) {
                // Only loading is cleared; page and lastPage stay, so the next scroll event
                // retries the same page number.
                loading = false;
                binding.loadingBar.setVisibility(View.GONE);
                Log.e("CategoryActivity", "failure: " + error.getMessage());
            }
        });
    }

    /**
     * The selected ids are set before any item, as the adapter needs them to bind a row.
     */
    private void setupRecycler() {
        categoryAdapter = new CategoryAdapter(this, index -> openCategoryItem(index));
        categoryAdapter.setSelectedIds(likesStore.getIds());
        binding.itemList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false));
        binding.itemList.setAdapter(categoryAdapter);
        binding.itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Also called after a layout with dx = dy = 0, so a page too short to scroll asks
                // for the next one as well.
                if (!loading && !lastPage && !recyclerView.canScrollVertically(1)) {
                    // Runs only after loading clears, so a slow page cannot be requested twice.
                    loadPage(page + 1);
                }
            }
        });
    }

    private void setupAds() {
        // With ads off or a purchase recorded, the whole header row is hidden and no ad is loaded.
        if (!RSSR_WelcomeActivity.preferences.getAppAds() || RSSR_WelcomeActivity.preferences.getPurchasing()) {
            binding.headerLayout.setVisibility(View.GONE);
            return;
        }
        // Boolean.TRUE.equals counts a null flag as false, so a missing value picks the in-house
        // block.
        if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getInAppLibraryNativeAds())) {
            binding.includedBinding.getRoot().setVisibility(View.GONE);
            binding.footerFrame.setVisibility(View.VISIBLE);
            // requireNonNull throws at once if getNativeAdsThree returns null, before any request
            // is made.
            RSSR_WelcomeActivity.nativeAdLoader.loadAd(this, Objects.requireNonNull(RSSR_WelcomeActivity.preferences.getNativeAdsThree()), binding.footerFrame, R.layout.native_ad_loading, new NativeAdLoader.LoadCallback() {
                @Override
                public void onSuccess(String message) {
                    Log.e("CategoryActivity", "onAdLoaded: " + message);
                    RSSR_WelcomeActivity.nativeAdLoader.showAd(RSSR_CategoryActivity.this, binding.footerFrame, R.layout.native_ad_primary, R.layout.native_ad_secondary, new NativeAdLoader.ShowCallback() {
                        @Override
                        public void onShown(String message) {
                            Log.e("CategoryActivity", "onAdShowed: " + message);
                        }

                        @Override
                        public void onShowFailed(String error) {
                            // A failed show, like a failed load below, hides the whole header row.
                            binding.headerLayout.setVisibility(View.GONE);
                            Log.e("CategoryActivity", "onAdFailedToShow: " + error);
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    binding.headerLayout.setVisibility(View.GONE);
                    Log.e("CategoryActivity", "onAdFailed: " + error);
                }
            });
        } else {
            // The in-house block replaces the native ad frame and opens the browser screen on tap.
            binding.includedBinding.getRoot().setVisibility(View.VISIBLE);
            binding.footerFrame.setVisibility(View.GONE);
            binding.includedBinding.content.setOnClickListener(this::openBrowserAd);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = CardListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), RSSR_CategoryActivity::applyWindowInsets);
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // false gives light status bar icons over the statusBar colour set next.
        windowInsetsController.setAppearanceLightStatusBars(false);
        getWindow().setStatusBarColor(getColor(R.color.statusBar));

        // Order matters: the managers must exist before setupAds and loadPage use them, likesStore
        // before setupRecycler reads its ids, and the adapter before loadPage's reply calls
        // setItems.
        initManagers();
        // Both extras come from RSSR_MainActivity.openCategory; a missing path is sent as null.
        path = getIntent().getStringExtra("path");
        binding.actionTitle.setText(getIntent().getStringExtra("title"));
        binding.actionIcon.setOnClickListener(this::onBackClicked);
        setupAds();
        setupRecycler();
        // page is still 0 here, so the first request is for page 1.
        loadPage(page + 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Items unlocked on the download screen show when the grid comes back.
        categoryAdapter.setSelectedIds(likesStore.getIds());
    }
}
