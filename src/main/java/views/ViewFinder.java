package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up a view by id below a binding's root, leaving the root itself out of the search.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /**
     * Returns null when the root is not a ViewGroup or no child subtree holds the id.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        return (T) findChildView(root, id);
    }

    public static View findChildView(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
