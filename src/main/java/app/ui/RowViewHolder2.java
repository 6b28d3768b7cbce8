/*
 * Recycler item holder that keeps its MultiTypeAdapter and a PhotoPickerHolder, using that
 * holder's activity field as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.LinearLayout;

import app.filter.PhotoPickerHolder;

/**
 * 持有所属 {@code MultiTypeAdapter} 与行绑定的 ViewHolder。
 */
public final class RowViewHolder2 extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter header;

    public final PhotoPickerHolder binding;

    public RowViewHolder2(MultiTypeAdapter indicator, PhotoPickerHolder header) {
        // activity must be a LinearLayout, or this cast throws ClassCastException; the indicator
        // parameter ends up in the header field, and the header parameter ends up in binding.
        super((LinearLayout) header.activity);
        this.header = indicator;
        this.binding = header;
    }
}
