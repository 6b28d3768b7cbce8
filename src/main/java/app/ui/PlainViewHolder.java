package app.ui;

import android.view.View;

import app.recyclerview.scroll.BaseHolder;

/**
 * Holder for rows with no binding; it only wraps the given view.
 */
public final class PlainViewHolder extends BaseHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
