package app.ui;

import app.ui.binding.DjCardBinding;

/**
 * position is the only mutable field; helper is created once per holder and gets this holder.
 */
public final class AdapterHolder extends h1.v1_2 {
   public int position;
   public final DjCardBinding binding;
   public final androidx.fragment.app.p_2 helper;

   public AdapterHolder(DjCardBinding binding) {
      super(binding.root);
      this.binding = binding;
      this.helper = new androidx.fragment.app.p_2(16, this);
   }
}
