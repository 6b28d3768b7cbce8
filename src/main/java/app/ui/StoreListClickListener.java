/*
 * Opens a store-list item when tapped, passing the activity, the "store_list" source name and the
 * DiyLineItem to BlockLayoutBuilder.openItem. The listener captures both values at construction,
 * so one instance serves a single item.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import app.model.DiyLineItem;

public final class StoreListClickListener implements android.view.View.OnClickListener {
    /**
     * kind is stored, but both switch branches run the same code, so its value does not change the
     * result.
     */
    public final int kind;
    public final Activity activity;
    public final DiyLineItem item;

    public StoreListClickListener(Activity activity, DiyLineItem diyLineItem, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.item = diyLineItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int i = this.kind;
        Activity activity = this.activity;
        DiyLineItem diyLineItem = this.item;
        switch (i) {
            case 0: {
                // These checks fail before openItem if either captured value is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$act");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diyLineItem, "$gi");
                BlockLayoutBuilder instance = BlockLayoutBuilder.INSTANCE;
                BlockLayoutBuilder.openItem(activity, "store_list", diyLineItem);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$act");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(diyLineItem, "$gi");
                BlockLayoutBuilder instance = BlockLayoutBuilder.INSTANCE;
                BlockLayoutBuilder.openItem(activity, "store_list", diyLineItem);
                return;
            }
        }
    }
}
