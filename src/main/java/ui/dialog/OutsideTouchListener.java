package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Passes touches that land outside the dialog's content area on to the dialog,
 * so that it can handle them as outside touches.
 */
public class OutsideTouchListener implements View.OnTouchListener {

    private final Dialog dialog;

    private final int touchSlop;
    private final int rectLeft;
    private final int rectTop;

    /**
     * Only rect's left and top are kept, as the offset of the content view inside v. Later changes
     * to rect have no effect.
     */
    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.rectLeft = rect.left;
        this.rectTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // v must contain android.R.id.content, otherwise getLeft throws NullPointerException.
        View contentView = v.findViewById(android.R.id.content);
        int left = rectLeft + contentView.getLeft();
        int right = left + contentView.getWidth();
        int top = rectTop + contentView.getTop();
        int bottom = top + contentView.getHeight();

        // Touches inside the content return false so that v handles them normally.
        if (new RectF(left, top, right, bottom).contains(event.getX(), event.getY())) {
            return false;
        }

        final MotionEvent e;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            e = MotionEvent.obtain(event);
            e.setAction(MotionEvent.ACTION_OUTSIDE);
        } else {
            e = MotionEvent.obtain(event);
        }

        // Below Android P this overwrites the ACTION_OUTSIDE set above, so every outside event,
        // moves included, reaches the dialog as a down.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Send a down event placed beyond the touch slop outside the window
            e.setAction(MotionEvent.ACTION_DOWN);
            e.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        // Called so that accessibility services see the touch as a click.
        v.performClick();
        return dialog.onTouchEvent(e);
    }
}
