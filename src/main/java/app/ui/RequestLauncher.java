/*
 * Wraps one order action as a no-argument callback. Invoking it passes the context, title and
 * callback to ActivityUiHelper.runAction, together with a suspend block that runs an
 * OrderActionJob for the stored order.
 */
package app.ui;

import android.content.Context;

import app.model.HdOrder;

public final class RequestLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Context context;

    public final String title;

    public final kotlin.jvm.functions.Function0 callback;

    public final HdOrder order;

    public RequestLauncher(Context context, String title, kotlin.jvm.functions.Function0 callback, HdOrder order, int kind) {
        // An arity of 0 matches Function0.
        super(
                0
        );
        this.kind = kind;
        this.context = context;
        this.title = title;
        this.callback = callback;
        this.order = order;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The fields are copied to locals so the lambdas below capture them.
        kotlin.jvm.functions.Function0 cb = this.callback;
        String title = this.title;
        Context ctx = this.context;
        HdOrder req = this.order;
        // Kind 0 builds the job with 1 as its third argument, and every other kind uses 2. Both
        // paths return Unit, because Function0 must return a value.
        switch (kind) {
            case 0: {
                ActivityUiHelper.runAction(
                        ctx,
                        cont -> new OrderActionJob(req, ctx, 1).invoke((kotlin.coroutines.Continuation) cont),
                        title,
                        cb
                );
                return unit;
            }
        }
        ActivityUiHelper.runAction(
                ctx,
                cont -> new OrderActionJob(req, ctx, 2).invoke((kotlin.coroutines.Continuation) cont),
                title,
                cb
        );
        return unit;
    }
}
