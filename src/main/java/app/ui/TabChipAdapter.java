/*
 * Draws each list entry as a chip inflated from item_tab_chip, with a name label and a chip_x
 * view. Both kinds inflate the same layout and count the same list; they differ only in item type
 * and in the click classes attached. Each bind creates one TabChipToggle for the item and its
 * position, and routes both the chip_x click and the label click through it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.velbedex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for tab chips in two kinds. Kind 0 binds TabEditItem2 into ItemViewHolder5; any other
 * kind binds TabEditItem into ItemViewHolder5. items must hold the type that matches kind, or the
 * cast in m() fails.
 */
public final class TabChipAdapter extends RecyclerView.Adapter {

    public final int kind;
    public final List items;
    /**
     * removable starts false and is read on each bind, so a change shows only after the rows are
     * rebound.
     */
    public boolean removable;

    /**
     * The fragment argument is not kept. The list is stored by reference, not copied, so the
     * caller's later edits to it change what the adapter shows.
     */
    public TabChipAdapter(androidx.fragment.app.Fragment fragmentManager, ArrayList items4, int i) {
        this.kind = i;

        this.items = items4;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int i) {
        switch (this.kind) {
            case 0:
                ItemViewHolder5 viewItemHolder = (ItemViewHolder5) baseHolder;
                TabEditItem2 it = (TabEditItem2) this.items.get(i);
                boolean z = this.removable;
                // The position is captured at bind time, so a row that moves without being rebound
                // keeps its old position in the toggle.
                TabChipToggle localItemActionClick = new TabChipToggle(it, (TabChipAdapter) this, i, 2);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                View view = viewItemHolder.view;
                TextView textView = (TextView) view.findViewById(R.id.chip);
                TextView textView2 = (TextView) view.findViewById(R.id.chip_x);
                textView.setText(it.name);
                // An item whose enabled is anything other than 1 is drawn at 35% opacity, but its
                // listeners are still attached.
                textView.setAlpha(it.enabled == 1 ? 1.0f : 0.35f);
                // chip_x is VISIBLE (0) when removable is true and GONE (8) otherwise, so a hidden
                // chip_x takes no space.
                textView2.setVisibility(z ? 0 : 8);
                textView2.setOnClickListener(new ActionClickListener3(localItemActionClick, 12));
                textView.setOnClickListener(new ToggleClickListener(z, localItemActionClick, 0));
                return;
            default:
                ItemViewHolder5 itemViewHolder5 = (ItemViewHolder5) baseHolder;
                TabEditItem it2 = (TabEditItem) this.items.get(i);
                boolean z2 = this.removable;
                TabChipToggle localItemActionClick2 = new TabChipToggle(it2, (TabChipAdapter) this, i, 4);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                View view2 = itemViewHolder5.view;
                TextView textView3 = (TextView) view2.findViewById(R.id.chip);
                TextView textView4 = (TextView) view2.findViewById(R.id.chip_x);
                textView3.setText(it2.name);
                textView3.setAlpha(it2.enabled == 1 ? 1.0f : 0.35f);
                textView4.setVisibility(z2 ? 0 : 8);
                textView4.setOnClickListener(new ViewClickDispatcher(localItemActionClick2, 6));
                textView3.setOnClickListener(new ToggleClickListener(z2, localItemActionClick2, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because RecyclerView adds the row itself; parent is still
                // passed so the row's layout params come from it.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_chip, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new ItemViewHolder5(inflate);
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_chip, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                return new ItemViewHolder5(inflate2);
        }
    }
}
