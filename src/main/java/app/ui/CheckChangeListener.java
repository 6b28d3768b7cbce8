/*
 * Reacts to a compound button's checked-state change by switching on the type code. Types 0 and 1
 * each treat the target as a Kotlin Function1 and call it with the new state boxed as a Boolean,
 * and every other type returns without doing anything.
 */
package app.ui;

import android.widget.CompoundButton;

import cn.velbedex.ui.HdFormActivity;

import com.google.android.material.chip.Chip;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * For types 0 and 1 this must be a non-null Function1, or the cast or the null check in
     * onCheckedChanged throws.
     */
    public final Object target;

    public CheckChangeListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$onChange");
                function1.invoke(Boolean.valueOf(z));
                return;
            case 1:
                int i = HdFormActivity.REQUEST_CODE;
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function12, "$onChange");
                function12.invoke(Boolean.valueOf(z));
                return;
            default:
                // Any other type is a Chip's own forwarding to its private listener (library
                // internals that nothing in the app builds); it stands in CheckChangeListenerKind0.
                return;
        }
    }
}
