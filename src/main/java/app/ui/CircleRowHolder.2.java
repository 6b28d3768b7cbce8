package app.ui;

import android.widget.LinearLayout;

import app.filter.PicturePanel;

/**
 * binding.root is cast to LinearLayout, so a root of any other view type throws ClassCastException
 * here.
 */
public final class CircleRowHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final PicturePanel binding;

    public CircleRowHolder(PicturePanel binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
