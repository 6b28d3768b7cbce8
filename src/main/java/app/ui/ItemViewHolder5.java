package app.ui;

import android.view.View;

import app.recyclerview.scroll.v1_2;

/**
 * Keeps the row view in a field so binders can reach it directly.
 */
public final class ItemViewHolder5 extends v1_2 {
    public final View view;

    public ItemViewHolder5(View view) {
        super(view);
        this.view = view;
    }
}
