/*
 * Predicate and action callbacks bound to one field of ModFormActivity. Kinds 0, 2 and 3 return a
 * Boolean. Those answers say whether the field's current value is blank, whether it equals the
 * argument, or whether the field's selected values contain the argument. Kind 1 stores an empty
 * string for the field, refreshes its label and returns Unit.
 */
package app.ui;

import app.model.ModField;
import cn.velbedex.ui.ModFormActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** ModFormActivity 字段的回调，按 [kind] 区分：
 *  0=是否未选 1=清空 2=是否选中该值 3=多选是否包含该值。*/
public final class ModFormLambda extends Lambda implements Function1 {
    public final int kind;
    public final ModFormActivity activity;
    public final ModField field;

    /**
     * Activity, field and then kind; any kind above 2 is the multi-select check.
     */
    public ModFormLambda(ModFormActivity modFormActivity, ModField modField, int i) {
        super(1);
        this.kind = i;
        this.activity = modFormActivity;
        this.field = modField;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ModField field = this.field;
        ModFormActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // The argument is only null-checked; the answer depends on the stored value alone.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                int i = ModFormActivity.CATEGORY_CODE_C;
                return Boolean.valueOf(kotlin.text.StringsKt.isBlank(activity.currentValue(field)));
            case 1:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Clearing writes an empty string rather than removing the key, so kind 0 then
                // reports the field as blank.
                activity.values.put(field.key, "");
                activity.refreshFieldLabel(field.key);
                return kotlin.Unit.INSTANCE;
            case 2:
                String v = (String) obj;
                Intrinsics.checkNotNullParameter(v, "v");
                int i2 = ModFormActivity.CATEGORY_CODE_C;
                // areEqual also treats two null values as equal.
                return Boolean.valueOf(Intrinsics.areEqual(activity.currentValue(field), v));
            default:
                String v2 = (String) obj;
                Intrinsics.checkNotNullParameter(v2, "v");
                return Boolean.valueOf(ModFormActivity.getSelectedValues(activity, field).contains(v2));
        }
    }
}
