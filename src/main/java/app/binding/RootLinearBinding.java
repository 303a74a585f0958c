/*
 * Binds the root_linear layout, whose root is a CircularRevealLinearLayout that also serves as
 * content, so bind performs no child lookups. inflate creates the root against the optional
 * parent, attaches it only when asked, and wraps it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;

import com.rs.roblox.shirts.R;

/**
 * View binding for {@link R.layout#root_linear} with root being a CircularRevealLinearLayout.
 */
public final class RootLinearBinding {

   private final CircularRevealLinearLayout rootView;

   public final CircularRevealLinearLayout content;

   private RootLinearBinding(@NonNull CircularRevealLinearLayout rootView,
       @NonNull CircularRevealLinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootLinearBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message is only the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type; a root of another class throws
    // ClassCastException.
    CircularRevealLinearLayout content = (CircularRevealLinearLayout) rootView;

    return new RootLinearBinding((CircularRevealLinearLayout) rootView, content);
  }
}
