package anim;

import android.view.View;

/**
 * Holds the view a tooltip points at.
 */
public interface TooltipBuilder {
    void setAnchor(View anchor);

    /**
     * May return null; TooltipPresenter then anchors the tooltip to the parent.
     */
    View getAnchor();
}
