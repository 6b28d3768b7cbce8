/*
 * One-argument function that parses a string, stores the number in a shared IntRef and shows the
 * layout only when that number is 1. The IntRef is held by whoever created this function, so the
 * parsed value is visible to them after each call. Both mode branches behave identically.
 */
package app.ui;

import android.widget.LinearLayout;

public final class ToggleVisibilityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.internal.Ref.IntRef holder;
    public final LinearLayout layout;
    public final int mode;

    public ToggleVisibilityAction(kotlin.jvm.internal.Ref.IntRef holder, LinearLayout layout, int i) {
        super(1);
        this.mode = i;
        this.holder = holder;
        this.layout = layout;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "v");
                Integer intOrNull = kotlin.text.StringsKt.toIntOrNull(str);
                // Input that is not an integer, such as "" or "yes", stores 0 and hides the
                // layout. "1" stores 1 and shows it, and "2" stores 2 and hides it.
                int intValue = intOrNull != null ? intOrNull.intValue() : 0;
                kotlin.jvm.internal.Ref.IntRef ref = this.holder;
                ref.element = intValue;
                UrlRouter.setVisible(this.layout, intValue == 1);
                return unit;
            default:
                String input = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "v");
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(input);
                int selected = parsed != null ? parsed.intValue() : 0;
                kotlin.jvm.internal.Ref.IntRef target = this.holder;
                target.element = selected;
                UrlRouter.setVisible(this.layout, selected == 1);
                return unit;
        }
    }
}
