/*
 * RecyclerView view holder that keeps a SmallRowBinding and uses the binding's root view as the
 * item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.SmallRowBinding;

public final class WrappedSource extends RecyclerView.ViewHolder {
    public final SmallRowBinding source;

    public WrappedSource(SmallRowBinding smallRowBinding) {
        super(smallRowBinding.rootView);
        this.source = smallRowBinding;
    }
}
