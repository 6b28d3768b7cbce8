/*
 * Turns a picked string key into a call of a two-argument callback or, in the default mode, into a
 * coroutine on the activity's lifecycle scope. Modes 0 and 1 parse the key the same way: "0" maps
 * to (0, 0), a "t:" key maps to (its number, 0), and any other key maps to (the stored value, the
 * number after "s:"). The target is cast according to the mode, so each mode must be paired with a
 * target of the matching type or invoke throws ClassCastException.
 */
package app.ui;

import cn.velbedex.ui.SqDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChoiceHandler extends Lambda implements Function1 {

    /**
     * Picks the branch of invoke; any value other than 0 or 1 takes the default branch.
     */
    public final int mode;
    /**
     * A Function2 callback in modes 0 and 1, a SqDetailActivity in any other mode.
     */
    public final Object target;
    /**
     * Becomes the first callback argument for keys that are neither "0" nor "t:"-prefixed, and is
     * the value handed to applySqDetail in the default mode.
     */
    public final int value;

    public ChoiceHandler(Object target, int value, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue;
        Unit unit = Unit.INSTANCE;
        // Stays 0 when the text after "s:" does not parse as an integer.
        int slot = 0;
        int value = this.value;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                boolean equals = key.equals("0");
                Function2 callback = (Function2) target;
                if (equals) {
                    callback.invoke(0, 0);
                    return unit;
                } else if (kotlin.text.StringsKt.startsWith(key, "t:", false)) {
                    // The key itself is the fallback for substringAfter, and toIntOrNull gives
                    // null on non-numeric text, so "t:12" yields 12 and "t:x" falls to 0.
                    Integer parsed = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfter(key, "t:", key));
                    if (parsed != null) {
                        intValue = parsed.intValue();
                    } else {
                        intValue = 0;
                    }
                    callback.invoke(intValue, 0);
                    return unit;
                } else {
                    Integer boxedValue = Integer.valueOf(value);
                    // A key without "s:" is parsed whole: with value 5, "s:3" calls back (5, 3),
                    // "7" calls back (5, 7) and "abc" calls back (5, 0).
                    Integer parsedSlot = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfter(key, "s:", key));
                    if (parsedSlot != null) {
                        slot = parsedSlot.intValue();
                    }
                    callback.invoke(boxedValue, Integer.valueOf(slot));
                    return unit;
                }
            // Same parsing as mode 0; only the mode number differs.
            case 1:
                String key2 = (String) obj;
                Intrinsics.checkNotNullParameter(key2, "key");
                boolean equals2 = key2.equals("0");
                Function2 callback2 = (Function2) target;
                if (equals2) {
                    callback2.invoke(0, 0);
                    return unit;
                } else if (kotlin.text.StringsKt.startsWith(key2, "t:", false)) {
                    Integer parsed2 = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfter(key2, "t:", key2));
                    if (parsed2 != null) {
                        intValue = parsed2.intValue();
                    } else {
                        intValue = 0;
                    }
                    callback2.invoke(intValue, 0);
                    return unit;
                } else {
                    Integer boxedValue2 = Integer.valueOf(value);
                    Integer parsedSlot2 = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfter(key2, "s:", key2));
                    if (parsedSlot2 != null) {
                        slot = parsedSlot2.intValue();
                    }
                    callback2.invoke(boxedValue2, Integer.valueOf(slot));
                    return unit;
                }
            default:
                String reason = (String) obj;
                Intrinsics.checkNotNullParameter(reason, "reason");
                SqDetailActivity sqDetailActivity = (SqDetailActivity) target;
                int defaultIndex = SqDetailActivity.DEFAULT_INDEX;
                sqDetailActivity.getClass();
                // Runs on the activity's lifecycle scope, so the work is cancelled when that
                // lifecycle ends; it passes the stored value and the reason text.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(sqDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SqDetailApplyTaskKt.applySqDetail(sqDetailActivity, value, reason, continuation));
                return unit;
        }
    }
}
