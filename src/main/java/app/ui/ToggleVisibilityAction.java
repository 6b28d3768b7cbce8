package app.ui;

import android.widget.LinearLayout;

public final class ToggleVisibilityAction extends t4.h implements s4.l_2 {
    public final t4.k_2 holder;
    public final LinearLayout layout;
    public final int mode;

    public ToggleVisibilityAction(t4.k_2 holder, LinearLayout layout, int i) {
        super(1);
        this.mode = i;
        this.holder = holder;
        this.layout = layout;
    }

    @Override // s4.l_2
    public final Object i(Object obj) {
        int i = this.mode;
        g4.j_2 unit = g4.j_2.a;
        switch (i) {
            case 0:
                String str = (String) obj;
                t4.g_2.e(str, "v");
                // Text that does not parse counts as 0. The layout is shown only for exactly 1, so
                // a value such as 2 hides it.
                Integer intOrNull = b5.s_2.X(str);
                int intValue = intOrNull != null ? intOrNull.intValue() : 0;
                t4.k_2 ref = this.holder;
                // The parsed value is stored in holder.a before visibility changes, and both modes
                // do the same work.
                ref.a = intValue;
                UrlRouter.setVisible(this.layout, intValue == 1);
                return unit;
            default:
                String input = (String) obj;
                t4.g_2.e(input, "v");
                Integer parsed = b5.s_2.X(input);
                int selected = parsed != null ? parsed.intValue() : 0;
                t4.k_2 target = this.holder;
                target.a = selected;
                UrlRouter.setVisible(this.layout, selected == 1);
                return unit;
        }
    }
}
