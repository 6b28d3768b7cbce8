/*
 * Keeps the five views of one own-groups row so the adapter can fill them without looking them up
 * again; the caller creates the views and hands them to the constructor.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of the own-groups list (ServiceListAdapter mode 1): title, status line, edit and delete.
 */
public final class WxqMineHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final LinearLayout root;
    public final TextView title;
    public final TextView status;
    public final TextView edit;
    public final TextView delete;

    public WxqMineHolder(LinearLayout root, TextView title, TextView status, TextView edit, TextView delete) {
        // RecyclerView takes root as this holder's itemView.
        super(root);
        this.root = root;
        this.title = title;
        this.status = status;
        this.edit = edit;
        this.delete = delete;
    }
}
