/*
 * Shows a two-column grid of skins whose names match the typed text. The keyboard's search action
 * or the search icon trims the input and asks the shared ApiClient for page 0. A successful reply
 * is parsed into SkinModel objects, which replace both the list field and the adapter's data, and
 * the unlocked ids from LikesStore go along with them. Tapping a cell opens the category viewer
 * with the current list and the tapped index. initManagers must run before setupViews and before
 * any search, since both read the shared client, the preferences and the store.
 */
package com.rs.roblox.shirts.activity;

import com.rs.roblox.shirts.R;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.ProductAdapter;
import app.binding.SearchScreenBinding;
import app.prefs.AppPrefs;
import app.shirts.AnalyticsLogger;
import app.shirts.ApiClient;

import base.BaseActivity;

import model.SkinModel;

import store.LikesStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search by skin name: the keyboard's search action or the search icon asks the backend, and the
 * matches fill the grid.
 */
public class RSSR_SearchActivity extends BaseActivity {
    SearchScreenBinding binding;
    /**
     * Replaced, not cleared, on each successful search. openCategoryItem sends whatever list this
     * holds at tap time, so grid indexes match it only while the adapter shows this same list.
     */
    ArrayList skinModels = new ArrayList();
    private ProductAdapter productAdapter;
    private LikesStore likesStore;

    /**
     * Pads the root by the union of the system bar and display cutout insets, so content clears
     * them once edge-to-edge is on. The insets are returned unconsumed.
     */
    private static WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    private void initManagers() {
        // The shared client and preferences are statics on the welcome screen. They are created
        // here only while still null, so a search never finds a null client.
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(this);
        }
        if (RSSR_WelcomeActivity.apiClient == null) {
            RSSR_WelcomeActivity.apiClient = new ApiClient();
        }
        likesStore = new LikesStore(this);
    }

    private void openCategoryItem(int index) {
        AnalyticsLogger.instance.logEvent(this, "category_view_screen_open");
        Intent intent = new Intent(this, RSSR_CategoryViewDataActivity.class);
        // ArrayList and SkinModel are both Serializable, which lets the whole list travel as one
        // extra; position indexes into it.
        intent.putExtra("skinModelArrayList", this.skinModels);
        intent.putExtra("position", index);
        startActivity(intent);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onClearClicked(View view) {
        binding.searchInput.setText("");
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled here; returning false leaves any other
        // action to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchSkins();
            return true;
        }
        return false;
    }

    /**
     * Each search replaces the grid with the first page of matches.
     */
    private void searchSkins() {
        // Trimmed, so "  red shirt " is sent as "red shirt"; an empty box is still sent.
        String text = binding.searchInput.getText().toString().trim();
        AnalyticsLogger.instance.logEvent(this, "search_click");
        // The auth date from preferences is passed along with the trimmed text and page 0.
        RSSR_WelcomeActivity.apiClient.searchSkins(this, RSSR_WelcomeActivity.preferences.getAuthAppDate(), text, 0, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    // Any message other than success leaves the current grid untouched.
                    if (jSONObject.getString("message").trim().equalsIgnoreCase("success")) {
                        JSONArray data = jSONObject.getJSONArray("data");
                        // Built apart and assigned only after every entry has parsed. A missing or
                        // mistyped field throws JSONException, which skips the assignment, so the
                        // grid keeps the previous results rather than showing a partial page.
                        ArrayList results = new ArrayList();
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
                            results.add(new SkinModel(skinId, skinName, skinThumbnail, skinBundle, skinDownloads, skinLikes, skinViews, skinType));
                        }
                        skinModels = results;
                        // The adapter also receives the unlocked skin ids stored by LikesStore.
                        productAdapter.setData(skinModels, likesStore.getIds());
                    }
                } catch (JSONException e) {
                    Log.e("SearchActivity", "response: " + e.getMessage());
                }
            }

            @Override
            public void onError(com.android.volley.VolleyError error) {
                // Network failures are only logged; the grid and the list stay as they were.
                Log.e("SearchActivity", "failure: " + error.getMessage());
            }
        });
    }

    private void setupViews() {
        // The adapter starts on the empty list, so the grid is blank until the first successful
        // search.
        productAdapter = new ProductAdapter(this, skinModels, index -> openCategoryItem(index));
        binding.itemList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false));
        binding.itemList.setAdapter(productAdapter);
        binding.iconOne.setOnClickListener(this::onBackClicked);
        binding.iconTwo.setOnClickListener(view -> searchSkins());
        binding.iconThree.setOnClickListener(this::onClearClicked);
        binding.searchInput.setOnEditorActionListener(this::onEditorAction);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = SearchScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), RSSR_SearchActivity::applyWindowInsets);
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // false selects light-colored status bar icons, drawn over the statusBar color that is set
        // next.
        windowInsetsController.setAppearanceLightStatusBars(false);
        getWindow().setStatusBarColor(getColor(R.color.statusBar));

        // Must come before setupViews: the adapter callback and every search use likesStore and
        // the shared client.
        initManagers();
        setupViews();
    }
}
