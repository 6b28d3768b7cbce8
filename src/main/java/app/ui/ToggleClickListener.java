/*
 * Click listener that calls a callback only when the enabled flag given at construction is true; a
 * disabled instance ignores every click. Both mode branches behave the same way.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;

    public final boolean enabled;

    public final Function0 onToggle;

    public ToggleClickListener(boolean z, Lambda lambda, int i2) {
        this.mode = i2;
        this.enabled = z;
        // The lambda must also implement Function0, or construction throws ClassCastException.
        this.onToggle = (Function0) lambda;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z = this.enabled;
        Function0 callback = this.onToggle;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(callback, "$onToggle");
                // enabled is fixed at construction, so changing whether clicks act requires
                // creating a new listener.
                if (z) {
                    callback.invoke();
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(callback, "$onToggle");
                if (z) {
                    callback.invoke();
                    break;
                }
                break;
        }
    }
}
