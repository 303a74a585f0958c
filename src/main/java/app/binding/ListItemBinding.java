/*
 * Wraps an inflated list-item layout, whose root is a relative layout, in an object that holds
 * typed references to its title, image, frame, recycler, inner panel and subtitle. bind checks the
 * children in a fixed order and throws a NullPointerException naming the first missing id. The
 * inflate methods produce the root view and pass it straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ads.config.view.LibFrameLayout;
import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.rs.roblox.shirts.R;

public final class ListItemBinding {
    private final CircularRevealRelativeLayout rootView;

    public final MaterialTextView title;
    public final ShapeableImageView image;
    public final CircularRevealRelativeLayout container;
    public final LibFrameLayout frame;
    public final RecyclerView list;
    public final CircularRevealRelativeLayout panel;
    public final MaterialTextView subtitle;


    private ListItemBinding(CircularRevealRelativeLayout rootView,
                            MaterialTextView title,
                            ShapeableImageView image,
                            CircularRevealRelativeLayout container,
                            LibFrameLayout frame,
                            RecyclerView list,
                            CircularRevealRelativeLayout panel,
                            MaterialTextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.image = image;
        this.container = container;
        this.frame = frame;
        this.list = list;
        this.panel = panel;
        this.subtitle = subtitle;

    }

    /**
     * Runs the lookups in order: title, image, frame, recycler, panel and subtitle. The id
     * variable keeps the last id tried, so if both listImage and listSubtitle are absent the error
     * names listImage.
     */
    public static ListItemBinding bind(View view) {
        int id;
        id = R.id.listTitle;
        MaterialTextView title = ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.listImage;
            ShapeableImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                // The root is cast rather than looked up, so it must be a
                // CircularRevealRelativeLayout. The cast runs only after title and image have been
                // found.
                CircularRevealRelativeLayout container = (CircularRevealRelativeLayout) view;
                id = R.id.listFrame;
                LibFrameLayout frame = ViewBindings.findChildViewById(view, id);
                if (frame != null) {
                    id = R.id.listRecycler;
                    RecyclerView list = ViewBindings.findChildViewById(view, id);
                    if (list != null) {
                        id = R.id.listPanel;
                        CircularRevealRelativeLayout panel = ViewBindings.findChildViewById(view, id);
                        if (panel != null) {
                            id = R.id.listSubtitle;
                            MaterialTextView subtitle = ViewBindings.findChildViewById(view, id);
                            if (subtitle != null) {
                                // The root goes in as both rootView and container, so getRoot()
                                // and the container field return the same object.
                                return new ListItemBinding(container,
                                        title,
                                        image,
                                        container,
                                        frame,
                                        list,
                                        panel,
                                        subtitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, and it builds the message from the resource name of
        // the id that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates without attaching and adds the view to the parent only when asked. With
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CircularRevealRelativeLayout getRoot() {
        return rootView;
    }
}
