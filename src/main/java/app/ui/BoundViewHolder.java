/*
 * Wraps a SectionHeaderHolder binding as a RecyclerView view holder, using the binding's root view
 * as the item view.
 */
package app.ui;

import app.ui.binding.SectionHeaderHolder;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BoundViewHolder extends ViewHolder {
   public final SectionHeaderHolder binding;

   public BoundViewHolder(SectionHeaderHolder binding) {
      super(binding.root);
      this.binding = binding;
   }
}
