/*
 * Wraps an inflated slider header in one object that holds its dots indicator, view pager, root
 * layout and bottom layout. bind finds each child by id and throws a NullPointerException naming
 * the first one that is missing. The inflate methods create the root view and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.CircularRevealRelativeLayout;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import com.rs.roblox.shirts.R;

public final class SliderHeaderBinding {
    private final CircularRevealRelativeLayout rootView;

    public final SpringDotsIndicator dotsIndicator;
    public final ViewPager viewPager;
    public final CircularRevealRelativeLayout container;
    public final CircularRevealRelativeLayout bottomLayout;


    private SliderHeaderBinding(CircularRevealRelativeLayout rootView,
                                SpringDotsIndicator dotsIndicator,
                                ViewPager viewPager,
                                CircularRevealRelativeLayout container,
                                CircularRevealRelativeLayout bottomLayout) {
        this.rootView = rootView;
        this.dotsIndicator = dotsIndicator;
        this.viewPager = viewPager;
        this.container = container;
        this.bottomLayout = bottomLayout;

    }

    /**
     * Looks up the dots indicator, then the pager, then casts the root, then looks up the bottom
     * layout. If both viewPager and bottomLayout are absent, the error names viewPager.
     */
    public static SliderHeaderBinding bind(View view) {
        int id;
        id = R.id.dotsIndicator;
        SpringDotsIndicator dotsIndicator = ViewBindings.findChildViewById(view, id);
        if (dotsIndicator != null) {
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                // The root must be a CircularRevealRelativeLayout, or this cast throws
                // ClassCastException.
                CircularRevealRelativeLayout container = (CircularRevealRelativeLayout) view;
                id = R.id.bottomLayout;
                CircularRevealRelativeLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                if (bottomLayout != null) {
                    // The cast root fills both rootView and container.
                    return new SliderHeaderBinding(container,
                            dotsIndicator,
                            viewPager,
                            container,
                            bottomLayout);
                }
            }
        }
        // Uses the id left from the failed step, so the message names the first missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SliderHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SliderHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates detached. When attachToParent is true, parent must be non-null for the addView
        // call below.
        View root = inflater.inflate(R.layout.slider_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CircularRevealRelativeLayout getRoot() {
        return rootView;
    }
}
