/*
 * Item-tap handler for a DIY block, invoked with the tapped line item. Kind 0 ignores the item and
 * opens the block's own link, using "" as the title when none is stored. Any other kind opens the
 * tapped item through BlockLayoutBuilder.openItem with the block's module.
 */
package app.ui;

import android.app.Activity;

import app.model.DiyBlock;
import app.ui.ListItem;

public final class ResultHandlerAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Activity activity;
    public final DiyBlock request;

    public ResultHandlerAction(Activity act, DiyBlock request, int i) {
        super(1);
        this.kind = i;
        this.activity = act;
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The item is null-checked but not used, so every item of the block leads to the
                // same link.
                app.model.DiyLineItem it = (app.model.DiyLineItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                NavHelper.openRouteLink(this.activity, this.request.getLink("link"), this.request.getString("title", ""));
                return kotlin.Unit.INSTANCE;
            case 1:
                app.model.DiyLineItem liItem = (app.model.DiyLineItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liItem, "it");
                BlockLayoutBuilder blockLayoutBuilder = BlockLayoutBuilder.instance;
                BlockLayoutBuilder.openItem(this.activity, this.request.module, liItem);
                return kotlin.Unit.INSTANCE;
            default:
                // Behaves exactly like kind 1.
                app.model.DiyLineItem liItem2 = (app.model.DiyLineItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liItem2, "it");
                BlockLayoutBuilder blockLayoutBuilder2 = BlockLayoutBuilder.instance;
                BlockLayoutBuilder.openItem(this.activity, this.request.module, liItem2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
