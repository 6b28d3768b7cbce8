/*
 * Passes a stored position, boxed as Integer, to a single-argument callback when the view is
 * clicked. The action code changes only the label used in the null check. Every branch invokes the
 * same callback with the same position, so behaviour does not depend on the code.
 */
package app.ui;

import android.view.View;

public final class PickClickListener implements View.OnClickListener {
    public final int action;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Captured at construction, so the callback gets the position the listener was built with, not
     * any later one.
     */
    public final int position;

    public PickClickListener(kotlin.jvm.functions.Function1 function1, int i, int i2) {
        this.action = i2;
        this.callback = function1;
        this.position = i;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                kotlin.jvm.functions.Function1 function1 = this.callback;
                int i = this.position;
                // A null callback throws here on click rather than when the listener is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$onPick");
                function1.invoke(Integer.valueOf(i));
                return;
            case 1:
                kotlin.jvm.functions.Function1 function12 = this.callback;
                int i3 = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function12, "$onRemove");
                function12.invoke(Integer.valueOf(i3));
                return;
            default:
                kotlin.jvm.functions.Function1 function13 = this.callback;
                int i5 = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function13, "$onClick");
                function13.invoke(Integer.valueOf(i5));
                return;
        }
    }
}
