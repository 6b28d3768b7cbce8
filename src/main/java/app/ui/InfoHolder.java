/*
 * RecyclerView holder whose item view is the root of the given SectionHeaderHolder, which it keeps
 * as info for binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.SectionHeaderHolder;

public final class InfoHolder extends RecyclerView.ViewHolder {
    public final SectionHeaderHolder info;

    public InfoHolder(SectionHeaderHolder sectionHeaderHolder) {
        super(sectionHeaderHolder.root);
        this.info = sectionHeaderHolder;
    }
}
