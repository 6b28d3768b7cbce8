/*
 * RecyclerView holder whose item view is the given FrameLayout, also kept in frame.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameHolder3 extends RecyclerView.ViewHolder {
    public final FrameLayout frame;


    public FrameHolder3(FrameLayout frame) {
        super(frame);
        this.frame = frame;
    }
}
