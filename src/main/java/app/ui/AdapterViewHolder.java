/*
 * Row holder whose item view is the binding's root; it keeps the ForumAdapter and the binding so
 * bind code can reach both.
 */
package app.ui;

import android.widget.LinearLayout;

import app.filter.PhotoPickerHolder;

public final class AdapterViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ForumAdapter item;
    public final PhotoPickerHolder binding;

    public AdapterViewHolder(ForumAdapter item_, PhotoPickerHolder binding_) {
        super(binding_.getRoot());
        item = item_;
        binding = binding_;
    }
}
