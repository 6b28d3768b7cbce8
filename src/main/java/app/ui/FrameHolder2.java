/*
 * Keeps a MergedBinding for a RecyclerView row and passes its b view, cast to FrameLayout, as the
 * row's item view.
 */
package app.ui;

import android.widget.FrameLayout;

public final class FrameHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final androidx.emoji2.text.MergedBinding binding;

    public FrameHolder2(androidx.emoji2.text.MergedBinding binding) {
        super((FrameLayout) binding.b);
        this.binding = binding;
    }
}
