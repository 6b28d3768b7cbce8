/*
 * View holder for one row: the binding's root view becomes the holder's item view, and the owning
 * adapter is kept alongside it.
 */
package app.ui;

import app.ui.binding.FieldItemBinding;

public final class BoundItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final ForumListAdapter adapter;
   public final FieldItemBinding binding;

   public BoundItemHolder(ForumListAdapter adapter, FieldItemBinding binding) {
      super(binding.getRoot());
      this.adapter = adapter;
      this.binding = binding;
   }
}
