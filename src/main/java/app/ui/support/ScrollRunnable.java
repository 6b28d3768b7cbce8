package app.ui.support;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted to the image grid after its span count, height, items and scroll position were set
 * (kind 16): once the pending changes are in, the grid is laid out again so the scroll to the
 * selected card takes effect with the new size.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final RecyclerView recyclerView;

    public ScrollRunnable(int kind, RecyclerView recyclerView) {
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        this.recyclerView.requestLayout();
    }
}
