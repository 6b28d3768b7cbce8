/*
 * Routes a one-argument callback into a single HdFormActivity, choosing its effect by the kind
 * fixed at construction. Kinds 0 and 1 copy a Boolean into a flag on the activity. Kind 2 switches
 * the selected group, and every other kind stores the picked item's id as the selected index. Both
 * item kinds then call refreshView so the screen reflects the new selection.
 */
package app.ui;

import cn.velbedex.ui.HdFormActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HdFormCallback extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final HdFormActivity activity;

    public HdFormCallback(int kind, HdFormActivity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        // Kinds 0 and 1 unbox p, so a non-Boolean argument throws ClassCastException and a null
        // one throws NullPointerException; the other kinds cast p to BoardItem and reject null
        // through the check.
        switch (kind) {
            case 0:
                this.activity.needAudit = ((Boolean) p).booleanValue();
                return Unit.INSTANCE;
            case 1:
                this.activity.isCard = ((Boolean) p).booleanValue();
                return Unit.INSTANCE;
            case 2: {
                BoardItem picked = (BoardItem) p;
                Intrinsics.checkNotNullParameter(picked, "p");
                HdFormActivity formActivity = this.activity;
                // 切换到其他分组时重置选中项
                if (formActivity.selectedId != picked.id) {
                    formActivity.selectedId = picked.id;
                    formActivity.selectedIndex = 0;
                }
                formActivity.refreshView();
                return Unit.INSTANCE;
            }
            default: {
                BoardItem picked = (BoardItem) p;
                Intrinsics.checkNotNullParameter(picked, "p");
                HdFormActivity formActivity = this.activity;
                formActivity.selectedIndex = picked.id;
                formActivity.refreshView();
                return Unit.INSTANCE;
            }
        }
    }
}
