package androidx.viewpager2.adapter;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.EmojiViewHolder;
import app.ui.HomeFragment;
import app.ui.PlazaFragment;

/**
 * Page-change callbacks of the app's pagers, one per kind: 2 lights the dot of the feed slide
 * shown (PostAdapter's slides card), 4 highlights the dot of the home
 * slide shown, 5 redraws the plaza tab row so the tab of the shown page is the active one.
 */
public final class PageSelectedCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object owner;

    public PageSelectedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        switch (this.kind) {
            case 2: {
                LinearLayout dots = (LinearLayout) ((EmojiViewHolder) this.owner).binding.c;
                for (int i = 0; i < dots.getChildCount(); i++) {
                    dots.getChildAt(i).setBackgroundResource(i == position ? cn.velbedex.R.drawable.bg_dot_slide_on : cn.velbedex.R.drawable.bg_dot_slide);
                }
                return;
            }
            case 4:
                ((HomeFragment) this.owner).updateSlideDots(position);
                return;
            default:
                ((PlazaFragment) this.owner).renderTabs();
                return;
        }
    }
}
