/*
 * Click listener base class that passes a click on to onDebouncedClick only when more than 1000 ms
 * of uptime have passed since the last click it passed on.
 */
package app.shirts;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private final long debounceIntervalMillis;
    private long lastClickTime;

    public ThrottledClickListener() {
        this.debounceIntervalMillis = 1000;
    }

    @Override
    public void onClick(View view) {
        // lastClickTime starts at 0, so the first click always passes. A click exactly 1000 ms
        // after the last one is dropped, while one at 1001 ms passes.
        if (lastClickTime > 0 && SystemClock.uptimeMillis() - lastClickTime <= debounceIntervalMillis)
            return;

        lastClickTime = SystemClock.uptimeMillis();
        onDebouncedClick(view);
    }

    public abstract void onDebouncedClick(View view);
}
