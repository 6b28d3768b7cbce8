/*
 * Lets a ChannelDetailActivity act as a one-argument Kotlin function over strings, so code
 * expecting a Function1 can hand a string to UrlRouter.openUrl.
 */
package app.ui;

import cn.velbedex.ui.ChannelDetailActivity;

/**
 * Both kinds do the same thing: they open the given string through UrlRouter against the activity
 * and return kotlin.Unit.INSTANCE.
 */
public final class ToastCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ChannelDetailActivity activity;

    public ToastCallback(ChannelDetailActivity channelDetailActivity, int kind) {
        // super(1) declares the lambda's arity of one, matching invoke(Object).
        super(1);
        this.kind = kind;
        this.activity = channelDetailActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // A non-String argument fails the cast and a null one fails the check, both before
                // openUrl runs.
                String it = (String) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                UrlRouter.openUrl(this.activity, it);
                return kotlin.Unit.INSTANCE;
            default:
                String url = (String) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "it");
                UrlRouter.openUrl(this.activity, url);
                return kotlin.Unit.INSTANCE;
        }
    }
}
