/*
 * Holds one RecyclerView row and keeps its root view in a field for binding code.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemViewHolder5 extends ViewHolder {
    public final View view;

    public ItemViewHolder5(View view) {
        super(view);
        this.view = view;
    }
}
