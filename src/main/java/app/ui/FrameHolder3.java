package app.ui;

import android.widget.FrameLayout;

import app.recyclerview.scroll.BaseHolder;

/**
 * The frame is the item view, also kept under its own type.
 */
public final class FrameHolder3 extends BaseHolder {
    public final FrameLayout frame;


    public FrameHolder3(FrameLayout frame) {
        super(frame);
        this.frame = frame;
    }
}
