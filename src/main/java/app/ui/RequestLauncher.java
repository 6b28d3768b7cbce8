package app.ui;

import android.content.Context;

import app.model.HdOrder;

/**
 * Runs an order action with the given title and callback. Kind 0 starts OrderActionJob in mode 1,
 * and any other kind uses mode 2.
 */
public final class RequestLauncher extends t4.h implements s4.a_2 {

    public final int kind;

    public final Context context;

    public final String title;

    public final s4.a_2 callback;

    public final HdOrder order;

    public RequestLauncher(Context context, String title, MemberProfile callback, HdOrder order, int kind) {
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
    public final Object a() {
        g4.j_2 unit = g4.j_2.a;
        s4.a_2 cb = this.callback;
        String title = this.title;
        Context ctx = this.context;
        HdOrder req = this.order;
        switch (kind) {
            case 0: {
                ActivityUiHelper.runWithLifecycle(
                        ctx,
                        new OrderActionJob(req, ctx, null, 1),
                        title,
                        cb
                );
                return unit;
            }
        }
        ActivityUiHelper.runWithLifecycle(
                ctx,
                new OrderActionJob(req, ctx, null, 2),
                title,
                cb
        );
        return unit;
    }
}
