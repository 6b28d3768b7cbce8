/*
 * Click listener that turns one tap into a single call of a Kotlin callback, with the argument
 * chosen by kind: an action name for kinds 0 to 2, a step of -1 or +1 for kinds 3 and 4, and a
 * fixed relative page path for any other kind.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.ScGoodsDetailActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener7 implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;

    public ActionClickListener7(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        // Each branch checks the callback for null on the tap itself, so a null callback throws
        // there and nothing is invoked.
        int i = this.kind;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$onAction");
                callback.invoke("praise");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$onAction");
                callback.invoke("tel");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$onAction");
                callback.invoke("comment");
                return;
            // Kinds 3 and 4 pass boxed Integer values while the other kinds pass strings, so the
            // callback given with these kinds must accept a number.
            case 3:
                int i2 = ScGoodsDetailActivity.NONE;
                Intrinsics.checkNotNullParameter(callback, "$step");
                callback.invoke(-1);
                return;
            case 4:
                int i3 = ScGoodsDetailActivity.NONE;
                Intrinsics.checkNotNullParameter(callback, "$step");
                callback.invoke(1);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$onNav");
                callback.invoke("plugin.php?id=aljtsq&act=addStore&c=aljtsq");
                return;
        }
    }
}
