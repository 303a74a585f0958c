/*
 * Binds the settings layout into a holder with one final field per child, created through inflate
 * or by calling bind on an already inflated root. bind looks up fifteen ids in a fixed order,
 * casts the root to fill groupLayout, and binds the wrapper include through WrapperLinearBinding.
 * It throws a NullPointerException naming the first id it cannot find. Fields are never
 * reassigned, so one instance keeps pointing at the hierarchy it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.rs.roblox.shirts.R;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;


public final class SettingsBinding {
    @NonNull
    private final CircularRevealLinearLayout rootView;

    /**
     * The root view itself; bind passes the same cast object here and as the private root.
     */
    @NonNull
    public final CircularRevealLinearLayout groupLayout;

    @NonNull
    public final CircularRevealLinearLayout sectionBody;

    @NonNull
    public final CircularRevealLinearLayout sectionLayout;

    @NonNull
    public final ShapeableImageView chevronOne;

    /**
     * Bound from R.id.trailing_icon rather than a chevron id.
     */
    @NonNull
    public final ShapeableImageView chevronThree;

    @NonNull
    public final ShapeableImageView chevronTwo;

    @NonNull
    public final CircularRevealRelativeLayout switchPanel;

    @NonNull
    public final FrameLayout groupFrame;

    /**
     * Binding for the subtree included under R.id.wrapper, built by WrapperLinearBinding.bind from
     * the include's root.
     */
    @NonNull
    public final WrapperLinearBinding includedBinding;

    /**
     * Bound from R.id.info, typed as a plain LinearLayout.
     */
    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final MaterialTextView groupTitle;

    @NonNull
    public final MaterialTextView rowTitle;

    @NonNull
    public final MaterialTextView sectionTitle;

    @NonNull
    public final MaterialTextView summaryText;

    @NonNull
    public final MaterialTextView valueText;

    @NonNull
    public final ShapeableImageView rowIcon;

    /**
     * Private, and its argument order (root first, then rowLayout onward) is what the final call
     * in bind must follow, not the lookup order.
     */
    private SettingsBinding(@NonNull CircularRevealLinearLayout rootView,
            @NonNull LinearLayout rowLayout, @NonNull ShapeableImageView rowIcon,
            @NonNull MaterialTextView rowTitle,
            @NonNull CircularRevealRelativeLayout switchPanel,
            @NonNull CircularRevealLinearLayout sectionLayout,
            @NonNull CircularRevealLinearLayout sectionBody,
            @NonNull MaterialTextView sectionTitle, @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView summaryText, @NonNull ShapeableImageView chevronOne,
            @NonNull ShapeableImageView chevronTwo, @NonNull ShapeableImageView chevronThree,
            @NonNull CircularRevealLinearLayout groupLayout, @NonNull FrameLayout groupFrame,
            @NonNull MaterialTextView groupTitle, @NonNull WrapperLinearBinding includedBinding) {
        this.rootView = rootView;
        this.groupLayout = groupLayout;
        this.sectionBody = sectionBody;
        this.sectionLayout = sectionLayout;
        this.chevronOne = chevronOne;
        this.chevronThree = chevronThree;
        this.chevronTwo = chevronTwo;
        this.switchPanel = switchPanel;
        this.groupFrame = groupFrame;
        this.includedBinding = includedBinding;
        this.rowLayout = rowLayout;
        this.groupTitle = groupTitle;
        this.rowTitle = rowTitle;
        this.sectionTitle = sectionTitle;
        this.summaryText = summaryText;
        this.valueText = valueText;
        this.rowIcon = rowIcon;
    }

    @NonNull
    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching, when requested, is done below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CircularRevealLinearLayout; the cast follows twelve lookups, so a wrong
     * root type surfaces as ClassCastException only when those ids are present.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id holding the failing id; the constructor
        // call at the end is reached only when every lookup succeeds.
        missingId: {
            id = R.id.info;
            LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            ShapeableImageView rowIcon = ViewBindings.findChildViewById(rootView, id);
            if (rowIcon == null) {
                break missingId;
            }

            id = R.id.caption;
            MaterialTextView rowTitle = ViewBindings.findChildViewById(rootView, id);
            if (rowTitle == null) {
                break missingId;
            }

            id = R.id.switch_panel;
            CircularRevealRelativeLayout switchPanel = ViewBindings.findChildViewById(rootView, id);
            if (switchPanel == null) {
                break missingId;
            }

            id = R.id.section;
            CircularRevealLinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout == null) {
                break missingId;
            }

            id = R.id.body_layout;
            CircularRevealLinearLayout sectionBody = ViewBindings.findChildViewById(rootView, id);
            if (sectionBody == null) {
                break missingId;
            }

            id = R.id.header_text;
            MaterialTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.value;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.summary;
            MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.chevron_1;
            ShapeableImageView chevronOne = ViewBindings.findChildViewById(rootView, id);
            if (chevronOne == null) {
                break missingId;
            }

            id = R.id.chevron_2;
            ShapeableImageView chevronTwo = ViewBindings.findChildViewById(rootView, id);
            if (chevronTwo == null) {
                break missingId;
            }

            id = R.id.trailing_icon;
            ShapeableImageView chevronThree = ViewBindings.findChildViewById(rootView, id);
            if (chevronThree == null) {
                break missingId;
            }

            // The root fills this role directly, so there is no lookup, no null check and no
            // change to id.
            CircularRevealLinearLayout groupLayout = (CircularRevealLinearLayout) rootView;

            id = R.id.body;
            FrameLayout groupFrame = ViewBindings.findChildViewById(rootView, id);
            if (groupFrame == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView groupTitle = ViewBindings.findChildViewById(rootView, id);
            if (groupTitle == null) {
                break missingId;
            }

            id = R.id.wrapper;
            View includedBinding = ViewBindings.findChildViewById(rootView, id);
            if (includedBinding == null) {
                break missingId;
            }
            // Runs last, so the included subtree is bound only after every direct child has been
            // found.
            WrapperLinearBinding binding_includedBinding = WrapperLinearBinding.bind(includedBinding);

            // groupLayout is passed twice, as the private root and as the public groupLayout
            // field.
            return new SettingsBinding(groupLayout, rowLayout, rowIcon, rowTitle, switchPanel,
                    sectionLayout, sectionBody, sectionTitle, valueText, summaryText, chevronOne,
                    chevronTwo, chevronThree, groupLayout, groupFrame, groupTitle,
                    binding_includedBinding);
        }
        // Example: if R.id.summary is missing, the eight lookups before it succeed, id still holds
        // R.id.summary, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
