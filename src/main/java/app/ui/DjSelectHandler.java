/*
 * One-argument Kotlin function that takes a selected value as text, stores it as the form's wanted
 * number, then redraws the kind chips from the held list and refreshes the labels; every kind does
 * the same.
 */
package app.ui;

import cn.velbedex.ui.DjFormActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class DjSelectHandler extends Lambda implements Function1 {
    public final int kind;
    public final DjFormActivity activity;
    public final List list;

    public DjSelectHandler(DjFormActivity activity, List list, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String v = (String) obj;
                Intrinsics.checkNotNullParameter(v, "v");
                // Text that isn't an integer falls back to 1: "3" gives 3, while "abc" gives 1.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(v);
                int id = parsed != null ? parsed.intValue() : 1;
                DjFormActivity djFormActivity = this.activity;
                // The field is written first, so the chip and label updates that follow run after
                // the new value is in place.
                djFormActivity.wanted = id;
                DjFormActivity.updateKindChips(djFormActivity, list);
                djFormActivity.refreshLabels();
                return Unit.INSTANCE;
            default:
                String v2 = (String) obj;
                Intrinsics.checkNotNullParameter(v2, "v");
                Integer parsed2 = kotlin.text.StringsKt.toIntOrNull(v2);
                int id2 = parsed2 != null ? parsed2.intValue() : 1;
                DjFormActivity djFormActivity2 = this.activity;
                djFormActivity2.wanted = id2;
                DjFormActivity.updateKindChips(djFormActivity2, list);
                djFormActivity2.refreshLabels();
                return Unit.INSTANCE;
        }
    }
}
