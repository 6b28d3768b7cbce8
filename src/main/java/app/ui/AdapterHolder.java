package app.ui;

import app.ui.binding.DjCardBinding;

/**
 * deadline is the only mutable field; helper is created once per holder and gets this holder.
 */
public final class AdapterHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public int deadline;
   public final DjCardBinding binding;
   public final CountdownTicker helper;

   public AdapterHolder(DjCardBinding binding) {
      super(binding.root);
      this.binding = binding;
      this.helper = new CountdownTicker(this);
   }
}
