/*
 * Binds the profile layout: inflate creates the hierarchy and bind fills one final field per child
 * view. Callers then reach the avatar, text, icon, list and layout views without repeated lookups.
 * bind checks eighteen ids in a fixed order and stops at the first one missing with a
 * NullPointerException naming it. The root is cast and stored both as the private root and as
 * statsLayout. The wrapper include is handed to WrapperLinearBinding so its inner views come with
 * this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rs.roblox.shirts.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;


public final class ProfileBinding {
    /**
     * The view handed to bind, returned by getRoot and also published as statsLayout.
     */
    @NonNull
    private final CircularRevealLinearLayout rootView;

    @NonNull
    public final CircularRevealLinearLayout bodyLayout;

    @NonNull
    public final CircularRevealLinearLayout buttonsLayout;

    /**
     * Not a separate child: bind casts rootView and passes it both here and as the private root.
     */
    @NonNull
    public final CircularRevealLinearLayout statsLayout;

    @NonNull
    public final FrameLayout bodyFrame;

    /**
     * Binding for the subtree included under R.id.wrapper, built by WrapperLinearBinding.bind from
     * the include's root view.
     */
    @NonNull
    public final WrapperLinearBinding includedBinding;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final ShapeableImageView iconOne;

    @NonNull
    public final ShapeableImageView iconThree;

    @NonNull
    public final ShapeableImageView iconTwo;

    /**
     * Bound from R.id.trailing_icon, so search by that id when changing the layout.
     */
    @NonNull
    public final ShapeableImageView coverImage;

    /**
     * Typed as plain View, so any view class under R.id.divider binds without a cast failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final MaterialTextView buttonText;

    @NonNull
    public final MaterialTextView captionText;

    @NonNull
    public final MaterialTextView bioText;

    @NonNull
    public final MaterialTextView followersText;

    /**
     * Bound from R.id.title.
     */
    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final RecyclerView postList;

    /**
     * The constructor's parameter order differs from the lookup order in bind, so a new view needs
     * both a new lookup step and the matching argument position in the final call.
     */
    private ProfileBinding(@NonNull CircularRevealLinearLayout rootView,
            @NonNull CircularRevealLinearLayout bodyLayout,
            @NonNull CircularRevealLinearLayout buttonsLayout,
            @NonNull CircularRevealLinearLayout statsLayout, @NonNull FrameLayout bodyFrame,
            @NonNull WrapperLinearBinding includedBinding, @NonNull ShapeableImageView avatarImage,
            @NonNull ShapeableImageView iconOne, @NonNull ShapeableImageView iconThree,
            @NonNull ShapeableImageView iconTwo, @NonNull ShapeableImageView coverImage,
            @NonNull View divider, @NonNull MaterialTextView buttonText,
            @NonNull MaterialTextView captionText, @NonNull MaterialTextView bioText,
            @NonNull MaterialTextView followersText, @NonNull MaterialTextView footerText,
            @NonNull MaterialTextView nameText, @NonNull LinearLayout infoLayout,
            @NonNull RecyclerView postList) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.buttonsLayout = buttonsLayout;
        this.statsLayout = statsLayout;
        this.bodyFrame = bodyFrame;
        this.includedBinding = includedBinding;
        this.avatarImage = avatarImage;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.coverImage = coverImage;
        this.divider = divider;
        this.infoLayout = infoLayout;
        this.buttonText = buttonText;
        this.captionText = captionText;
        this.bioText = bioText;
        this.followersText = followersText;
        this.footerText = footerText;
        this.nameText = nameText;
        this.postList = postList;
    }

    @NonNull
    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the attach below runs only when asked and then
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CircularRevealLinearLayout; the cast comes after the divider lookup, so a
     * wrong root type shows as ClassCastException only when the first thirteen ids are present.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before looking it up and leaves this labeled block on null,
        // which skips the constructor and falls through to the throw.
        missingId: {
            id = R.id.info;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            // R.id.icon is stored as avatarImage here; other bindings map the same id to fields
            // with different names.
            id = R.id.icon;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.button_text;
            MaterialTextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.feature_1_icon;
            ShapeableImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.caption;
            MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.body_layout;
            CircularRevealLinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.bio;
            MaterialTextView bioText = ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }

            id = R.id.feature_2_icon;
            ShapeableImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.feature_3_icon;
            ShapeableImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.trailing_icon;
            ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.buttons;
            CircularRevealLinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.followers;
            MaterialTextView followersText = ViewBindings.findChildViewById(rootView, id);
            if (followersText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root fills this role, so this step has no null check and leaves id unchanged.
            CircularRevealLinearLayout statsLayout = (CircularRevealLinearLayout) rootView;

            id = R.id.body;
            FrameLayout bodyFrame = ViewBindings.findChildViewById(rootView, id);
            if (bodyFrame == null) {
                break missingId;
            }

            id = R.id.post_list;
            RecyclerView postList = ViewBindings.findChildViewById(rootView, id);
            if (postList == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.name;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.wrapper;
            View includedBinding = ViewBindings.findChildViewById(rootView, id);
            if (includedBinding == null) {
                break missingId;
            }
            // Reached only after all seventeen direct lookups succeed, so a missing top-level id
            // is reported before the included subtree is inspected.
            WrapperLinearBinding binding_includedBinding = WrapperLinearBinding.bind(includedBinding);

            // statsLayout is passed twice: first as the private root, then as the public
            // statsLayout field.
            return new ProfileBinding(statsLayout, bodyLayout, buttonsLayout, statsLayout,
                    bodyFrame, binding_includedBinding, avatarImage, iconOne, iconThree, iconTwo,
                    coverImage, divider, buttonText, captionText, bioText, followersText,
                    footerText, nameText, infoLayout, postList);
        }
        // Example: with R.id.post_list missing, the fourteen lookups before it succeed, id is left
        // as R.id.post_list, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
