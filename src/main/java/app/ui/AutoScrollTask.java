/*
 * Steps a carousel ViewPager2 forward one page and then reposts itself on the fragment's main
 * handler, so each run schedules the next one.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.MainPageHolder;

public final class AutoScrollTask implements Runnable {

    public final HomeFragment carousel;
    /**
     * Number of pages in the cycle; any item at index per - 1 or later wraps to 0. For example,
     * with 3 pages, item 2 goes to 0.
     */
    public final int per;
    /**
     * Delay between steps, in seconds.
     */
    public final int pageCount;

    public AutoScrollTask(HomeFragment homeFragment, int i, int i2) {
        this.carousel = homeFragment;
        this.per = i;
        this.pageCount = i2;
    }

    @Override
    public final void run() {
        HomeFragment fragment2 = this.carousel;
        MainPageHolder mainPageHolder = fragment2.getBinding();
        // When the binding is null or the pager is detached, nothing is reposted, which ends the
        // loop.
        if (mainPageHolder != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(mainPageHolder);
            if (((ViewPager2) mainPageHolder.presenter).isAttachedToWindow()) {
                MainPageHolder mainPageHolder2 = fragment2.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(mainPageHolder2);
                int itemNum = ((ViewPager2) mainPageHolder2.presenter).getCurrentItem();
                MainPageHolder mainPageHolder3 = fragment2.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(mainPageHolder3);
                // Advance one page, wrapping back to the first after the last.
                ((ViewPager2) mainPageHolder3.presenter).setCurrentItem(itemNum >= this.per - 1 ? 0 : itemNum + 1, true);
                // The 1000L factor makes the delay a long in milliseconds, so 5 becomes 5000.
                fragment2.getMainHandler().postDelayed(this, this.pageCount * 1000L);
            }
        }
    }
}
