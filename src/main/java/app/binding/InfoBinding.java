/*
 * Binds the info layout, whose root is a CircularRevealLinearLayout, to typed fields for one row
 * and three text views. inflate either uses a null parent with no attaching, or inflates against
 * the given parent, and in both cases passes the root to bind. bind resolves the four children in
 * the order row, label, detail text, title text, stops at the first absent id and throws with that
 * id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

import com.rs.roblox.shirts.R;

/**
 * View binding for {@link R.layout#info} with root being a CircularRevealLinearLayout.
 */
public final class InfoBinding {

   private final CircularRevealLinearLayout rootView;

   public final CircularRevealLinearLayout rowOne;

   public final MaterialTextView labelOne;

   public final MaterialTextView labelTwo;

   public final MaterialTextView labelThree;

   private InfoBinding(@NonNull CircularRevealLinearLayout rootView,
       @NonNull CircularRevealLinearLayout rowOne, @NonNull MaterialTextView labelOne,
       @NonNull MaterialTextView labelTwo, @NonNull MaterialTextView labelThree) {
    this.rootView = rootView;
    this.rowOne = rowOne;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not turned into layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next step, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.infoRow;
      CircularRevealLinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.detailText;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      return new InfoBinding((CircularRevealLinearLayout) rootView, rowOne, labelOne, labelTwo,
          labelThree);
    }
    // id still holds the lookup that failed, for example R.id.detailText when the row and label
    // were found, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
