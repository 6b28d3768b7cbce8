/*
 * A Function0 bound to a LocalCenterActivity whose action is chosen by a kind fixed at
 * construction.
 */
package app.ui;

import cn.velbedex.ui.LocalCenterActivity;
import cn.velbedex.ui.PostTypeActivity;

/**
 * Kind 0 reloads the activity. Any other kind opens the post type picker with category 0.
 */
public final class LocalCenterCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LocalCenterActivity activity;

    public LocalCenterCallback(LocalCenterActivity localCenterActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = localCenterActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches return Unit, since the callback is run only for its effect.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        LocalCenterActivity localCenterActivity = this.activity;
        switch (kind) {
            case 0:
                localCenterActivity.reload();
                return unit;
            default:
                int i2 = PostTypeActivity.CLASS_INIT;
                Navigator.openPostType(localCenterActivity, 0);
                return unit;
        }
    }
}
