/*
 * Builds a text popup for the premium note and shows it as a dropdown under a TooltipBuilder's
 * anchor, with chained setters for the display time and the line limit. show reads maxLines at
 * once but reads duration only when the first posted task runs, so a later setDuration can still
 * change the delay until then.
 */
package anim;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rs.roblox.shirts.R;

/**
 * Shows a small text popup below the builder's anchor and dismisses it after the duration.
 */
public class TooltipPresenter {
    private final TooltipBuilder builder;
    /**
     * Milliseconds, as postDelayed takes them; the default 3000 is three seconds.
     */
    private long duration = 3000L;
    private int maxLines = 2;

    private TooltipPresenter(TooltipBuilder builder) {
        this.builder = builder;
    }

    public static TooltipPresenter create(TooltipBuilder builder) {
        return new TooltipPresenter(builder);
    }

    public TooltipPresenter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public TooltipPresenter setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /**
     * The popup needs the window token, so it is posted on the parent and appears once the parent
     * is attached.
     */
    public void show(View parent) {
        // With no anchor set, the popup drops down from the parent itself.
        View anchor = builder.getAnchor() != null ? builder.getAnchor() : parent;
        TextView textView = new TextView(parent.getContext());
        textView.setText(R.string.premium_note);
        textView.setMaxLines(maxLines);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(Color.DKGRAY);
        // Converts 8dp to pixels for the current density, e.g. 16px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parent.post(() -> {
            popup.showAsDropDown(anchor);
            parent.postDelayed(() -> {
                // Skips dismiss when the popup is already gone or the parent has left the window.
                if (popup.isShowing() && parent.isAttachedToWindow()) {
                    popup.dismiss();
                }
            }, duration);
        });
    }
}
