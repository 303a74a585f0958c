/*
 * Wraps a view that is itself a CircularRevealLinearLayout, exposing it as both root and content
 * with no child lookup; MainItemBinding builds two of these.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;

/**
 * View binding for {@link CircularRevealLinearLayout}.
 */
public final class LinearItemBinding {

  private final CircularRevealLinearLayout rootView;

  public final CircularRevealLinearLayout content;

  private LinearItemBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull CircularRevealLinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // content and the root are the same object, so a view of another type throws
    // ClassCastException.
    CircularRevealLinearLayout content = (CircularRevealLinearLayout) view;

    return new LinearItemBinding((CircularRevealLinearLayout) view, content);
  }
}
