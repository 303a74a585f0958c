/*
 * Wraps the views of the card_list layout in one object so callers reach each child through a
 * typed field instead of repeated id lookups. Callers get an instance from inflate, which creates
 * the layout and passes its root to bind, or call bind directly with a view already inflated from
 * that layout. bind looks up each required child by id in a fixed order and casts the root itself
 * for the one role it fills. It also hands the included linear_item subtree to LinearItemBinding.
 * A missing child stops binding with a NullPointerException naming the id, so a constructed
 * instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rs.roblox.shirts.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;


/**
 * Every field is final and set once in the private constructor, so the view references an instance
 * holds never change after bind returns.
 */
public final class CardListBinding {
    /**
     * The view handed to bind, kept private and exposed through getRoot; in this layout the same
     * object is also published as rightPanel.
     */
    @NonNull
    private final CircularRevealRelativeLayout rootView;

    @NonNull
    public final FrameLayout footerFrame;

    @NonNull
    public final CircularRevealLinearLayout footerLayout;

    @NonNull
    public final ShapeableImageView actionIcon;

    @NonNull
    public final CircularRevealRelativeLayout actionPanel;

    @NonNull
    public final MaterialTextView actionTitle;

    @NonNull
    public final CircularRevealLinearLayout detailsLayout;

    @NonNull
    public final MaterialTextView footerTitle;

    @NonNull
    public final ShapeableImageView headerIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final MaterialCardView leftCard;

    @NonNull
    public final MaterialCardView rightCard;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final CircularRevealRelativeLayout leftPanel;

    /**
     * Not looked up by id: bind casts the root view and stores it here, so rightPanel and
     * getRoot() return the same object.
     */
    @NonNull
    public final CircularRevealRelativeLayout rightPanel;

    @NonNull
    public final FrameLayout headerFrame;

    @NonNull
    public final CircularRevealRelativeLayout footerPanel;

    /**
     * Binding for the subtree included under R.id.linear_item; the views inside that subtree are
     * reached through its fields.
     */
    @NonNull
    public final LinearItemBinding includedBinding;

    /**
     * Private, so bind (directly or through inflate) is the only way to get an instance, and it
     * calls this only after each argument has passed its null check.
     */
    private CardListBinding(@NonNull CircularRevealRelativeLayout rootView,
            @NonNull FrameLayout footerFrame, @NonNull CircularRevealLinearLayout footerLayout,
            @NonNull ShapeableImageView actionIcon, @NonNull CircularRevealRelativeLayout actionPanel,
            @NonNull MaterialTextView actionTitle,
            @NonNull CircularRevealLinearLayout detailsLayout,
            @NonNull MaterialTextView footerTitle, @NonNull ShapeableImageView headerIcon,
            @NonNull LinearLayout headerLayout, @NonNull MaterialCardView leftCard,
            @NonNull MaterialCardView rightCard, @NonNull ProgressBar loadingBar,
            @NonNull RecyclerView itemList, @NonNull CircularRevealRelativeLayout leftPanel,
            @NonNull CircularRevealRelativeLayout rightPanel, @NonNull FrameLayout headerFrame,
            @NonNull CircularRevealRelativeLayout footerPanel,
            @NonNull LinearItemBinding includedBinding) {
        this.rootView = rootView;
        this.footerFrame = footerFrame;
        this.footerLayout = footerLayout;
        this.actionIcon = actionIcon;
        this.actionPanel = actionPanel;
        this.actionTitle = actionTitle;
        this.detailsLayout = detailsLayout;
        this.footerTitle = footerTitle;
        this.headerIcon = headerIcon;
        this.headerLayout = headerLayout;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.headerFrame = headerFrame;
        this.footerPanel = footerPanel;
        this.includedBinding = includedBinding;
    }

    /**
     * Returns the view given to bind, typed as the layout's root class, ready to be added to a
     * parent or set as content.
     */
    @NonNull
    public CircularRevealRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: the root gets no parent-derived layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true; the parent is still passed so
        // LayoutInflater can build the root's layout params from it, and the attach is done by
        // hand on the next step.
        View root = inflater.inflate(R.layout.card_list, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Resolves each child from an existing card_list hierarchy; rootView must be a
     * CircularRevealRelativeLayout or the cast partway through throws ClassCastException.
     */
    @NonNull
    public static CardListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when a lookup fails and control leaves the
        // block this is the id reported.
        int id;
        // Each step sets id before its lookup and breaks out of this labeled block on null,
        // skipping the constructor call; the code after the block runs only on failure.
        missingId: {
            id = R.id.footer;
            // findChildViewById searches the views below rootView and returns null when none has
            // the id; the result type comes from the local variable, so a view of another class
            // with this id fails with ClassCastException instead.
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            id = R.id.info;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            ShapeableImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.header_text_icon;
            CircularRevealRelativeLayout actionPanel = ViewBindings.findChildViewById(rootView, id);
            if (actionPanel == null) {
                break missingId;
            }

            id = R.id.check_icon;
            ShapeableImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            id = R.id.header_text;
            MaterialTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionTitle == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            CircularRevealLinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.left_text_icon;
            CircularRevealRelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            // The root itself fills this role, so there is no lookup and no null check, and id is
            // not updated because this step cannot take the failure path.
            CircularRevealRelativeLayout rightPanel = (CircularRevealRelativeLayout) rootView;

            id = R.id.left_card;
            MaterialCardView leftCard = ViewBindings.findChildViewById(rootView, id);
            if (leftCard == null) {
                break missingId;
            }

            id = R.id.right_card;
            MaterialCardView rightCard = ViewBindings.findChildViewById(rootView, id);
            if (rightCard == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            CircularRevealRelativeLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
            if (footerPanel == null) {
                break missingId;
            }

            id = R.id.details;
            CircularRevealLinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.header;
            FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
            if (headerFrame == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
            if (footerTitle == null) {
                break missingId;
            }

            id = R.id.linear_item;
            // Only the root of the include is found here; the views inside it are resolved on the
            // next step.
            View includedBinding = ViewBindings.findChildViewById(rootView, id);
            if (includedBinding == null) {
                break missingId;
            }
            // Runs only after all other lookups succeed, so a missing top-level id is reported
            // before anything inside the included subtree is examined.
            LinearItemBinding binding_includedBinding = LinearItemBinding.bind(includedBinding);

            // rightPanel is passed twice, first as the private root and again as the public
            // rightPanel field.
            return new CardListBinding(rightPanel, footerFrame,
                    footerLayout, actionIcon, actionPanel, actionTitle, detailsLayout, footerTitle,
                    headerIcon, headerLayout, leftCard, rightCard, loadingBar, itemList, leftPanel,
                    rightPanel, headerFrame, footerPanel, binding_includedBinding);
        }
        // Example: if R.id.info is absent, id still holds R.id.info from its assignment,
        // getResourceName turns it into its full resource name, and the message is "Missing
        // required view with ID: " followed by that name. With several ids missing, only the first
        // in lookup order is named, so footer would be reported before info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
