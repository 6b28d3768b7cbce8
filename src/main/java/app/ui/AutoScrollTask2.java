/*
 * Advances a ViewPager2 by one page on each run and reposts itself on the Handler after
 * delayMillis. The pager keeps cycling through its pages until it is no longer attached to a
 * window.
 */
package app.ui;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

/** 自动轮播并在边缘回圈。 */
public final class AutoScrollTask2 implements Runnable {
    public final ViewPager2 pager;
    public final int itemCount;
    public final Handler handler;
    public final long delayMillis;

    public AutoScrollTask2(ViewPager2 viewPager2, int n, Handler handler, long delayMillis) {
        this.pager = viewPager2;
        this.itemCount = n;
        this.handler = handler;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        ViewPager2 viewPager2 = this.pager;
        // Example with itemCount 3: pages 0 and 1 step forward to the next page, and page 2 falls
        // to the else branch, which jumps back to page 0.
        if (viewPager2.isAttachedToWindow() && viewPager2.getCurrentItem() < this.itemCount - 1) {
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        } else {
            if (viewPager2.isAttachedToWindow()) {
                viewPager2.setCurrentItem(0);
            }
            // A detached pager ends the loop, because returning here skips the repost below.
            if (!viewPager2.isAttachedToWindow()) return;
        }
        this.handler.postDelayed(this, this.delayMillis);
    }
}
