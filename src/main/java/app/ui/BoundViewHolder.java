package app.ui;

import app.ui.binding.SectionHeaderHolder;
import app.recyclerview.scroll.v1_2;

/**
 * View holder built on the binding's root view; it keeps the binding for later use.
 */
public final class BoundViewHolder extends v1_2 {
   public final SectionHeaderHolder binding;

   public BoundViewHolder(SectionHeaderHolder binding) {
      super(binding.root);
      this.binding = binding;
   }
}
