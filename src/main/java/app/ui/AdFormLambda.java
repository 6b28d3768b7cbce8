/*
 * Tests or changes the form's selected slot, depending on kind. The default branch stores the key
 * in slotKey before calling buildSlotRow and then updateSpec, so both see the new slot.
 */
package app.ui;

import cn.velbedex.ui.AdFormActivity;

/**
 * {@code AdFormActivity} 的单参数 lambda：
 * kind 0 判断 it 是否等于 slotKey; kind 1 选中 key → slotKey=key + buildSlotRow + updateSpec。
 */
public final class AdFormLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final AdFormActivity activity;

    public AdFormLambda(AdFormActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: {
                String s = (String) p;
                // s must be non-null; a null slotKey simply makes the result false.
                return s.equals(activity.slotKey);
            }
            default: {
                String key = (String) p;
                activity.slotKey = key;
                AdFormActivity.buildSlotRow(activity);
                AdFormActivity.updateSpec(activity);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
