package app.ui;

import android.view.View;

import app.recyclerview.scroll.BaseHolder;

public final class SimpleHolder extends BaseHolder {
    /**
     * Wraps a plain view. Unlike the other holders, it keeps no binding.
     */
    public SimpleHolder(View view) {
        super(view);
    }
}
