/*
 * RecyclerView holder that only wraps the given item view, for rows that keep no view references.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

// 无额外字段的 ViewHolder
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View view) {
        super(view);
    }
}
