/*
 * Click listener for a ServiceListAdapter row that passes the row's item to one of the adapter's
 * callbacks. Kind 0 goes to onDeleteClick, kind 1 to onItemClick, and any other kind to
 * onEditClick. The adapter and item are fixed when the listener is built, so each instance serves
 * one item and one action.
 */
package app.ui;

import android.view.View;

import app.model.WxqMineItem;

/** Click handlers for an item row in ServiceListAdapter. */
public final class ReviewClickListener implements View.OnClickListener {
    public final int kind;
    public final ServiceListAdapter owner;
    public final WxqMineItem item;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: { // onDelete(item)
                ServiceListAdapter adapter = owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                WxqMineItem item = this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                adapter.onDeleteClick.invoke(item);
                return;
            }
            case 1: { // onItemClick(item)
                ServiceListAdapter adapter = owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                WxqMineItem item2 = this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item2, "$item");
                adapter.onItemClick.invoke(item2);
                return;
            }
            default: { // onEdit(item)
                ServiceListAdapter adapter = owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                WxqMineItem item3 = this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item3, "$item");
                adapter.onEditClick.invoke(item3);
                return;
            }
        }
    }

    /**
     * kind comes last in the argument list; any value other than 0 or 1 maps to the edit callback.
     */
    public ReviewClickListener(ServiceListAdapter owner, WxqMineItem item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }
}
