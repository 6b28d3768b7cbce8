/*
 * Click listener that passes its fixed key string to the onPick callback. Kind 0 null-checks both
 * the callback and the key first, and any other kind checks only the key.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 onPick;
    public final String key;

    public KeyClickListener(Function1 function1, String str, int i) {
        this.kind = i;
        this.onPick = function1;
        this.key = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.onPick;
                Intrinsics.checkNotNullParameter(function1, "$onPick");
                String str = this.key;
                Intrinsics.checkNotNullParameter(str, "$key");
                function1.invoke(str);
                return;
            default:
                String str2 = this.key;
                Intrinsics.checkNotNullParameter(str2, "$key");
                // onPick is not checked in this branch, so a null callback fails with
                // NullPointerException at invoke instead of the named check.
                this.onPick.invoke(str2);
                return;
        }
    }
}
