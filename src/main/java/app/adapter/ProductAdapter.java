/*
 * Binds a list of SkinModel entries into LottieCardBinding cards and passes taps to an
 * OnItemClickListener by position. Each card shows an image, title, downloads, likes and an
 * animation badge. Two id lists shape each card. unlockedIds, read from LikesStore in the
 * constructor, picks the tick or shirt thumbnail. ownedIds, given through setData together with
 * the items, feeds isLocked. The badge rule also reads the subscription, ad and purchasing flags
 * in the shared RSSR_WelcomeActivity.preferences. bindItem has no try block, so any failure in it
 * propagates to RecyclerView.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LottieCardBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.rs.roblox.shirts.activity.RSSR_WelcomeActivity;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.SkinModel;

import com.rs.roblox.shirts.R;

import store.LikesStore;

public final class ProductAdapter extends RecyclerView.Adapter {
    private final OnItemClickListener callback;
    private final Context context;
    /**
     * Null until setData runs. isLocked asserts it non-null, so setData must come before any bind
     * that reaches the badge test with purchasing off.
     */
    private ArrayList ownedIds;
    /**
     * May be null from the constructor; getItemCount then reports 0 and no row is bound.
     */
    private List items;
    /**
     * Read once at construction and never reloaded.
     */
    private final ArrayList unlockedIds;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        private LottieCardBinding binding;

        public ProductViewHolder(LottieCardBinding lottieCardBinding) {
            super(lottieCardBinding.getRoot());
            Intrinsics.checkNotNullParameter(lottieCardBinding, "binding");
            this.binding = lottieCardBinding;
        }

        public final LottieCardBinding getBinding() {
            return this.binding;
        }
    }

    public ProductAdapter(Context context, ArrayList arrayList, OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClickListener, "callBack");
        this.context = context;
        this.items = arrayList;
        this.callback = onItemClickListener;
        this.unlockedIds = new LikesStore(context).getIds();
    }

    private static final void onItemClicked(ProductAdapter productAdapter, int i, View view) {
        productAdapter.callback.onItemClick(i);
    }

    /**
     * While purchasing is flagged, every row counts as locked; otherwise a row is locked when its
     * id appears in ownedIds.
     */
    private final boolean isLocked(int i) {
        if (RSSR_WelcomeActivity.preferences.getPurchasing()) {
            return true;
        }
        ArrayList arrayList = this.ownedIds;
        Intrinsics.checkNotNull(arrayList);
        List list = this.items;
        Intrinsics.checkNotNull(list);
        return arrayList.contains(((SkinModel) list.get(i)).getId());
    }

    /**
     * Swaps items and ownedIds together and redraws every row, so isLocked always sees a matching
     * pair.
     */
    public final void setData(ArrayList arrayList, ArrayList arrayList2) {
        this.items = arrayList;
        this.ownedIds = arrayList2;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((ProductViewHolder) viewHolder, i);
    }

    public void bindItem(ProductViewHolder productViewHolder, final int i) {
        Intrinsics.checkNotNullParameter(productViewHolder, "holder");
        if (this.unlockedIds.contains(((SkinModel) this.items.get(i)).getId())) {
            productViewHolder.getBinding().thumbnail.setImageResource(R.drawable.ic_tick);
        } else {
            productViewHolder.getBinding().thumbnail.setImageResource(R.drawable.ic_shirt);
        }
        // A null subscription flag makes checkNotNull throw here, and nothing in this method
        // catches it.
        Boolean appSubscription = RSSR_WelcomeActivity.preferences.getAppSubscription();
        Intrinsics.checkNotNull(appSubscription);
        // The subscribed branch and the ad-enabled branch apply one rule. They hide the badge when
        // the trimmed price equals "Free" ignoring case, when the row is locked, or while
        // purchasing.
        if (appSubscription.booleanValue()) {
            CharSequence price = ((SkinModel) this.items.get(i)).getPrice();
            // trim surrounding whitespace
            int end = price.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Trims characters with code 32 or below from both ends. For "  Free", start becomes 2
            // and end stays 5, so subSequence(2, 6) is "Free". An empty price leaves end at -1 and
            // yields an empty string.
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
            // Example: a price of "1.99" on an unlocked row with purchasing off fails all three
            // tests, so the badge shows.
            if (StringsKt.equals(price.subSequence(start, end + 1).toString(), "Free", true) || isLocked(i)
                    || RSSR_WelcomeActivity.preferences.getPurchasing()) {
                productViewHolder.getBinding().animation.setVisibility(View.GONE);
            } else {
                productViewHolder.getBinding().animation.setVisibility(View.VISIBLE);
            }
        } else if (RSSR_WelcomeActivity.preferences.getAppAds() && RSSR_WelcomeActivity.preferences.getRewardAds()) {
            CharSequence price = ((SkinModel) this.items.get(i)).getPrice();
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
                productViewHolder.getBinding().animation.setVisibility(View.GONE);
            } else {
                productViewHolder.getBinding().animation.setVisibility(View.VISIBLE);
            }
        } else {
            // With no subscription and ads off, the badge never shows.
            productViewHolder.getBinding().animation.setVisibility(View.GONE);
        }
        RequestManager requestManager = Glide.with(this.context);
        requestManager.load(((SkinModel) this.items.get(i)).getImageUrl()).into(productViewHolder.getBinding().image);
        productViewHolder.getBinding().titleText.setText(((SkinModel) this.items.get(i)).getTitle());
        productViewHolder.getBinding().subtitleText.setText(((SkinModel) this.items.get(i)).getDownloads());
        productViewHolder.getBinding().footerText.setText(((SkinModel) this.items.get(i)).getLikes());
        // Re-set on each bind, so a recycled view reports the position it now holds.
        productViewHolder.itemView.setOnClickListener(view -> onItemClicked(this, i, view));
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with the parent for its layout params but left unattached, because RecyclerView
        // attaches item views itself.
        LottieCardBinding lottieCardBindingInflate = LottieCardBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(lottieCardBindingInflate, "inflate(...)");
        return new ProductViewHolder(lottieCardBindingInflate);
    }
}
