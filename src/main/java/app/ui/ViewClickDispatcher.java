package app.ui;

import android.view.View;

import cn.velbedex.ui.ScCatsActivity;
import cn.velbedex.ui.ScGoodsDetailActivity;
import cn.velbedex.ui.ScSearchActivity;
import cn.velbedex.ui.StoreServiceActivity;
import cn.velbedex.ui.WxqPostActivity;

/**
 * Adapts a no-argument callback to View.OnClickListener. Every kind invokes the stored callback
 * exactly once per click; the kinds differ only in the statements before that call.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final s4.a_2 callback;

    public ViewClickDispatcher(s4.a_2 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        s4.a_2 callback = this.callback;
        switch (this.kind) {
            case 0: {
                int marker = ScCatsActivity.MARKER;
                t4.g_2.e(callback, "$fn");
                callback.a();
                return;
            }
            case 1: {
                int marker = ScGoodsDetailActivity.MARKER;
                t4.g_2.e(callback, "$onClick");
                callback.a();
                return;
            }
            case 2: {
                int marker = ScSearchActivity.MARKER;
                t4.g_2.e(callback, "$onClick");
                callback.a();
                return;
            }
            case 3: {
                int marker = ScSearchActivity.MARKER;
                t4.g_2.e(callback, "$onClick");
                callback.a();
                return;
            }
            case 4:
                t4.g_2.e(callback, "$onPick");
                callback.a();
                return;
            case 5:
                t4.g_2.e(callback, "$onClick");
                callback.a();
                return;
            case 6:
                t4.g_2.e(callback, "$onToggle");
                callback.a();
                return;
            case 7:
                t4.g_2.e(callback, "$onClick");
                callback.a();
                return;
            case 8:
                t4.g_2.e(callback, "$onClick");
                callback.a();
                return;
            case 9:
                t4.g_2.e(callback, "$onClick");
                callback.a();
                return;
            case 10: {
                int marker = StoreServiceActivity.MARKER;
                // Kind 10 calls the callback directly, with no statement before it.
                callback.a();
                return;
            }
            case 11:
                t4.g_2.e(callback, "$click");
                callback.a();
                return;
            // Kind 11 and any kind that is not listed, including values above 11, land here and
            // still invoke the callback.
            default: {
                int marker = WxqPostActivity.MARKER;
                t4.g_2.e(callback, "$click");
                callback.a();
                return;
            }
        }
    }
}
