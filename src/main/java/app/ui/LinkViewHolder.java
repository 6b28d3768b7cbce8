package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

/**
 * Row holder whose root is the binding's b view, which must be a LinearLayout.
 */
public final class LinkViewHolder extends RecyclerView.ViewHolder {

    public final l.e3_2 binding;

    public LinkViewHolder(l.e3_2 binding) {
        super((LinearLayout) binding.b);
        this.binding = binding;
    }

}
