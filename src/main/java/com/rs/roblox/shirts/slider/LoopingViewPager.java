package com.rs.roblox.shirts.slider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that moves on by itself every few seconds while attached, going from the last page
 * back to the first.
 */
public class LoopingViewPager extends ViewPager {
    private static final long INTERVAL_MS = 3000;
    /**
     * A single Runnable instance, so removeCallbacks finds and drops the pending post.
     */
    private final Runnable advance = this::showNextPage;

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void showNextPage() {
        PagerAdapter adapter = getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        if (count > 1) {
            int next = getCurrentItem() + 1;
            // Past the last page the pager wraps to the first one, without the long scroll back.
            if (next >= count) {
                setCurrentItem(0, false);
            } else {
                setCurrentItem(next, true);
            }
        }
        // Reposted every time, even with 0 or 1 pages, so the loop resumes if the adapter gets
        // more pages later.
        postDelayed(advance, INTERVAL_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removed first so that a repeated attach still leaves exactly one pending advance.
        removeCallbacks(advance);
        postDelayed(advance, INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while the view is detached. onAttachedToWindow starts it again.
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
