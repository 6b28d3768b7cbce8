/*
 * Wraps a one-argument callback that takes a non-null string and opens it with UrlRouter.openUrl
 * from the stored list activity, then returns Unit.
 */
package app.ui;

import cn.velbedex.ui.ActListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActListCallback extends Lambda implements Function1 {
    public final int kind;
    public final ActListActivity activity;

    public ActListCallback(ActListActivity actListActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = actListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ActListActivity actListActivity = this.activity;
        // Kind 0 and every other kind run the same steps, so the stored kind does not change the
        // outcome. A null argument fails the not-null check before any navigation happens.
        switch (i) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                UrlRouter.openUrl(actListActivity, str);
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "it");
                UrlRouter.openUrl(actListActivity, str2);
                return Unit.INSTANCE;
        }
    }
}
