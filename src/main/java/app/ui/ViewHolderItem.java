/*
 * RecyclerView holder for one circle row; it keeps the row binding, whose root becomes the
 * holder's item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.CircleRowBinding;

public final class ViewHolderItem extends RecyclerView.ViewHolder {
    public final CircleRowBinding source;

    public ViewHolderItem(CircleRowBinding source) {
        super(source.root);
        this.source = source;
    }
}
