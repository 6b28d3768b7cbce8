/*
 * RecyclerView holder that wraps a toolbar binding's rootView and keeps that binding for later
 * bind code.
 */
package app.ui;

import app.ui.binding.ToolbarBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarHolder extends RecyclerView.ViewHolder {
    /**
     * Set once in the constructor; getBinding returns this same object.
     */
    public final ToolbarBinding holderSource;

    public ToolbarHolder(ToolbarBinding toolbarBinding) {
        super(toolbarBinding.rootView);
        this.holderSource = toolbarBinding;
    }

    /** The binding under the name ConcatRowAdapter's admin rows read. */
    public ToolbarBinding getBinding() {
        return holderSource;
    }
}
