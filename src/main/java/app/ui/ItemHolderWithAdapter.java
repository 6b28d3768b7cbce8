/*
 * Row holder that pairs a PicturePanel with a ThreadFeedAdapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

import app.filter.PicturePanel;

public final class ItemHolderWithAdapter extends RecyclerView.ViewHolder {
    public final ThreadFeedAdapter adapter;
    public final PicturePanel binding;

    public ItemHolderWithAdapter(ThreadFeedAdapter threadFeedAdapter, PicturePanel picturePanel) {
        // The cast throws ClassCastException if root is not a LinearLayout.
        super((LinearLayout) picturePanel.root);
        this.adapter = threadFeedAdapter;
        this.binding = picturePanel;
    }
}
