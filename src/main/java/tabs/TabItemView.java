/*
 * A LinearLayout for one tab that reports the width and height spanned by its visible children,
 * measured from their laid-out edges rather than from the tab's own size.
 */
package tabs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** A tab's view; its content is the span of its visible children (text, icon). */
public class TabItemView extends LinearLayout {
    public TabItemView(Context context) {
        super(context);
    }

    /**
     * Takes the leftmost left and the rightmost right of the VISIBLE children; INVISIBLE and GONE
     * children are skipped. Example: children spanning 10–40 and 44–90 give 90 - 10 = 80. The
     * values mean something only after layout.
     */
    public int getContentWidth() {
        int left = Integer.MAX_VALUE, right = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                left = Math.min(left, child.getLeft());
                right = Math.max(right, child.getRight());
            }
        }
        // With no visible child, left stays MAX_VALUE and right stays MIN_VALUE, so the check
        // returns 0 rather than an overflowed difference.
        return right > left ? right - left : 0;
    }

    /**
     * Same scan on the vertical axis, using top and bottom, with 0 when no child is visible.
     */
    public int getContentHeight() {
        int top = Integer.MAX_VALUE, bottom = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                top = Math.min(top, child.getTop());
                bottom = Math.max(bottom, child.getBottom());
            }
        }
        return bottom > top ? bottom - top : 0;
    }
}
