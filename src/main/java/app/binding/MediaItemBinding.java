/*
 * Wraps the views of the media_item layout in a typed holder using the same inflate-then-bind
 * flow. inflate builds the layout and hands its root to bind, which resolves the thumbnail,
 * preview, progress, text and web views by id. bind throws a NullPointerException naming the first
 * id it cannot find. The root view itself serves as containerLayout, so that field and getRoot()
 * refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.rs.roblox.shirts.R;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;


public final class MediaItemBinding {
    @NonNull
    private final CircularRevealLinearLayout rootView;

    /**
     * Same object as the private root; bind casts rootView once and passes it for both.
     */
    @NonNull
    public final CircularRevealLinearLayout containerLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ShapeableImageView thumbnailView;

    @NonNull
    public final ShapeableImageView previewView1;

    @NonNull
    public final ShapeableImageView previewView2;

    /**
     * A WebView taken from the inflated hierarchy; the binding only holds the reference and sets
     * nothing on it.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Private so that instances come only from bind, after each argument has been checked for
     * null.
     */
    private MediaItemBinding(@NonNull CircularRevealLinearLayout rootView,
            @NonNull CircularRevealLinearLayout containerLayout,
            @NonNull ProgressBar progressBar, @NonNull ShapeableImageView thumbnailView,
            @NonNull ShapeableImageView previewView1, @NonNull ShapeableImageView previewView2,
            @NonNull WebView webView, @NonNull TextView titleView,
            @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.thumbnailView = thumbnailView;
        this.previewView1 = previewView1;
        this.previewView2 = previewView2;
        this.webView = webView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public CircularRevealLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params here; attaching, when requested, happens next
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.media_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CircularRevealLinearLayout; the cast runs after the three image lookups,
     * so a wrong root type shows as ClassCastException only when those ids are present.
     */
    @NonNull
    public static MediaItemBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still holding the failing id; the
        // constructor call is reached only when all seven lookups succeed.
        missingId: {
            id = R.id.thumbnail;
            ShapeableImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }

            id = R.id.preview1;
            ShapeableImageView previewView1 = ViewBindings.findChildViewById(rootView, id);
            if (previewView1 == null) {
                break missingId;
            }

            id = R.id.preview2;
            ShapeableImageView previewView2 = ViewBindings.findChildViewById(rootView, id);
            if (previewView2 == null) {
                break missingId;
            }

            // A cast, not a lookup, so no break can follow it and id keeps its previous value
            // unread.
            CircularRevealLinearLayout containerLayout = (CircularRevealLinearLayout) rootView;

            id = R.id.progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.media_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.media_subtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // containerLayout appears twice, as the private root returned by getRoot and as the
            // public containerLayout field.
            return new MediaItemBinding(containerLayout, containerLayout,
                    progressBar, thumbnailView, previewView1, previewView2, webView, titleView,
                    subtitleView);
        }
        // Example: if the layout lacks R.id.web_view, the six earlier lookups succeed, id holds
        // R.id.web_view, and the exception message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
