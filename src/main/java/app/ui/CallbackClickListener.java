package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A click that runs the callback it was built with, such as the "follow all" row of ForumAdapter's
 * follow list; 3 is the only kind its callers pass.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final int kind;

    public CallbackClickListener(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.callback.invoke();
    }
}
