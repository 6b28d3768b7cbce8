/*
 * Serves five scrollable screens through one listener, with kind choosing how target is cast: 0 is
 * ActListActivity, 1 JfActivity, 2 MyBargainActivity, 3 MyPageActivity, and any other value
 * ColumnFeedView. Every branch measures the first child of the scrolled view. It requests the
 * following page when the visible bottom is within a margin of that child's end, unless a load is
 * flagged or no more pages remain.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import cn.velbedex.ui.ActListActivity;
import cn.velbedex.ui.JfActivity;
import cn.velbedex.ui.MyBargainActivity;
import cn.velbedex.ui.MyPageActivity;

import kotlin.jvm.internal.Intrinsics;

// Loads the next page once the scroll position gets close to the end of the content.
public final class ScrollLoadListener implements View.OnScrollChangeListener {
    public final int kind;
    /**
     * Must be of the type that matches kind, or the cast in onScrollChange throws
     * ClassCastException.
     */
    public final Object target;

    public ScrollLoadListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        // child stays null when the view is not a ViewGroup or has no children, and then the check
        // is skipped; whenever child is non-null, group is non-null too.
        View child = null;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                ActListActivity activity = (ActListActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (group != null) {
                    child = group.getChildAt(0);
                }
                if (child != null) {
                    int scrollY = group.getScrollY();
                    // The visible bottom is height plus scrollY. If dp(320) returns 960, with
                    // height 1000 and child height 5000, the request fires once scrollY reaches
                    // 3040 (1000 + 3040 >= 5000 - 960).
                    if (group.getHeight() + scrollY >= child.getHeight() - activity.dp(320) && !activity.loading
                            && activity.hasMore) {
                        // loading and hasMore are read on every scroll event, so no page is
                        // requested while loading is true or hasMore is false.
                        activity.loadList(activity.page + 1);
                    }
                }
                return;
            }
            case 1: {
                JfActivity activity = (JfActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (group != null) {
                    child = group.getChildAt(0);
                }
                if (child != null) {
                    int scrollY = group.getScrollY();
                    if (group.getHeight() + scrollY >= child.getHeight() - activity.dp(320) && !activity.loading
                            && activity.hasMore) {
                        activity.loadPage(activity.page + 1);
                    }
                }
                return;
            }
            case 2: {
                MyBargainActivity activity = (MyBargainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (group != null) {
                    child = group.getChildAt(0);
                }
                // MyBargainActivity also needs loadedCount above 0, uses the smaller dp(200) margin
                // and passes false to loadPage.
                if (child != null && activity.loadedCount > 0) {
                    int scrollY = group.getScrollY();
                    // With the same height 1000 and child height 5000, and if dp(200) returns 600,
                    // the threshold becomes scrollY 3400.
                    if (group.getHeight() + scrollY >= child.getHeight() - activity.dp(200) && !activity.loading
                            && activity.hasMore) {
                        activity.loadPage(activity.page + 1, false);
                    }
                }
                return;
            }
            case 3: {
                MyPageActivity activity = (MyPageActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (group != null) {
                    child = group.getChildAt(0);
                }
                if (child != null) {
                    int scrollY = group.getScrollY();
                    if (group.getHeight() + scrollY >= child.getHeight() - activity.dp(320) && !activity.loading
                            && activity.hasMore) {
                        activity.loadPage(activity.page + 1);
                    }
                }
                return;
            }
            default: {
                // Any kind other than 0 to 3 lands here, so an unknown kind paired with a target
                // that is not a ColumnFeedView throws.
                ColumnFeedView feedView = (ColumnFeedView) target;
                Intrinsics.checkNotNullParameter(feedView, "this$0");
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (group != null) {
                    child = group.getChildAt(0);
                }
                if (child != null) {
                    int scrollY = group.getScrollY();
                    if (group.getHeight() + scrollY >= child.getHeight() - feedView.dpToPx(320) && !feedView.loading
                            && feedView.hasMore) {
                        // This branch requests pendingPage plus one, where the activities use
                        // page, and takes its margin from dpToPx(320).
                        feedView.loadPage(feedView.pendingPage + 1);
                    }
                }
                return;
            }
        }
    }
}
