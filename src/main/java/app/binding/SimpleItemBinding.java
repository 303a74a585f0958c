/*
 * Binds the simple_item layout: an icon, a title text and a trailing panel under a
 * CircularRevealLinearLayout root that also serves as contentLayout. inflate creates the layout
 * and calls bind, which resolves the three children by id. bind throws a NullPointerException
 * naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.rs.roblox.shirts.R;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;


public final class SimpleItemBinding {
    @NonNull
    private final CircularRevealLinearLayout rootView;

    /**
     * Same object as the private root; bind casts rootView once and passes it for both.
     */
    @NonNull
    public final CircularRevealLinearLayout contentLayout;

    /**
     * Bound from R.id.bottom_panel.
     */
    @NonNull
    public final CircularRevealRelativeLayout trailingLayout;

    @NonNull
    public final MaterialTextView labelText;

    @NonNull
    public final ShapeableImageView iconImage;

    /**
     * Private, so bind is the only source of instances and each argument has already passed its
     * null check.
     */
    private SimpleItemBinding(@NonNull CircularRevealLinearLayout rootView,
            @NonNull CircularRevealLinearLayout contentLayout,
            @NonNull CircularRevealRelativeLayout trailingLayout,
            @NonNull MaterialTextView labelText, @NonNull ShapeableImageView iconImage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.trailingLayout = trailingLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
    }

    @NonNull
    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the attach below runs only when requested and
        // then needs parent to be non-null.
        View root = inflater.inflate(R.layout.simple_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast sits between the icon and bottom_panel lookups, so a root that is not a
     * CircularRevealLinearLayout throws ClassCastException only when R.id.icon is found.
     */
    @NonNull
    public static SimpleItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id set to that lookup's id,
        // skipping the constructor.
        missingId: {
            id = R.id.icon;
            ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            CircularRevealLinearLayout contentLayout = (CircularRevealLinearLayout) rootView;

            id = R.id.bottom_panel;
            CircularRevealRelativeLayout trailingLayout = ViewBindings.findChildViewById(rootView, id);
            if (trailingLayout == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // contentLayout fills both the private root and the public contentLayout field.
            return new SimpleItemBinding(contentLayout,
                    contentLayout, trailingLayout, labelText, iconImage);
        }
        // Example: if R.id.title is missing, id holds R.id.title and the message names it; if
        // R.id.icon is missing too, only icon is named because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
