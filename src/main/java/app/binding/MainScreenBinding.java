/*
 * Wraps the inflated main-screen layout, whose root is a linear layout, in one object with typed
 * references to its title, card, looping pager, several panels, avatar, overlay, footer and
 * caption. It also holds a nested binding for an included toolbar. bind checks each child in a
 * fixed order and builds the nested toolbar binding last. If any child is missing, it throws a
 * NullPointerException naming the first missing id. The inflate methods create the root view and
 * pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.rs.roblox.shirts.slider.LoopingViewPager;

import com.rs.roblox.shirts.R;

public final class MainScreenBinding {
    /**
     * The same object as sidePanel, because bind passes the cast root view for both arguments.
     */
    private final CircularRevealLinearLayout rootView;

    public final MaterialTextView title;
    public final MaterialCardView card;
    public final LoopingViewPager pager;
    public final CircularRevealLinearLayout firstPanel;
    public final CircularRevealLinearLayout secondPanel;
    public final CircularRevealLinearLayout thirdPanel;
    public final ShapeableImageView avatar;
    public final CircularRevealLinearLayout fourthPanel;
    public final CircularRevealLinearLayout fifthPanel;
    public final CircularRevealRelativeLayout bottomPanel;
    public final CircularRevealLinearLayout sidePanel; // This is the root itself
    public final FrameLayout overlay;
    public final LinearLayout footer;
    public final MaterialTextView caption;
    /**
     * A separate binding built from the toolbar child view, so the toolbar's own children are
     * reached through this object and not through fields here.
     */
    public final WrapperLinearBinding toolbar;


    private MainScreenBinding(CircularRevealLinearLayout rootView,
                              MaterialTextView title,
                              MaterialCardView card,
                              LoopingViewPager pager,
                              CircularRevealLinearLayout firstPanel,
                              CircularRevealLinearLayout secondPanel,
                              CircularRevealLinearLayout thirdPanel,
                              ShapeableImageView avatar,
                              CircularRevealLinearLayout fourthPanel,
                              CircularRevealLinearLayout fifthPanel,
                              CircularRevealRelativeLayout bottomPanel,
                              CircularRevealLinearLayout sidePanel,
                              FrameLayout overlay,
                              LinearLayout footer,
                              MaterialTextView caption,
                              WrapperLinearBinding toolbar) {
        this.rootView = rootView;
        this.title = title;
        this.card = card;
        this.pager = pager;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.avatar = avatar;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.bottomPanel = bottomPanel;
        this.sidePanel = sidePanel;
        this.overlay = overlay;
        this.footer = footer;
        this.caption = caption;
        this.toolbar = toolbar;

    }

    /**
     * Checks the children in a fixed order: title, card, pager, first to third panels, avatar,
     * fourth and fifth panels, bottom panel, overlay, footer, caption and toolbar. It fails at the
     * first one missing. For example, if both mainPager and caption are absent, the exception
     * names mainPager because the chain never reaches caption.
     */
    public static MainScreenBinding bind(View view) {
        // Rewritten before every lookup, so when a check fails it still holds the id that failed,
        // and the message at the end of bind uses it.
        int id;
        id = R.id.mainTitle;
        MaterialTextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.mainCard;
            MaterialCardView card = ViewBindings.findChildViewById(view, id);
            if (card != null) {
                id = R.id.mainPager;
                LoopingViewPager pager = ViewBindings.findChildViewById(view, id);
                if (pager != null) {
                    id = R.id.firstPanel;
                    CircularRevealLinearLayout firstPanel = ViewBindings.findChildViewById(view, id);
                    if (firstPanel != null) {
                        id = R.id.secondPanel;
                        CircularRevealLinearLayout secondPanel = ViewBindings.findChildViewById(view, id);
                        if (secondPanel != null) {
                            id = R.id.thirdPanel;
                            CircularRevealLinearLayout thirdPanel = ViewBindings.findChildViewById(view, id);
                            if (thirdPanel != null) {
                                id = R.id.mainAvatar;
                                ShapeableImageView avatar = ViewBindings.findChildViewById(view, id);
                                if (avatar != null) {
                                    id = R.id.fourthPanel;
                                    CircularRevealLinearLayout fourthPanel = ViewBindings.findChildViewById(view, id);
                                    if (fourthPanel != null) {
                                        id = R.id.fifthPanel;
                                        CircularRevealLinearLayout fifthPanel = ViewBindings.findChildViewById(view, id);
                                        if (fifthPanel != null) {
                                            id = R.id.bottomPanel;
                                            CircularRevealRelativeLayout bottomPanel = ViewBindings.findChildViewById(view, id);
                                            if (bottomPanel != null) {
                                                // The root is cast without any check, so it must be
                                                // a CircularRevealLinearLayout. The cast runs only
                                                // after the ten lookups before it have succeeded.
                                                CircularRevealLinearLayout sidePanel = (CircularRevealLinearLayout) view;
                                                id = R.id.overlay;
                                                FrameLayout overlay = ViewBindings.findChildViewById(view, id);
                                                if (overlay != null) {
                                                    id = R.id.footer;
                                                    LinearLayout footer = ViewBindings.findChildViewById(view, id);
                                                    if (footer != null) {
                                                        id = R.id.caption;
                                                        MaterialTextView caption = ViewBindings.findChildViewById(view, id);
                                                        if (caption != null) {
                                                            id = R.id.toolbar;
                                                            // Read as a plain View because this level only
                                                            // checks that the toolbar exists; its typed children
                                                            // are resolved by the nested bind call.
                                                            View toolbarView = ViewBindings.findChildViewById(view, id);
                                                            if (toolbarView != null) {
                                                                // Runs only after every other child of this layout
                                                                // has been found. It is the last step before the
                                                                // holder is built.
                                                                WrapperLinearBinding toolbar = WrapperLinearBinding.bind(toolbarView);
                                                                // The cast root fills both rootView and sidePanel.
                                                                return new MainScreenBinding(sidePanel,
                                                                        title,
                                                                        card,
                                                                        pager,
                                                                        firstPanel,
                                                                        secondPanel,
                                                                        thirdPanel,
                                                                        avatar,
                                                                        fourthPanel,
                                                                        fifthPanel,
                                                                        bottomPanel,
                                                                        sidePanel,
                                                                        overlay,
                                                                        footer,
                                                                        caption,
                                                                        toolbar);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup in the chain returned null. getResourceName gives the
        // package:type/entry name of the id that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Uses a null parent, so layout_* attributes on the root element are not resolved against a
     * container.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates detached so the parent only supplies layout params. Attaching is done below, as
        // a separate step.
        View root = inflater.inflate(R.layout.main_screen, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same object as the sidePanel field.
     */
    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }
}
