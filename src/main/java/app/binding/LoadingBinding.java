/*
 * Binds the loading layout, a CircularRevealLinearLayout root holding a title, a row, an ad
 * container and a progress bar. inflate creates the root, attaches it only on request, and
 * delegates to bind, which looks up the children by id in the order title, row, ad container,
 * progress bar. The first missing id ends the lookup and is reported through a
 * NullPointerException naming that resource; rowTwo needs no lookup because it is the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ads.config.view.LibFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.textview.MaterialTextView;

import com.rs.roblox.shirts.R;

/**
 * View binding for {@link R.layout#loading}.
 */
public final class LoadingBinding {

   private final CircularRevealLinearLayout rootView;

   public final MaterialTextView titleText;

   public final CircularRevealLinearLayout rowOne;

   public final CircularRevealLinearLayout rowTwo;

   public final LibFrameLayout adContainer;

   public final ProgressBar progressBar;

   private LoadingBinding(@NonNull CircularRevealLinearLayout rootView,
       @NonNull MaterialTextView titleText, @NonNull CircularRevealLinearLayout rowOne,
       @NonNull CircularRevealLinearLayout rowTwo, @NonNull LibFrameLayout adContainer,
       @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.adContainer = adContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // below attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.loadingTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loadingRow;
      CircularRevealLinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      // rowTwo is the root cast, so it is checked only by the cast and never leads to the
      // missing-id path.
      CircularRevealLinearLayout rowTwo = (CircularRevealLinearLayout) rootView;

      id = R.id.loadingAdContainer;
      LibFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LoadingBinding((CircularRevealLinearLayout) rootView, titleText, rowOne, rowTwo,
          adContainer, progressBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
