/*
 * Mutable holder for a tooltip's anchor view, null until setAnchor is called.
 */
package anim;

import android.view.View;

public class TooltipBuilderImpl implements TooltipBuilder {
    private View anchor;

    @Override
    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public View getAnchor() {
        return anchor;
    }
}
