/*
 * Shows one shirt's image and title, lets the user download its PNG into a named folder under the
 * public Downloads directory, and opens that file in an image viewer once it exists. onCreate sets
 * up the shared helpers, the intent data, the ad row, a background scan of the folder and the
 * views, in that order. The scan sets buttonText to the open or the download label, and every tap
 * on the download button goes through onDownloadRequested, which checks that text together with
 * the subscription, ads and price settings. Paid shirts go through a bottom sheet whose unlock
 * callback stores the id in LikesStore and then downloads. A non-cancelable dialog shows progress,
 * and returningFromViewer ties openDownloadedFile to onPause and onResume so that
 * AppState.isOpenAdAllowed is off while the viewer is in front.
 */
package com.rs.roblox.shirts.activity;

import com.rs.roblox.shirts.R;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import base.BaseActivity;

import app.binding.SettingsBinding;
import app.prefs.AppPrefs;
import app.prefs.CounterPrefs;
import app.shirts.AnalyticsLogger;
import app.shirts.ApiClient;

import ads.InterstitialAdManager;
import ads.NativeAdLoader;

import com.bumptech.glide.Glide;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.rs.roblox.shirts.extra.RSSR_DownloadService;

import model.SkinModel;

import com.android.volley.VolleyError;

import store.LikesStore;

import dialog.BottomSheetDialog;

