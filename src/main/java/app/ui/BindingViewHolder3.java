/*
 * RecyclerView holder that keeps a section-header binding and uses its root as the item view.
 */
package app.ui;

import app.ui.binding.SectionHeaderHolder;

public final class BindingViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final SectionHeaderHolder binding;

    public BindingViewHolder3(SectionHeaderHolder sectionHeaderBinding) {
        super(sectionHeaderBinding.root);
        this.binding = sectionHeaderBinding;
    }
}
