/*
 * RecyclerView holder built from a small-row binding; it keeps the binding for bind code and uses
 * its rootView as the item view.
 */
package app.ui;

import app.ui.binding.SmallRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SmallRowHolder extends RecyclerView.ViewHolder {
    public final SmallRowBinding holderSource;

    public SmallRowHolder(SmallRowBinding smallRowBinding) {
        super(smallRowBinding.rootView);
        this.holderSource = smallRowBinding;
    }
}
