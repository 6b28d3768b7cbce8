/*
 * Keeps a PicturePanel binding and the ForumListAdapter that created it for a RecyclerView row,
 * and uses the binding's root as the row view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

import app.filter.PicturePanel;

public final class LinearViewHolder extends RecyclerView.ViewHolder {

    public final ForumListAdapter owner;
    public final PicturePanel binding;

    public LinearViewHolder(ForumListAdapter owner, PicturePanel binding) {
        // The root must be a LinearLayout, or the cast throws.
        super((LinearLayout) binding.root);
        this.owner = owner;
        this.binding = binding;
    }

    /** The adapter under the name ForumListAdapter reads. */
    public ForumListAdapter getAdapter() {
        return owner;
    }
}
