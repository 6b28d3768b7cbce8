/*
 * Wraps a TextRowBinding as a RecyclerView row, using the binding's root as the item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextRowBinding;

public final class FormSectionItem extends RecyclerView.ViewHolder {
    public final TextRowBinding info;

    public FormSectionItem(TextRowBinding textRowBinding) {
        super(textRowBinding.root);
        this.info = textRowBinding;
    }
}
