/*
 * Wraps a SectionHeaderHolder binding as a RecyclerView row, using the binding's root as the item
 * view.
 */
package app.ui;

public final class AltListItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final app.ui.binding.SectionHeaderHolder source;

    public AltListItemHolder(app.ui.binding.SectionHeaderHolder header) {
        super(header.root);
        this.source = header;
    }
}
