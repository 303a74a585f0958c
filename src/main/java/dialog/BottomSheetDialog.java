/*
 * Bottom sheet for a locked item with two actions, reusing the text row layout. The remove-ads row
 * dismisses the sheet and then calls the listener's onRemoveAdsClick. The unlock row loads an
 * interstitial with the rewards ad code from AppPrefs and shows it once it has loaded. Only a
 * successful show dismisses the sheet and calls onUnlocked; load and show failures are just logged
 * and leave the sheet open for another tap.
 */
package dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ads.InterstitialAdManager;

import app.binding.TextRowBinding;
import app.prefs.AppPrefs;

import com.rs.roblox.shirts.R;

/**
 * Sheet shown for a locked item: "remove ads" hands over to the listener, and "watch an ad"
 * unlocks the item only after an ad was really shown.
 */
public class BottomSheetDialog extends BottomSheetDialogFragment {
    private static final String TAG = "BottomSheetDialog";
    /**
     * Set from outside and not stored in the arguments, so a sheet recreated by the system has no
     * listener until setActionListener is called again. Every use checks it for null.
     */
    private ActionListener actionListener;
    /**
     * Kept in a field so the load callback can reach the same manager to show the ad; each tap
     * replaces it.
     */
    private InterstitialAdManager adManager;

    public interface ActionListener {
        void onRemoveAdsClick();

        void onUnlocked();
    }

    /**
     * Empty public constructor, which the fragment framework needs in order to recreate the sheet.
     */
    public BottomSheetDialog() {
    }

    public static BottomSheetDialog newInstance(String tag) {
        BottomSheetDialog dialog = new BottomSheetDialog();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        dialog.setArguments(args);
        return dialog;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextRowBinding binding = TextRowBinding.inflate(inflater, container, false);
        binding.labelFour.setText(R.string.locked_title);
        binding.labelThree.setText(R.string.locked_message);
        binding.labelOne.setText(R.string.remove_ads);
        binding.labelTwo.setText(R.string.watch_ad_unlock);
        binding.adContainer.setVisibility(View.GONE);
        binding.labelOne.setOnClickListener(this::onRemoveAdsClick);
        binding.labelTwo.setOnClickListener(this::onUnlockClick);
        return binding.getRoot();
    }

    private void onRemoveAdsClick(View view) {
        dismiss();
        if (actionListener != null) {
            actionListener.onRemoveAdsClick();
        }
    }

    private void onUnlockClick(View view) {
        // Captured at tap time; both ad callbacks use this activity even if the sheet is detached
        // in the meantime.
        FragmentActivity activity = requireActivity();
        adManager = new InterstitialAdManager();
        adManager.loadInterstitial(activity, new AppPrefs(activity).getRewardsAdsOne(), new InterstitialAdManager.AdLoadCallback() {
            @Override
            public void onLoadSucceeded(@NonNull String message) {
                adManager.showInterstitial(activity, new InterstitialAdManager.AdShowCallback() {
                    @Override
                    public void onShowSucceeded(@NonNull String message) {
                        // The sheet may already be gone by the time the ad is shown.
                        // dismissAllowingStateLoss avoids the exception that dismiss would throw
                        // after the activity has saved its state.
                        if (isAdded()) {
                            dismissAllowingStateLoss();
                        }
                        // The unlock is reported even when the sheet was no longer added.
                        if (actionListener != null) {
                            actionListener.onUnlocked();
                        }
                    }

                    @Override
                    public void onShowFailed(@NonNull String message) {
                        Log.e(TAG, "onShowFailed: " + message);
                    }
                });
            }

            @Override
            public void onLoadFailed(@NonNull String message) {
                Log.e(TAG, "onLoadFailed: " + message);
            }
        });
    }
}
