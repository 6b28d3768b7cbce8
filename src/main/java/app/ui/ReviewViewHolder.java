package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of the group review list (ReviewListAdapter): title, status line, intro and the action row.
 */
public final class ReviewViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final LinearLayout root;
    public final TextView title;
    public final TextView meta;
    public final TextView body;
    public final LinearLayout actions;

    public ReviewViewHolder(LinearLayout root, TextView title, TextView meta, TextView body, LinearLayout actions) {
        super(root);
        this.root = root;
        this.title = title;
        this.meta = meta;
        this.body = body;
        this.actions = actions;
    }
}
