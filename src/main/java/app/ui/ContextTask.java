/*
 * Zero-argument function that captures a context and every argument of a promo dialog, then shows
 * that dialog through AppUi.showTopPromoDialog when invoked. This lets the display be deferred and
 * run later by whoever holds the function. It returns Unit and keeps no state beyond its captured
 * values.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public final class ContextTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 callback;
    public final Context context;
    public final List items;
    public final int kind;
    public final String message;
    public final String title;

    public ContextTask(Context context, int kind, String title, List items, String message, kotlin.jvm.functions.Function0 callback) {
        super(0);
        this.context = context;
        this.kind = kind;
        this.title = title;
        this.items = items;
        this.message = message;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppUi.showTopPromoDialog(this.context, this.kind, this.title, this.items, this.message, this.callback);
        return kotlin.Unit.INSTANCE;
    }
}
