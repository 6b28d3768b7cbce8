package app.ui;

import cn.velbedex.ui.ChannelDetailActivity;

/**
 * Both kinds do the same thing: they open the given string through UrlRouter against the activity
 * and return g4.j_2.a.
 */
public final class ToastCallback extends t4.h implements s4.l_2 {
    public final int kind;
    public final ChannelDetailActivity activity;

    public ToastCallback(ChannelDetailActivity channelDetailActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = channelDetailActivity;
    }

    @Override
    public final Object i(Object value) {
        // Kind changes nothing in this switch; both branches are identical.
        switch (this.kind) {
            case 0:
                String it = (String) value;
                t4.g_2.e(it, "it");
                UrlRouter.openUrl(this.activity, it);
                return g4.j_2.a;
            default:
                String url = (String) value;
                t4.g_2.e(url, "it");
                UrlRouter.openUrl(this.activity, url);
                return g4.j_2.a;
        }
    }
}
