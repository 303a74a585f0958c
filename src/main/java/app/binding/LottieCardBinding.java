/*
 * Holds the nine child views of the lottie_card layout under a CircularRevealRelativeLayout root:
 * three shapeable images, three text views, a Lottie animation view, a row and a divider. It
 * offers only the three-argument inflate, so callers always pass a parent and say whether to
 * attach; the new root then goes to bind. bind resolves the nine ids one after another and builds
 * the binding only when all are present; otherwise it throws for the first one missing and leaves
 * the rest unchecked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.rs.roblox.shirts.R;

/**
 * View binding for {@link R.layout#lottie_card}.
 */
public final class LottieCardBinding {

   private final CircularRevealRelativeLayout rootView;

   public final ShapeableImageView image;

   public final MaterialTextView titleText;

   public final ShapeableImageView thumbnail;

   public final LottieAnimationView animation;

   public final ShapeableImageView badge;

   public final CircularRevealLinearLayout rowOne;

   public final MaterialTextView subtitleText;

   public final View divider;

   public final MaterialTextView footerText;

   private LottieCardBinding(@NonNull CircularRevealRelativeLayout rootView,
       @NonNull ShapeableImageView image, @NonNull MaterialTextView titleText,
       @NonNull ShapeableImageView thumbnail, @NonNull LottieAnimationView animation,
       @NonNull ShapeableImageView badge, @NonNull CircularRevealLinearLayout rowOne,
       @NonNull MaterialTextView subtitleText, @NonNull View divider,
       @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.thumbnail = thumbnail;
    this.animation = animation;
    this.badge = badge;
    this.rowOne = rowOne;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.footerText = footerText;
  }

  /**
   * Returns the root as its concrete type, the same object bind received.
   */
  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root from its XML attributes while attachToRoot
    // stays false; parent.addView below then attaches, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.lottie_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.itemImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.itemThumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.itemAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.itemBadge;
      ShapeableImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.itemRow;
      CircularRevealLinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.itemSubtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.itemDivider;
      // divider is typed as plain View, so any view class carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemFooter;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new LottieCardBinding((CircularRevealRelativeLayout) rootView, image, titleText,
          thumbnail, animation, badge, rowOne, subtitleText, divider, footerText);
    }
    // For example, if itemImage and itemTitle exist but itemThumbnail does not, id still equals
    // R.id.itemThumbnail here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
