/*
 * A RecyclerView view holder that wraps the root view of an SqPageBinding and keeps both that
 * binding and the ShopAdapter passed in.
 */
package app.ui;

import app.ui.binding.SqPageBinding;

public final class DetailSectionHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final ShopAdapter source;
   public final SqPageBinding item;

   public DetailSectionHolder(ShopAdapter source, SqPageBinding item) {
      super(item.rootView);
      this.source = source;
      this.item = item;
   }
}
