/*
 * Click listener that runs one stored no-argument callback on each tap. kind doesn't change the
 * outcome: every case invokes the same callback once. The cases differ only in the name used by
 * the null check, and kind 10 skips the check. Any kind above 11 takes the default case, which
 * behaves the same.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.ScCatsActivity;
import cn.velbedex.ui.ScGoodsDetailActivity;
import cn.velbedex.ui.ScSearchActivity;
import cn.velbedex.ui.StoreServiceActivity;
import cn.velbedex.ui.WxqPostActivity;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * The callback comes first and kind last. The callback isn't checked here, so a null one fails
     * at the first click.
     */
    public ViewClickDispatcher(kotlin.jvm.functions.Function0 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Read once into a local, so every case uses the same reference.
        kotlin.jvm.functions.Function0 callback = this.callback;
        switch (this.kind) {
            case 0: {
                int marker = ScCatsActivity.MARKER;
                // checkNotNullParameter throws if the callback is null, before invoke runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$fn");
                callback.invoke();
                return;
            }
            case 1: {
                int marker = ScGoodsDetailActivity.MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                return;
            }
            case 2: {
                int marker = ScSearchActivity.MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                return;
            }
            case 3: {
                int marker = ScSearchActivity.MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                return;
            }
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onPick");
                callback.invoke();
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                return;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onToggle");
                callback.invoke();
                return;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                return;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                return;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onClick");
                callback.invoke();
                return;
            case 10: {
                int marker = StoreServiceActivity.MARKER;
                // There is no null check here, so a null callback fails on invoke with a
                // NullPointerException.
                callback.invoke();
                return;
            }
            case 11:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$click");
                callback.invoke();
                return;
            default: {
                int marker = WxqPostActivity.MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$click");
                callback.invoke();
                return;
            }
        }
    }
}
