/*
 * Binds the text_row layout: a CircularRevealLinearLayout root with four text views and an ad
 * container. inflate takes a parent and an attach flag, inflates against that parent, and passes
 * the root to bind. bind looks up the five children in order and either returns a fully populated
 * binding or throws for the first id it lacks. labelThree and labelFour use the detailText and
 * titleText ids, the same ids InfoBinding binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ads.config.view.LibFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

import com.rs.roblox.shirts.R;

/**
 * View binding for {@link R.layout#text_row}.
 */
public final class TextRowBinding {

   private final CircularRevealLinearLayout rootView;

   public final MaterialTextView labelOne;

   public final MaterialTextView labelTwo;

   public final MaterialTextView labelThree;

   public final LibFrameLayout adContainer;

   public final MaterialTextView labelFour;

   private TextRowBinding(@NonNull CircularRevealLinearLayout rootView,
       @NonNull MaterialTextView labelOne, @NonNull MaterialTextView labelTwo,
       @NonNull MaterialTextView labelThree, @NonNull LibFrameLayout adContainer,
       @NonNull MaterialTextView labelFour) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.adContainer = adContainer;
    this.labelFour = labelFour;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens on the next step, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.textRowLabelOne;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.textRowLabelTwo;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // detailText is shared with another layout; the lookup starts from this rootView, so a view
      // with the same id elsewhere in the window is not picked up.
      id = R.id.detailText;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.textRowAdContainer;
      LibFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      return new TextRowBinding((CircularRevealLinearLayout) rootView, labelOne, labelTwo,
          labelThree, adContainer, labelFour);
    }
    // For example, a row lacking textRowAdContainer fails after three successful lookups, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
