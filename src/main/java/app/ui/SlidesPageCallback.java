package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The page callback of the slides row (EmojiViewHolder): the dot of the page now shown is
 * selected and the others are not. 2 is the only kind its callers pass.
 */
public final class SlidesPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final EmojiViewHolder holder;

    public SlidesPageCallback(int kind, EmojiViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onPageSelected(int position) {
        LinearLayout dots = (LinearLayout) this.holder.binding.c;
        for (int i = 0; i < dots.getChildCount(); i++) {
            View dot = dots.getChildAt(i);
            dot.setSelected(i == position);
        }
    }
}
