package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The attach listener of the slides row (EmojiViewHolder): while the row is on screen the pager
 * moves to the next slide every 3000 ms (wrapping to the first), and leaving the screen stops it.
 * 4 is the only kind its callers pass.
 */
public final class SlidesAttachListener implements View.OnAttachStateChangeListener, Runnable {
    public final int kind;
    public final EmojiViewHolder holder;

    public SlidesAttachListener(int kind, EmojiViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.holder.handler.removeCallbacks(this);
        this.holder.handler.postDelayed(this, 3000L);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.holder.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        ViewPager2 pager = (ViewPager2) this.holder.binding.d;
        RecyclerView.Adapter adapter = pager.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        if (count > 1) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
        }
        this.holder.handler.postDelayed(this, 3000L);
    }
}
