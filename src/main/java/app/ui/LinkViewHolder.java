package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;
import app.filter.PhotoPickerHolder;

/**
 * Row holder whose root is the binding's activity view, which must be a LinearLayout.
 */
public final class LinkViewHolder extends RecyclerView.ViewHolder {

    public final PhotoPickerHolder binding;

    public LinkViewHolder(PhotoPickerHolder binding) {
        super((LinearLayout) binding.activity);
        this.binding = binding;
    }

}
