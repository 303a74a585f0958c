/*
 * Binds the main_item layout, a CircularRevealRelativeLayout root with a header, an ad container,
 * two frames, a content layout, an image, eight rows, title and subtitle texts, a footer and two
 * nested item views. inflate builds the root and passes it to bind, which checks each required id
 * in a fixed order and throws naming the first missing one. Two kinds of field need no lookup of
 * their own: overlay is the root itself, and leftItem and rightItem are LinearItemBinding objects
 * built from found child views, each carrying its view as both root and content. Every field of a
 * returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ads.config.view.LibFrameLayout;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.rs.roblox.shirts.R;

/**
 * View binding for {@link R.layout#main_item}.
 */
public final class MainItemBinding {

   /**
    * Same object as overlay; getRoot returns it.
    */
   private final CircularRevealRelativeLayout rootView;

   public final CircularRevealLinearLayout header;

   public final LibFrameLayout adContainer;

   public final FrameLayout frame;

   public final LinearLayout content;

   public final ShapeableImageView image;

   public final CircularRevealLinearLayout rowOne;

   public final CircularRevealLinearLayout rowTwo;

   public final CircularRevealLinearLayout rowThree;

   public final CircularRevealLinearLayout rowFour;

   public final CircularRevealLinearLayout rowFive;

   public final CircularRevealLinearLayout rowSix;

   public final CircularRevealLinearLayout rowSeven;

   public final CircularRevealLinearLayout rowEight;

   public final CircularRevealRelativeLayout overlay;

   public final FrameLayout progressFrame;

   public final MaterialTextView titleText;

   public final CircularRevealRelativeLayout footer;

   public final MaterialTextView subtitleText;

   /**
    * Wraps the child found under R.id.mainLeftItem; its getRoot and content are that same view.
    */
   public final LinearItemBinding leftItem;

   /**
    * Wraps the child found under R.id.mainRightItem in the same way.
    */
   public final LinearItemBinding rightItem;

   /**
    * Private, so instances come only from bind, which passes an argument here only after it was
    * found.
    */
   private MainItemBinding(@NonNull CircularRevealRelativeLayout rootView,
       @NonNull CircularRevealLinearLayout header, @NonNull LibFrameLayout adContainer,
       @NonNull FrameLayout frame, @NonNull LinearLayout content,
       @NonNull ShapeableImageView image, @NonNull CircularRevealLinearLayout rowOne,
       @NonNull CircularRevealLinearLayout rowTwo, @NonNull CircularRevealLinearLayout rowThree,
       @NonNull CircularRevealLinearLayout rowFour,
       @NonNull CircularRevealLinearLayout rowFive,
       @NonNull CircularRevealLinearLayout rowSix,
       @NonNull CircularRevealLinearLayout rowSeven,
       @NonNull CircularRevealLinearLayout rowEight,
       @NonNull CircularRevealRelativeLayout overlay, @NonNull FrameLayout progressFrame,
       @NonNull MaterialTextView titleText, @NonNull CircularRevealRelativeLayout footer,
       @NonNull MaterialTextView subtitleText, @NonNull LinearItemBinding leftItem,
       @NonNull LinearItemBinding rightItem) {
    this.rootView = rootView;
    this.header = header;
    this.adContainer = adContainer;
    this.frame = frame;
    this.content = content;
    this.image = image;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.overlay = overlay;
    this.progressFrame = progressFrame;
    this.titleText = titleText;
    this.footer = footer;
    this.subtitleText = subtitleText;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
  }

  @NonNull
  public CircularRevealRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for a view that is added elsewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // below attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.mainHeader;
      CircularRevealLinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mainAdContainer;
      LibFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.mainContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainRowOne;
      CircularRevealLinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.mainRowTwo;
      CircularRevealLinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.mainRowThree;
      CircularRevealLinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.mainRowFour;
      CircularRevealLinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.mainRowFive;
      CircularRevealLinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = R.id.mainRowSix;
      CircularRevealLinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = R.id.mainRowSeven;
      CircularRevealLinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = R.id.mainRowEight;
      CircularRevealLinearLayout rowEight = ViewBindings.findChildViewById(rootView, id);
      if (rowEight == null) {
        break missingId;
      }

      // overlay is the root cast to CircularRevealRelativeLayout; the same cast is repeated when
      // the binding is built, so both refer to one object.
      CircularRevealRelativeLayout overlay = (CircularRevealRelativeLayout) rootView;

      id = R.id.mainProgressFrame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      // This lookup uses R.id.titleText, an id that InfoBinding and TextRowBinding also bind in
      // their own layouts.
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mainFooter;
      CircularRevealRelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.mainSubtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.mainLeftItem;
      // The nested item is found as a plain View and then handed to LinearItemBinding.bind, which
      // casts it.
      View leftItem = ViewBindings.findChildViewById(rootView, id);
      if (leftItem == null) {
        break missingId;
      }
      // LinearItemBinding.bind casts the found view, so a child with this id that is not a
      // CircularRevealLinearLayout throws ClassCastException, not the missing-view error.
      LinearItemBinding binding_leftItem = LinearItemBinding.bind(leftItem);

      id = R.id.mainRightItem;
      View rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }
      // As for the left item; rightItem is looked up last, so it is reported missing only when
      // every earlier id exists.
      LinearItemBinding binding_rightItem = LinearItemBinding.bind(rightItem);

      return new MainItemBinding((CircularRevealRelativeLayout) rootView, header, adContainer,
          frame, content, image, rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven,
          rowEight, overlay, progressFrame, titleText, footer, subtitleText, binding_leftItem,
          binding_rightItem);
    }
    // id is the last value assigned before the break; of the nineteen lookups in sequence, a
    // missing mainRowFive, for example, leaves mainRowSix through mainRightItem unchecked and the
    // message names mainRowFive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
