/*
 * Click listener for a Material bottom sheet button: it dismisses the sheet and then runs the
 * stored callback. Kinds 0 to 2 and the default branch behave the same; the only difference is the
 * parameter name a failed null check reports.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissListener3 implements View.OnClickListener {
    public final int kind;
    public final Function0 callback;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    /**
     * The Lambda is cast to Function0 here, so a lambda that is not a Function0 fails at
     * construction rather than at click time.
     */
    public DialogDismissListener3(com.google.android.material.bottomsheet.BottomSheetDialog dialog, Lambda lambda, int n) {
        this.kind = n;
        this.dialog = dialog;
        this.callback = (Function0)lambda;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // BottomSheetDialog is used through its AppCompatDialog supertype, which is enough
                // for dismiss.
                androidx.appcompat.app.AppCompatDialog object = this.dialog;
                Intrinsics.checkNotNullParameter((Object)object, (String)"$dlg");
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter((Object)callback, (String)"$onHome");
                // The sheet is dismissed before the callback runs, so if the callback throws, the
                // sheet has still been dismissed.
                object.dismiss();
                callback.invoke();
                return;
            }
            case 1: {
                androidx.appcompat.app.AppCompatDialog object = this.dialog;
                Intrinsics.checkNotNullParameter((Object)object, (String)"$dlg");
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter((Object)callback, (String)"$onHome");
                object.dismiss();
                callback.invoke();
                return;
            }
            case 2: {
                androidx.appcompat.app.AppCompatDialog object = this.dialog;
                Intrinsics.checkNotNullParameter((Object)object, (String)"$dlg");
                Function0 callback = this.callback;
                Intrinsics.checkNotNullParameter((Object)callback, (String)"$onHome");
                object.dismiss();
                callback.invoke();
                return;
            }
            default: {
                androidx.appcompat.app.AppCompatDialog object = this.dialog;
                Intrinsics.checkNotNullParameter((Object)object, (String)"$dlg");
                Function0 callback = this.callback;
                // Only the default branch names the callback $onMsg in its null-check message;
                // kinds 0 to 2 name it $onHome.
                Intrinsics.checkNotNullParameter((Object)callback, (String)"$onMsg");
                object.dismiss();
                callback.invoke();
                return;
            }
        }
    }
}
