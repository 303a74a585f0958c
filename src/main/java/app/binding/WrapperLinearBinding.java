/*
 * Wraps a view that is already a CircularRevealLinearLayout, exposing it as both root and content;
 * it offers no inflate, so callers bind an existing view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;

/**
 * View binding for {@link CircularRevealLinearLayout}.
 */
public final class WrapperLinearBinding {

  private final CircularRevealLinearLayout rootView;

  public final CircularRevealLinearLayout content;

  private WrapperLinearBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull CircularRevealLinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapperLinearBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check, so any other view class throws ClassCastException.
    CircularRevealLinearLayout content = (CircularRevealLinearLayout) view;

    return new WrapperLinearBinding((CircularRevealLinearLayout) view, content);
  }
}
