/*
 * A zero-argument callback that passes one WxqMineItem to one of the ReviewListAdapter's action
 * callbacks; kind chooses approve, reject, recommend, pin or off-shelf.
 */
package app.ui;

import app.model.WxqMineItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForwardAction extends Lambda implements Function0 {
    public final int kind;
    public final ReviewListAdapter owner;
    public final WxqMineItem item;

    public ForwardAction(ReviewListAdapter adapter, WxqMineItem wxqMineItem, int kind) {
        super(0);
        this.kind = kind;
        this.owner = adapter;
        this.item = wxqMineItem;
    }

    @Override
    public final Object invoke() {
        // Each callback is read from owner when invoke runs, so a callback replaced on the adapter
        // later is the one called. Any kind above 3 goes to onOffShelf.
        switch (this.kind) {
            case 0:
                this.owner.onApprove.invoke(this.item);
                return Unit.INSTANCE;
            case 1:
                this.owner.onReject.invoke(this.item);
                return Unit.INSTANCE;
            case 2:
                this.owner.onRecommend.invoke(this.item);
                return Unit.INSTANCE;
            case 3:
                this.owner.onPin.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.owner.onOffShelf.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
