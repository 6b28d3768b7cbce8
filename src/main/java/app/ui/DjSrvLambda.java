/*
 * A no-argument callback bound to a DjSrvActivity. $kind 1 finishes the activity, and kinds 0, 2
 * and every other value call refresh(), so only kind 1 acts differently; each case returns Unit.
 */
package app.ui;

import cn.velbedex.ui.DjSrvActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DjSrvLambda extends Lambda implements Function0 {
    public final int $kind;
    public final DjSrvActivity activity;

    public DjSrvLambda(DjSrvActivity djSrvActivity, int kind) {
        super(0);
        this.$kind = kind;
        this.activity = djSrvActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DjSrvActivity activity = this.activity;
        switch ($kind) {
            case 0:
                activity.refresh();
                return unit;
            case 1:
                activity.finish();
                return unit;
            case 2:
                activity.refresh();
                return unit;
            // Every kind other than 0, 1 and 2 lands here and refreshes, just as kinds 0 and 2 do.
            default:
                activity.refresh();
                return unit;
        }
    }
}
