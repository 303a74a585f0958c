/*
 * Binds up to twenty SkinModel entries into LottieCardBinding cards and reports taps to an
 * OnItemClickListener by position. The constructor reads ownedIds from LikesStore, which picks the
 * tick or shirt thumbnail. setData later replaces the unlock list and the item list together.
 * isLocked checks an item's boxed id against that unlock list. Badge visibility follows the
 * subscription, ad and purchasing flags in the shared RSSR_WelcomeActivity.preferences, and images
 * load through Glide with the application context.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LottieCardBinding;

import com.bumptech.glide.Glide;
import com.rs.roblox.shirts.activity.RSSR_WelcomeActivity;

import kotlin.text.StringsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.SkinModel;

import com.rs.roblox.shirts.R;

import store.LikesStore;

public final class SkinAdapter extends RecyclerView.Adapter {
    private final OnItemClickListener callback;
    private final Activity context;
    /**
     * Read once in the constructor and never reloaded.
     */
    private final ArrayList ownedIds;
    private ArrayList skinModelArrayList;
    /**
     * Starts empty rather than null, so isLocked works before setData runs.
     */
    private ArrayList unlockList;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public static final class SkinViewHolder extends RecyclerView.ViewHolder {
        private LottieCardBinding binding;

        public SkinViewHolder(LottieCardBinding lottieCardBinding) {
            super(lottieCardBinding.getRoot());
            Intrinsics.checkNotNullParameter(lottieCardBinding, "binding");
            this.binding = lottieCardBinding;
        }

        public final LottieCardBinding getBinding() {
            return this.binding;
        }
    }

    public SkinAdapter(Activity activity, ArrayList arrayList, OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(arrayList, "skinModelArrayList");
        Intrinsics.checkNotNullParameter(onItemClickListener, "callBack");
        this.context = activity;
        this.skinModelArrayList = arrayList;
        this.callback = onItemClickListener;
        this.unlockList = new ArrayList();
        this.ownedIds = new LikesStore(activity).getIds();
    }

    private static final void onItemClicked(SkinAdapter skinAdapter, int i, View view) {
        skinAdapter.callback.onItemClick(i);
    }

    private final boolean isLocked(int i) {
        // The id is boxed with Integer.valueOf, so the list must hold Integer values. A Long or
        // String with the same number never matches.
        return RSSR_WelcomeActivity.preferences.getPurchasing() || this.unlockList.contains(Integer.valueOf(((SkinModel) this.skinModelArrayList.get(i)).getId()));
    }

    /**
     * The first argument is the unlock list and the second is the items. Both are raw ArrayLists,
     * so swapping them still compiles.
     */
    public final void setData(ArrayList arrayList, ArrayList arrayList2) {
        Intrinsics.checkNotNullParameter(arrayList, "unlockList");
        Intrinsics.checkNotNullParameter(arrayList2, "skinModelArrayList");
        this.unlockList = arrayList;
        this.skinModelArrayList = arrayList2;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps the list at 20 rows. With 35 skins only positions 0 to 19 are ever bound, while a
        // list of 8 shows all 8.
        return Math.min(this.skinModelArrayList.size(), 20);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((SkinViewHolder) viewHolder, i);
    }

    public void bindItem(SkinViewHolder skinViewHolder, final int i) {
        Intrinsics.checkNotNullParameter(skinViewHolder, "holder");
        if (this.ownedIds.contains(((SkinModel) this.skinModelArrayList.get(i)).getId())) {
            skinViewHolder.getBinding().thumbnail.setImageResource(R.drawable.ic_tick);
        } else {
            skinViewHolder.getBinding().thumbnail.setImageResource(R.drawable.ic_shirt);
        }
        // A null subscription flag throws here, and bindItem has no catch, so the exception
        // reaches RecyclerView.
        Boolean appSubscription = RSSR_WelcomeActivity.preferences.getAppSubscription();
        Intrinsics.checkNotNull(appSubscription);
        // The subscribed branch and the ad-enabled branch both hide the badge when the trimmed
        // price equals "Free" in any case, when the row is locked, or while purchasing; otherwise
        // it shows.
        if (appSubscription.booleanValue()) {
            CharSequence price = ((SkinModel) this.skinModelArrayList.get(i)).getPrice();
            // trim surrounding whitespace
            int end = price.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Characters with code 32 or below count as whitespace. For "Free ", start stays 0 and
            // end drops from 4 to 3, giving "Free".
            while (start <= end) {
                boolean whitespace = Intrinsics.compare(price.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!whitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!whitespace) {
                        break;
                    }
                    end--;
                }
            }
            if (StringsKt.equals(price.subSequence(start, end + 1).toString(), "Free", true) || isLocked(i)
                    || RSSR_WelcomeActivity.preferences.getPurchasing()) {
                skinViewHolder.getBinding().animation.setVisibility(View.GONE);
            } else {
                skinViewHolder.getBinding().animation.setVisibility(View.VISIBLE);
            }
        } else if (RSSR_WelcomeActivity.preferences.getAppAds() && RSSR_WelcomeActivity.preferences.getRewardAds()) {
            CharSequence price = ((SkinModel) this.skinModelArrayList.get(i)).getPrice();
            // trim surrounding whitespace
            int end = price.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean whitespace = Intrinsics.compare(price.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!whitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else {
                    if (!whitespace) {
                        break;
                    }
                    end--;
                }
            }
            if (StringsKt.equals(price.subSequence(start, end + 1).toString(), "Free", true) || isLocked(i)
                    || RSSR_WelcomeActivity.preferences.getPurchasing()) {
                skinViewHolder.getBinding().animation.setVisibility(View.GONE);
            } else {
                skinViewHolder.getBinding().animation.setVisibility(View.VISIBLE);
            }
        } else {
            // With no subscription and ads off, the badge stays hidden.
            skinViewHolder.getBinding().animation.setVisibility(View.GONE);
        }
        // Uses the application context, so Glide ties these loads to the app's lifecycle rather
        // than the activity's.
        Glide.with(this.context.getApplication()).load(((SkinModel) this.skinModelArrayList.get(i)).getImageUrl()).into(skinViewHolder.getBinding().image);
        skinViewHolder.getBinding().titleText.setText(((SkinModel) this.skinModelArrayList.get(i)).getTitle());
        skinViewHolder.getBinding().subtitleText.setText(((SkinModel) this.skinModelArrayList.get(i)).getDownloads());
        skinViewHolder.getBinding().footerText.setText(((SkinModel) this.skinModelArrayList.get(i)).getLikes());
        // Re-set on each bind, so a recycled card reports its current position.
        skinViewHolder.itemView.setOnClickListener(view -> onItemClicked(this, i, view));
    }

    @Override
    public SkinViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent without attaching, because RecyclerView attaches item views
        // itself.
        LottieCardBinding lottieCardBindingInflate = LottieCardBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(lottieCardBindingInflate, "inflate(...)");
        return new SkinViewHolder(lottieCardBindingInflate);
    }
}
