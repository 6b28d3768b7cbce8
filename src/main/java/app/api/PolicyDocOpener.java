/*
 * No-argument callback that opens an in-app document from the given activity through
 * NavHelpersKt.openDoc. Page 0 opens the user agreement and any other value opens the privacy
 * policy, each with its own key and Chinese title.
 */
package app.api;

import android.app.Activity;
import app.ui.NavHelpersKt;
import cn.velbedex.ui.DocActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PolicyDocOpener extends Lambda implements Function0 {

    public final int page;
    public final Activity activity;

    public PolicyDocOpener(Activity activity, int page) {
        super(0);
        this.page = page;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Activity activity = this.activity;
        // Every branch returns Unit, so callers get no result.
        switch (page) {
            case 0:
                // DocActivity.F is read before opening the document.
                int flag = DocActivity.F;
                NavHelpersKt.openDoc(activity, "agreement", "用户协议");
                return unit;
            default:
                int flag1 = DocActivity.F;
                NavHelpersKt.openDoc(activity, "privacy", "隐私政策");
                return unit;
        }
    }
}
