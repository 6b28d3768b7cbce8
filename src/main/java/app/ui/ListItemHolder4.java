package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import views.ThreadRowViews;

/**
 * Row holder for one thread row. The root of the row views becomes the item view.
 */
public final class ListItemHolder4 extends RecyclerView.ViewHolder {
    public final ThreadRowViews info;

    public ListItemHolder4(ThreadRowViews threadRowViews) {
        super(threadRowViews.root);
        this.info = threadRowViews;
    }
}
