package app.ui;

import android.widget.LinearLayout;

/**
 * Row holder whose root is the binding's b view, which must be a LinearLayout.
 */
public final class LinkViewHolder extends h1.v1_2 {

    public final l.e3_2 binding;

    public LinkViewHolder(l.e3_2 binding) {
        super((LinearLayout) binding.b);
        this.binding = binding;
    }

}
