/*
 * A no-argument action that opens the VIP packages screen from SqDetailActivity through
 * SqNavigation.openSqVip. Kind is stored, but every kind reaches the same call, and the
 * one-argument constructor uses kind 3.
 */
package app.ui;

import cn.velbedex.ui.SqDetailActivity;
import cn.velbedex.ui.SqVipActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VipActions extends Lambda implements Function0 {
    public final int kind;
    public final SqDetailActivity activity;

    /** The error action of the admin application (SqApplyTask): opens the packages like every kind. */
    public VipActions(SqDetailActivity sqDetailActivity) {
        this(sqDetailActivity, 3);
    }

    public VipActions(SqDetailActivity sqDetailActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = sqDetailActivity;
    }

    @Override
    public final Object invoke() {
        Unit a = Unit.INSTANCE;
        SqDetailActivity sqDetailActivity = this.activity;
        // Cases 0, 1 and 2 share the default branch with every other value, so giving a kind its
        // own behaviour means splitting it out of this group.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                int i = SqVipActivity.DEFAULT_CODE;
                SqNavigation.openSqVip(sqDetailActivity);
                return a;
        }
    }
}