import app.AppState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RSSR_DownloadActivity extends BaseActivity {
    SettingsBinding binding;
    /**
     * Read from the "dataObject" extra in bindIntentData. Its id names the file as <id>.png, so
     * the scan, the download, the open path and the server reports all depend on it, and the
     * caller must supply it before onCreate reaches setupViews.
     */
    SkinModel shirtData;
    /**
     * Built once in createDialog. dismissDialog and showDownloadDialog check it for null before
     * use.
     */
    public Dialog downloadDialog;
    ProgressBar progressBar;
    MaterialTextView statusText;
    CircularRevealLinearLayout progressLayout;
    ShapeableImageView closeImage;
    MaterialTextView percentText;
    MaterialTextView openText;
    private LikesStore purchaseHelper;
    /**
     * Raw list reloaded from LikesStore in isPurchased and in onResume; isPurchased looks up the
     * shirt's id in it.
     */
    private ArrayList purchasedIds;
    private BottomSheetDialog bottomSheet;
    /**
     * One worker thread runs the folder scan so file I/O stays off the main thread; onDestroy
     * shuts it down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Carries the scan result back to the main thread, because updateFileState touches views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Text currently shown on the download button, either the openLabel or the downloadLabel
     * string. onDownloadRequested and onDownloadAction trim it and compare it to the download
     * label, ignoring case, to choose between downloading and opening.
     */
    private String buttonText;

    /**
     * Set just before the image viewer is launched. onPause then blocks the open ad, and onResume
     * clears the flag and allows the ad again.
     */
    boolean returningFromViewer = false;

    /**
     * Draws edge to edge and pads the root view by the system bar and cutout insets so content
     * stays clear of them. Passing false to setAppearanceLightStatusBars gives light status bar
     * icons over the statusBar color.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.EdgeToEdge.enable(this);
        binding = SettingsBinding.inflate(getLayoutInflater());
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

        // Helpers must exist before bindIntentData and the ad and view setup, which read the
        // static preferences and apiClient without a null check.
        initHelpers();
        bindIntentData();
        loadBannerAd();
        // The scan starts before setupViews, but its result is posted to the main thread and only
        // applied after onCreate returns. Until then buttonText is null, and a click on the
        // download button in that window does nothing.
        scanDownloadsAsync();
        setupViews();
        createDialog();
    }

    /**
     * Creates whichever static helpers on RSSR_WelcomeActivity are still null, so this screen can
     * run when they have not been set yet. LikesStore is created fresh for each instance of this
     * activity.
     */
    private void initHelpers() {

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

        purchaseHelper = new LikesStore(this);
    }

    private void bindIntentData() {
        // getSerializableExtra returns null when the extra is absent, and later steps dereference
        // shirtData without a check.
        shirtData = (SkinModel)getIntent().getSerializableExtra("dataObject");
        binding.groupTitle.setText(R.string.downloadTitle);
        binding.rowIcon.setOnClickListener(this::onBackClick);
        // The chevron and the section row both open the info screen; they differ only in the first
        // analytics event they log.
        binding.chevronThree.setOnClickListener(this::onDownloadInfoClick);
        binding.sectionLayout.setOnClickListener(this::onInstallInfoClick);
    }

    private void setupViews() {
        bottomSheet = BottomSheetDialog.newInstance("bottomSheetDialogs");
        this.bottomSheet = new BottomSheetDialog();
        // Boolean.TRUE.equals treats a null subscription flag as false. The remove-ads entry shows
        // only when subscriptions are on and nothing has been purchased yet.
        if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getAppSubscription()) && !RSSR_WelcomeActivity.preferences.getPurchasing()) {
            binding.sectionBody.setVisibility(View.VISIBLE);
            binding.sectionBody.setOnClickListener(this::onRemoveAdsClick);
        } else {
            binding.sectionBody.setVisibility(View.GONE);
        }
        Glide.with(getApplicationContext())
                .load(shirtData.getImageUrl())
                .into(binding.chevronTwo);
        binding.rowTitle.setText(shirtData.getTitle());
        // A marquee only scrolls while the TextView is selected, which is why setSelected(true)
        // follows.
        binding.rowTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        binding.rowTitle.setSelected(true);
        // switchPanel is the download/open button; updateFileState and onCompleted set its label
        // through sectionTitle.
        binding.switchPanel.setOnClickListener(this::onDownloadButtonClick);
    }

    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog. Only
     * closeImage, onOpenFileClick, a failed download or an exception in onCompleted dismiss it.
     * The child views are looked up only after setContentView, because before that the dialog has
     * no content to search.
     */
    private void createDialog() {
        downloadDialog = new Dialog(this);
        downloadDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        downloadDialog.setContentView(R.layout.download_dialog);
        downloadDialog.getWindow().setGravity(Gravity.CENTER);
        downloadDialog.setCancelable(false);
        downloadDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;

        statusText = downloadDialog.findViewById(R.id.statusText);
        progressLayout = downloadDialog.findViewById(R.id.progressLayout);
        progressBar = downloadDialog.findViewById(R.id.progressBar);
        percentText = downloadDialog.findViewById(R.id.percentText);
        openText = downloadDialog.findViewById(R.id.openText);
        closeImage = downloadDialog.findViewById(R.id.closeImage);
        closeImage.setOnClickListener(this::onDialogCloseClick);
    }

    /**
     * Hides the whole ad row when ads are off or the user has purchased. Otherwise it either loads
     * a native ad into groupFrame or shows the in-house included banner, which opens
     * BrowserActivity.
     */
    private void loadBannerAd() {
        if (!RSSR_WelcomeActivity.preferences.getAppAds() || RSSR_WelcomeActivity.preferences.getPurchasing()) {
            binding.rowLayout.setVisibility(View.GONE);
            return;
        }

        if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getInAppLibraryNativeAds())) {

            binding.includedBinding.getRoot().setVisibility(View.GONE);
            binding.groupFrame.setVisibility(View.VISIBLE);

            if (RSSR_WelcomeActivity.nativeAdLoader == null) {
                RSSR_WelcomeActivity.nativeAdLoader = new NativeAdLoader();
            }

            // The ad is shown only after a successful load. A failed load or a failed show both
            // hide rowLayout, so no empty ad frame stays on screen. requireNonNull throws if
            // getNativeAdsThree returns null.
            RSSR_WelcomeActivity.nativeAdLoader.loadAd(this, Objects.requireNonNull(RSSR_WelcomeActivity.preferences.getNativeAdsThree()), binding.groupFrame, R.layout.native_ad_loading, new NativeAdLoader.LoadCallback() {
                @Override
                public void onSuccess(String message) {
                    Log.e("DownloadActivity", "onAdLoaded: " + message);

                    RSSR_WelcomeActivity.nativeAdLoader.showAd(RSSR_DownloadActivity.this, binding.groupFrame, R.layout.native_ad_content, R.layout.native_ad_alternate, new NativeAdLoader.ShowCallback() {
                        @Override
                        public void onShown(String adShowed) {
                            Log.e("DownloadActivity", "onAdShowed: " + adShowed);
                        }

                        @Override
                        public void onShowFailed(String adFailedToShow) {
                            binding.rowLayout.setVisibility(View.GONE);
                            Log.e("DownloadActivity", "onAdFailedToShow: " + adFailedToShow);
                        }
                    });

                }

                @Override
                public void onError(String adFailed) {
                    binding.rowLayout.setVisibility(View.GONE);
                    Log.e("DownloadActivity", "onAdFailed: " + adFailed);
                }
            });
        } else {
            binding.includedBinding.getRoot().setVisibility(View.VISIBLE);
            binding.groupFrame.setVisibility(View.GONE);
            binding.includedBinding.content.setOnClickListener(this::onOpenBrowserClick);
        }
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    private void onDownloadInfoClick(View view) {
        AnalyticsLogger.instance.logEvent(this, "download_info_click");
        AnalyticsLogger.instance.logEvent(this, "info_screen_open");
        startActivity(new Intent(this, RSSR_InfoActivity.class));
    }

    private void onInstallInfoClick(View view) {
        AnalyticsLogger.instance.logEvent(this, "install_info_click");
        AnalyticsLogger.instance.logEvent(this, "info_screen_open");
        startActivity(new Intent(this, RSSR_InfoActivity.class));
    }

    private void onRemoveAdsClick(View v) {
        AnalyticsLogger.instance.logEvent(this, "download_remove_ads_click");
        AnalyticsLogger.instance.logEvent(this, "premium_screen_open");
        startActivity(new Intent(this, RSSR_PremiumActivity.class));
    }

    private void onDownloadButtonClick(View view) {
        onDownloadRequested();
    }

    private void onDialogCloseClick(View view) {
        downloadDialog.dismiss();
    }

    /**
     * Reports the view to the server with the id as a string, opens the file, and then closes the
     * dialog.
     */
    private void onOpenFileClick(View view) {
        reportSkinViewed(String.valueOf(shirtData.getId()));
        openDownloadedFile();
        downloadDialog.dismiss();
    }

    private void onOpenBrowserClick(View view) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("inter", "false");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        AnalyticsLogger.instance.logEventWithValue(this, "custom_native", "on_click_open");
    }

    /**
     * Receives progress from the download listener. For example, 42 shows "42%" plus
     * progressSuffix. Only a value of exactly 100 switches the dialog to its finished state: the
     * bar is hidden, the status text reads downloadComplete, and the open link appears and is
     * wired up.
     */
    private void onProgressUpdate(int progress) {
        progressBar.setProgress(progress);
        percentText.setText(progress + "%" + getString(R.string.progressSuffix));
        if (progress == 100) {
            progressLayout.setVisibility(View.GONE);
            statusText.setText(R.string.downloadComplete);
            openText.setVisibility(View.VISIBLE);
            openText.setOnClickListener(this::onOpenFileClick);
        }
    }

    private void dismissDialog() {
        if (downloadDialog != null) downloadDialog.dismiss();
    }

    public void scanDownloadsAsync() {
        executor.execute(this::scanDownloads);
    }

    /**
     * Runs on the executor thread. It creates the folder if it is missing and keeps only names
     * ending in ".png", which is a case-sensitive match. listFiles may return null, and
     * updateFileState treats that the same as an empty folder.
     */
    private void scanDownloads() {
        File downloadsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getString(R.string.folderName));
        if (!downloadsDir.exists()) downloadsDir.mkdirs();
        File[] files = downloadsDir.listFiles((dir, name) -> name.endsWith(".png"));
        mainHandler.post(() -> updateFileState(files));
    }

    /**
     * Must run on the main thread. Example: a shirt with id 15 in a folder that holds 15.png gets
     * openLabel; any other folder content gives downloadLabel.
     */
    private void updateFileState(File[] files) {
        List names = new ArrayList();
        if (files != null) {
            for (File f : files) names.add(f.getName());
        }
        buttonText = getString(names.contains(shirtData.getId() + ".png") ? R.string.openLabel : R.string.downloadLabel);
        binding.sectionTitle.setText(buttonText);
    }

    /**
     * Writes to <Downloads>/<folderName>/<id>.png with the service's notification turned off. The
     * listener sends progress to the dialog. On failure it closes the dialog and shows a toast. On
     * completion it changes the button to the open label and reports the download to the server,
     * and it leaves the dialog open; the 100 case in onProgressUpdate offers the open link
     * instead. Cancellation does nothing.
     */
    private void downloadFile(final String url) {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.folderName));
        if (!downloadsDir.exists()) downloadsDir.mkdirs();
        File file = new File(downloadsDir.getAbsolutePath(), shirtData.getId() + ".png");
        final RSSR_DownloadService.Request downloadRequest = new RSSR_DownloadService.Request(url, file.getAbsolutePath());
        downloadRequest.setShowNotification(false);
        RSSR_DownloadService.Downloader.create(downloadRequest, new RSSR_DownloadService.Listener() {
            @Override
            public void onFailed() {
                dismissDialog();
                Toast.makeText(RSSR_DownloadActivity.this, R.string.downloadFailed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(int progress) {
                onProgressUpdate(progress);
            }

            @Override
            public void onCompleted() {
                // If anything in this block throws, the dialog is closed and the error is logged,
                // and the success toast is skipped.
                try {
                    buttonText = getString(R.string.openLabel);
                    binding.sectionTitle.setText(buttonText);
                    reportSkinDownloaded(shirtData.getId());
                    Toast.makeText(RSSR_DownloadActivity.this, R.string.downloadSuccess, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    dismissDialog();
                    Log.e("DownloadActivity", "onPostExecute: " + e.getMessage());
                }
            }

            @Override
            public void onCancelled() {
            }
        }).start(this);
    }

    /**
     * isAdded guards against showing the sheet twice on repeated taps. The listener is reassigned
     * on every call, so only the newest one is active. onUnlocked stores the id as purchased
     * before downloading, so isPurchased passes on the next tap.
     */
    private void showBottomSheet() {
        if (!bottomSheet.isAdded()) {
            bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
        }
        bottomSheet.setActionListener(new BottomSheetDialog.ActionListener() {
            @Override
            public void onRemoveAdsClick() {
                AnalyticsLogger.instance.logEvent(RSSR_DownloadActivity.this, "bottom_bar_remove_ads_click");
                AnalyticsLogger.instance.logEvent(RSSR_DownloadActivity.this, "premium_screen_open");
                startActivity(new Intent(RSSR_DownloadActivity.this, RSSR_PremiumActivity.class));
            }

            @Override
            public void onUnlocked() {
                purchaseHelper.addPurchasedId(shirtData.getId());
                onDownloadAction(shirtData.getDownloadUrl());
            }
        });
    }

    /**
     * Downloads when the button still shows the download label; otherwise it opens the existing
     * file.
     */
    private void onDownloadAction(String url) {
        if (buttonText.trim().equalsIgnoreCase(getString(R.string.downloadLabel))) {
            showDownloadDialog(url);
        } else {
            openDownloadedFile();
        }
    }

    private void openDownloadedFile() {
        returningFromViewer = true;
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.folderName));
        File file = new File(directory, shirtData.getId() + ".png");
        Uri uri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".provider", file);
        startActivity(androidx.core.app.ShareCompat.IntentBuilder.from(this)
                .setStream(uri)
                .getIntent()
                .setAction(Intent.ACTION_VIEW)
                .setDataAndType(uri, "image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /**
     * Taps are ignored until the scan has set buttonText. With subscriptions on, purchasers go
     * straight to onDownloadAction. Other users, and every user in ads mode, download only free or
     * already bought shirts, get the bottom sheet for the rest, and open the file when the label
     * says open. With neither mode on, every tap goes to onDownloadAction. Example: subscriptions
     * on, not purchased, price "Free ": trimmed, it matches "Free" ignoring case, so the shirt
     * downloads.
     */
    private void onDownloadRequested() {
        if (buttonText == null) {
            return;
        }
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(this);
        }
        if (Boolean.TRUE.equals(RSSR_WelcomeActivity.preferences.getAppSubscription())) {
            if (RSSR_WelcomeActivity.preferences.getPurchasing()) {
                onDownloadAction(shirtData.getDownloadUrl());
                return;
            }
            if (buttonText.trim().equalsIgnoreCase(getString(R.string.downloadLabel))) {
                if (shirtData.getPrice().trim().equalsIgnoreCase("Free") || isPurchased()) {
                    onDownloadAction(shirtData.getDownloadUrl());
                } else {
                    showBottomSheet();
                }
            } else {
                openDownloadedFile();
            }
        } else if (RSSR_WelcomeActivity.preferences.getAppAds()) {
            if (buttonText.trim().equalsIgnoreCase(getString(R.string.downloadLabel))) {
                if (shirtData.getPrice().trim().equalsIgnoreCase("Free") || isPurchased()) {
                    onDownloadAction(shirtData.getDownloadUrl());
                } else {
                    showBottomSheet();
                }
            } else {
                openDownloadedFile();
            }
        } else {
            onDownloadAction(shirtData.getDownloadUrl());
        }
    }

    /**
     * Reloads the ids from LikesStore on every call. Any exception, including a null list, counts
     * as not purchased.
     */
    private boolean isPurchased() {
        try {
            purchasedIds = purchaseHelper.getIds();
            if (purchasedIds.contains(shirtData.getId()))
                return true;
            return false;
        } catch (Exception e) {
            Log.e("DownloadActivity", "gsPurchasingCheck: " + e.getMessage());
            return false;
        }
    }

    /**
     * The dialog is shown before the download starts, so progress updates have visible views. If
     * the dialog is null, nothing happens.
     */
    private void showDownloadDialog(final String url) {
        if (downloadDialog != null) {
            downloadDialog.show();
            downloadFile(url);
        }
    }

    private void reportSkinDownloaded(int skinId) {
        // Sends the numeric id together with the value of getAuthAppDate. Errors are ignored
        // without logging.
        RSSR_WelcomeActivity.apiClient.downloadSkin(this, RSSR_WelcomeActivity.preferences.getAuthAppDate(), skinId, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("DownloadActivity", "response: " + response);
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
    }

    private void reportSkinViewed(String skinId) {
        // The id is sent as a string here. Errors are only logged.
        RSSR_WelcomeActivity.apiClient.markSkinViewed(this, RSSR_WelcomeActivity.preferences.getAuthAppDate(), skinId, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                Log.e("DownloadActivity", "response: " + response);
            }

            @Override
            public void onError(VolleyError error) {
                Log.e("DownloadActivity", "failure: " + error);
            }
        });
    }

    /**
     * While the viewer opened by openDownloadedFile is in front, the open ad is blocked.
     */
    @Override
    protected void onPause() {
        super.onPause();
        binding.switchPanel.setClickable(true);
        if (returningFromViewer) {
            AppState.isOpenAdAllowed = false;
        }
    }

    /**
     * Refreshes the purchased ids in case a purchase happened on another screen, then clears the
     * viewer flag and allows the open ad again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.switchPanel.setClickable(true);
        purchasedIds = purchaseHelper.getIds();
        if (returningFromViewer) {
            returningFromViewer = false;
            AppState.isOpenAdAllowed = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new tasks but lets a scan that is already queued run to the end.
        executor.shutdown();
    }
}
