/*
 * One-argument function bound to a JyFormActivity whose kind picks its role. Kind 0 tests whether
 * a key equals the activity's currentSection; any other kind makes the key the current section and
 * re-renders the form.
 */
package app.ui;

import cn.velbedex.ui.JyFormActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JyFormFieldHandler extends Lambda implements Function1 {
    public final int kind;
    public final JyFormActivity activity;

    public JyFormFieldHandler(JyFormActivity jyFormActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = jyFormActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // Calling equals on the non-null key gives false when currentSection is null
                // instead of throwing.
                return Boolean.valueOf(str.equals(this.activity.currentSection));
            default:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "key");
                JyFormActivity jyFormActivity = this.activity;
                // The section is assigned before renderForm, so the render uses the new key.
                jyFormActivity.currentSection = str2;
                jyFormActivity.renderForm();
                return Unit.INSTANCE;
        }
    }
}
