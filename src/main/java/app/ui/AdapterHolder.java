package app.ui;

import app.ui.binding.DjCardBinding;

/**
 * position is the only mutable field; helper is created once per holder and gets this holder.
 */
public final class AdapterHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public int position;
   public final DjCardBinding binding;
   public final androidx.fragment.app.p_2 helper;

   public AdapterHolder(DjCardBinding binding) {
      super(binding.root);
      this.binding = binding;
      this.helper = new androidx.fragment.app.p_2(16, this);
   }
}
