/*
 * RecyclerView holder that keeps an SqPageBinding and uses its rootView as the item view.
 */
package app.ui;

import app.ui.binding.SqPageBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageItemHolder extends ViewHolder {
    public final SqPageBinding item;

    public ImageItemHolder(SqPageBinding item) {
        super(item.rootView);
        this.item = item;
    }
}
