/*
 * Holds typed references to the views of the card_lottie layout, whose root is a CardView. Callers
 * either call inflate, which inflates the layout and hands the new root to bind, or call bind
 * directly on an existing root. bind looks up each required child by id in a fixed order and
 * throws on the first one it cannot find, so a binding it returns has every field non-null. The
 * card field is the root itself, taken by cast rather than by lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import com.rs.roblox.shirts.R;

/**
 * View binding for {@link CardView}.
 */
public final class CardLottieBinding {

  private final CardView rootView;

   public final View divider;

   public final AppCompatImageView icon;

   public final LottieAnimationView animation;

   public final CardView card;

   public final MaterialTextView label;

   private CardLottieBinding(@NonNull CardView rootView, @NonNull View divider,
       @NonNull AppCompatImageView icon, @NonNull LottieAnimationView animation,
       @NonNull CardView card, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.animation = animation;
    this.card = card;
    this.label = label;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it; the next step does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLottieBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.cardDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.cardAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root doubles as card, so bind throws a ClassCastException when given a root that is
      // not a CardView.
      CardView card = (CardView) rootView;

      id = R.id.cardLabel;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new CardLottieBinding((CardView) rootView, divider, icon, animation, card, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
