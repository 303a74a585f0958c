/*
 * Shows a selectable list of LanguageModel entries, one CardLottieBinding card per language, and
 * reports a tap to the listener with the language's label and code. selectedCode tracks the
 * current choice. The card whose code matches it, ignoring case, gets the pink divider, and every
 * other card gets the white one. The shared RSSR_WelcomeActivity.preferences drive an animation on
 * the first card until any language is tapped, which is why the constructor creates those
 * preferences when they are still null.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardLottieBinding;

import app.prefs.AppPrefs;

import com.rs.roblox.shirts.activity.RSSR_WelcomeActivity;

import kotlin.text.StringsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import model.LanguageModel;

import com.rs.roblox.shirts.R;

public final class LanguageAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Checked non-null in the constructor; getItemCount relies on that and has no null branch.
     */
    private ArrayList languages;
    private OnLanguageSelectedListener listener;
    private String selectedCode;

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String str, String str2);
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {
        private CardLottieBinding binding;

        public LanguageViewHolder(CardLottieBinding cardLottieBinding) {
            super(cardLottieBinding.getRoot());
            Intrinsics.checkNotNullParameter(cardLottieBinding, "itemLanguageBinding");
            this.binding = cardLottieBinding;
        }

        public final CardLottieBinding getBinding() {
            return this.binding;
        }
    }

    public LanguageAdapter(Activity activity, String str, ArrayList arrayList, OnLanguageSelectedListener onLanguageSelectedListener) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(str, "languageCode");
        Intrinsics.checkNotNullParameter(arrayList, "languageList");
        Intrinsics.checkNotNullParameter(onLanguageSelectedListener, "languageSelected");
        // Binding and clicks read the static preferences directly, so they must exist before the
        // first bind.
        if (RSSR_WelcomeActivity.preferences == null) {
            RSSR_WelcomeActivity.preferences = new AppPrefs(activity);
        }
        this.selectedCode = str;
        this.activity = activity;
        this.languages = arrayList;
        this.listener = onLanguageSelectedListener;
    }

    /**
     * The flag is cleared and selectedCode updated before the full redraw. That order lets the
     * rebind hide the first-card animation and move the pink divider to the tapped row.
     */
    private static final void onLanguageClicked(LanguageAdapter languageAdapter, int i, View view) {
        RSSR_WelcomeActivity.preferences.setLanguageClicked(Boolean.FALSE);
        String languageLabel = ((LanguageModel) languageAdapter.languages.get(i)).getLabel();
        String code = ((LanguageModel) languageAdapter.languages.get(i)).getCode();
        languageAdapter.selectedCode = code;
        languageAdapter.listener.onLanguageSelected(languageLabel, code);
        languageAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((LanguageViewHolder) viewHolder, i);
    }

    public void bindItem(LanguageViewHolder languageViewHolder, final int i) {
        Intrinsics.checkNotNullParameter(languageViewHolder, "holder");
        languageViewHolder.getBinding().label.setText(((LanguageModel) this.languages.get(i)).getName());
        languageViewHolder.getBinding().icon.setImageResource(((LanguageModel) this.languages.get(i)).getIconRes());
        // areEqual against Boolean.TRUE treats a null flag as false, so an unset preference hides
        // the animation.
        if (i == 0 && Intrinsics.areEqual(Boolean.TRUE, RSSR_WelcomeActivity.preferences.getLanguageClicked())) {
            languageViewHolder.getBinding().animation.setVisibility(View.VISIBLE);
        } else {
            languageViewHolder.getBinding().animation.setVisibility(View.GONE);
        }
        // The comparison ignores case, so a code of "EN" still gets the highlight when
        // selectedCode is "en".
        if (StringsKt.equals(((LanguageModel) this.languages.get(i)).getCode(), this.selectedCode, true)) {
            languageViewHolder.getBinding().divider.setBackgroundResource(R.drawable.shape_button_pink_3dp);
        } else {
            languageViewHolder.getBinding().divider.setBackgroundResource(R.drawable.shape_button_white_3dp);
        }
        // Captures the bound position; the notifyDataSetChanged after each tap rebinds every row.
        languageViewHolder.itemView.setOnClickListener(view -> onLanguageClicked(this, i, view));
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates from the parent's context rather than from the stored activity.
        CardLottieBinding cardLottieBindingInflate = CardLottieBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(cardLottieBindingInflate, "inflate(...)");
        return new LanguageViewHolder(cardLottieBindingInflate);
    }
}
