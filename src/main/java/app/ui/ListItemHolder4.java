package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import binding.DjServiceBinding;

/**
 * Row holder for one thread row. The root of the row views becomes the item view.
 */
public final class ListItemHolder4 extends RecyclerView.ViewHolder {
    public final DjServiceBinding info;

    public ListItemHolder4(DjServiceBinding threadRowViews) {
        super(threadRowViews.root);
        this.info = threadRowViews;
    }
}
