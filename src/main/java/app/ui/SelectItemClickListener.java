/*
 * Click listener that hands its ShdCard to the owning ShopAdapter's onSiteClick callback. Both
 * kind values run the same code.
 */
package app.ui;

import android.view.View;

import app.model.ShdCard;

import kotlin.jvm.internal.Intrinsics;

public final class SelectItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ShopAdapter owner;
    /**
     * Holds the card bound when the listener was made; a row showing a different card needs a new
     * listener.
     */
    public final ShdCard item;

    public SelectItemClickListener(ShopAdapter shopAdapter, ShdCard shdCard, int i) {
        this.kind = i;
        this.owner = shopAdapter;
        this.item = shdCard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ShopAdapter shopAdapter = this.owner;
                Intrinsics.checkNotNullParameter(shopAdapter, "this$0");
                ShdCard shdCard = this.item;
                Intrinsics.checkNotNullParameter(shdCard, "$c");
                // onSiteClick is read from the adapter at click time, so the call uses whatever
                // value the adapter holds then.
                shopAdapter.onSiteClick.invoke(shdCard);
                return;
            default:
                ShopAdapter shopAdapter2 = this.owner;
                Intrinsics.checkNotNullParameter(shopAdapter2, "this$0");
                ShdCard shdCard2 = this.item;
                Intrinsics.checkNotNullParameter(shdCard2, "$c");
                shopAdapter2.onSiteClick.invoke(shdCard2);
                return;
        }
    }
}
