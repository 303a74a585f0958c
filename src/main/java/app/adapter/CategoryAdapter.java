/*
 * Binds a list of SkinModel entries into LottieCardBinding cards for a RecyclerView and passes
 * taps to an OnItemClickListener by position. Three sources set each card's state. ownedIds, read
 * from LikesStore at construction, picks the thumbnail icon. selectedIds, supplied later through
 * setSelectedIds, feeds isLocked. The shared RSSR_WelcomeActivity.preferences flags decide whether
 * the animation badge may show at all. setItems and setSelectedIds each replace their list and
 * redraw every row, and most of the binding runs inside a try block that only logs failures.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import model.SkinModel;

import com.rs.roblox.shirts.R;

import store.LikesStore;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Single instance of the Companion class, which has no members; its marker-taking constructor
     * only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);
    private final OnItemClickListener callback;
    private final Context context;
    /**
     * Replaced wholesale by setItems. If it is set to null, getItemCount reports 0, so bindItem is
     * never reached with a null list.
     */
    private ArrayList items;
    /**
     * Read once from LikesStore in the constructor and never reloaded. An id found here turns the
     * row's thumbnail into a tick.
     */
    private final ArrayList ownedIds;
    /**
     * Starts null. isLocked asserts it non-null, so setSelectedIds must run before a row reaches
     * the badge test while purchasing is off.
     */
    private ArrayList selectedIds;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private LottieCardBinding binding;

        public CategoryViewHolder(LottieCardBinding lottieCardBinding) {
            super(lottieCardBinding.getRoot());
            Intrinsics.checkNotNullParameter(lottieCardBinding, "binding");
            this.binding = lottieCardBinding;
        }

        public final LottieCardBinding getBinding() {
            return this.binding;
        }
    }

    public CategoryAdapter(Context context, OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onItemClickListener, "callBack");
        this.context = context;
        this.callback = onItemClickListener;
        this.items = new ArrayList();
        this.ownedIds = new LikesStore(context).getIds();
    }

    /**
     * Each row's click lambda calls this with the position captured when that row was last bound.
     */
    private static final void onItemClicked(CategoryAdapter categoryAdapter, int i, View view) {
        categoryAdapter.callback.onItemClick(i);
    }

    /**
     * While purchasing is flagged, every row counts as locked; otherwise a row is locked when its
     * item id is in selectedIds.
     */
    private final boolean isLocked(int i) {
        if (RSSR_WelcomeActivity.preferences.getPurchasing()) {
            return true;
        }
        ArrayList arrayList = this.selectedIds;
        Intrinsics.checkNotNull(arrayList);
        ArrayList arrayList2 = this.items;
        Intrinsics.checkNotNull(arrayList2);
        return arrayList.contains(((SkinModel) arrayList2.get(i)).getId());
    }

    /**
     * Replaces the list isLocked consults and redraws all rows, so the badges reflect the new
     * selection.
     */
    public final void setSelectedIds(ArrayList arrayList) {
        this.selectedIds = arrayList;
        notifyDataSetChanged();
    }

    public final void setItems(ArrayList arrayList) {
        this.items = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((CategoryViewHolder) viewHolder, i);
    }

    public void bindItem(CategoryViewHolder categoryViewHolder, final int i) {
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        // Sits outside the try block, so a failure here propagates to RecyclerView instead of
        // being logged.
        if (this.ownedIds.contains(((SkinModel) this.items.get(i)).getId())) {
            categoryViewHolder.getBinding().thumbnail.setImageResource(R.drawable.ic_tick);
        } else {
            categoryViewHolder.getBinding().thumbnail.setImageResource(R.drawable.ic_shirt);
        }
        try {
            // A null subscription flag makes checkNotNull throw. The catch below logs it, and the
            // card keeps whatever its recycled view last showed.
            Boolean appSubscription = RSSR_WelcomeActivity.preferences.getAppSubscription();
            Intrinsics.checkNotNull(appSubscription);
            if (!appSubscription.booleanValue()) {
                // Without a subscription, the badge can show only when both the app-ads and
                // reward-ads flags are on.
                if (RSSR_WelcomeActivity.preferences.getAppAds() && RSSR_WelcomeActivity.preferences.getRewardAds()) {
                    CharSequence price = ((SkinModel) this.items.get(i)).getPrice();
                    // trim surrounding whitespace
                    int end = price.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Characters with code 32 or below count as whitespace. For " Free ", start
                    // stops at 1 and end at 4, giving "Free". An empty or all-blank price ends
                    // with start past end and yields an empty string.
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
                    // The badge shows only for a non-free item that is not locked while purchasing
                    // is off. A price of "free" in any letter case counts as free.
                    if (!StringsKt.equals(price.subSequence(start, end + 1).toString(), "Free", true) && !isLocked(i)
                            && !RSSR_WelcomeActivity.preferences.getPurchasing()) {
                        categoryViewHolder.getBinding().animation.setVisibility(View.VISIBLE);
                    } else {
                        categoryViewHolder.getBinding().animation.setVisibility(View.GONE);
                    }
                } else {
                    categoryViewHolder.getBinding().animation.setVisibility(View.GONE);
                }
            } else {
                // With a subscription the same test applies, written the other way round: free,
                // locked or purchasing hides the badge.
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
                    categoryViewHolder.getBinding().animation.setVisibility(View.GONE);
                } else {
                    categoryViewHolder.getBinding().animation.setVisibility(View.VISIBLE);
                }
            }
            RequestManager requestManager = Glide.with(this.context);
            ArrayList arrayList = this.items;
            Intrinsics.checkNotNull(arrayList);
            requestManager.load(((SkinModel) arrayList.get(i)).getImageUrl()).into(categoryViewHolder.getBinding().image);
            categoryViewHolder.getBinding().titleText.setText(((SkinModel) this.items.get(i)).getTitle());
            categoryViewHolder.getBinding().subtitleText.setText(((SkinModel) this.items.get(i)).getDownloads());
            categoryViewHolder.getBinding().footerText.setText(((SkinModel) this.items.get(i)).getLikes());
            // Re-set on every bind, so a recycled view reports its new position rather than the
            // one it held before.
            categoryViewHolder.itemView.setOnClickListener(view -> onItemClicked(this, i, view));
        } catch (Exception e) {
            Log.e("CategoryAdapter", "onBindViewHolder: " + e.getMessage());
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds item views itself.
        LottieCardBinding lottieCardBindingInflate = LottieCardBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(lottieCardBindingInflate, "inflate(...)");
        return new CategoryViewHolder(lottieCardBindingInflate);
    }
}
