/*
 * RecyclerView view holder for a site row. The binding's root view becomes the item view, and the
 * binding and SitesActivity are kept for filling in the row.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.FieldItemBinding;
import cn.velbedex.ui.SitesActivity;

public final class SitesItemHolder extends RecyclerView.ViewHolder {
    public final SitesActivity activity;
    public final FieldItemBinding item;

    public SitesItemHolder(SitesActivity sitesActivity, FieldItemBinding fieldItemBinding) {
        super(fieldItemBinding.rootView);
        this.activity = sitesActivity;
        this.item = fieldItemBinding;
    }
}
