/*
 * RecyclerView view holder that keeps a SectionHeaderHolder binding and uses its root view as the
 * item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.SectionHeaderHolder;

public final class StyleBindingHolder extends RecyclerView.ViewHolder {
   public final SectionHeaderHolder binding;

   public StyleBindingHolder(SectionHeaderHolder binding) {
      super(binding.root);
      this.binding = binding;
   }
}
