/*
 * A one-argument function whose behaviour is picked by an integer kind and which reads or writes a
 * single int held in a Ref.IntRef. Some kinds parse the incoming String and store the number in
 * that ref. The others hand the String and the ref's current value to UiHelper.equalsIntString and
 * return its result. The ref is passed in rather than created here, so instances built with the
 * same IntRef share one value: whatever a storing kind last wrote is what a comparing kind next
 * reads.
 */
package app.ui;

import app.model.UiHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; values outside 0 to 22 fall to the default branch, which
     * parses and stores.
     */
    public final int kind;
    /**
     * Mutable holder that may be shared; it starts at whatever value the caller placed in it,
     * since nothing here initialises it.
     */
    public final kotlin.jvm.internal.Ref.IntRef state;

    public InputHandler(kotlin.jvm.internal.Ref.IntRef state, int kind) {
        // Declares an arity of one, matching the single argument invoke takes.
        super(1);
        this.kind = kind;
        this.state = state;
    }

    /**
     * Every branch casts the argument to String, so a non-String throws ClassCastException and a
     * null fails the null check before any work is done.
     */
    @Override
    public final Object invoke(Object it) {
        int intValue;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0, 2, 3, 4, 6, 8, 10, 12, 13, 15, 17 and 20 compare; they leave the ref
            // unchanged and return the helper's result rather than Unit.
            case 0:
                Intrinsics.checkNotNullParameter((String) it, "it");
                // The ref is read at call time, not captured at construction, so the helper gets
                // the latest stored value.
                return UiHelper.equalsIntString((String) it, this.state.element);
            // Kinds 1, 5, 7, 9, 11, 14, 16, 18, 19, 21, 22 and the default store, and each returns
            // Unit.
            case 1:
                Intrinsics.checkNotNullParameter((String) it, "it");
                // toIntOrNull gives null for anything that is not a plain decimal int, including
                // text past the int range: "12" gives 12 and "-7" gives -7, but "", "4x", " 5" and
                // "3000000000" all give null.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull((String) it);
                if (parsed != null) {
                    intValue = parsed.intValue();
                } else {
                    // Input that cannot be parsed is stored as 0 rather than keeping the previous
                    // value, so empty text resets the ref to 0.
                    intValue = 0;
                }
                // The write happens before the return, so a comparing kind sharing this ref sees
                // the new value on its next call.
                this.state.element = intValue;
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((String) it, "it");
                return UiHelper.equalsIntString((String) it, this.state.element);
            case 3:
                Intrinsics.checkNotNullParameter((String) it, "it");
                return UiHelper.equalsIntString((String) it, this.state.element);
            case 4:
                Intrinsics.checkNotNullParameter((String) it, "it");
                return UiHelper.equalsIntString((String) it, this.state.element);
            case 5:
                Intrinsics.checkNotNullParameter((String) it, "it");
                Integer parsed2 = kotlin.text.StringsKt.toIntOrNull((String) it);
                if (parsed2 != null) {
                    intValue = parsed2.intValue();
                } else {
                    intValue = 0;
                }
                this.state.element = intValue;
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter((String) it, "it");
                return UiHelper.equalsIntString((String) it, this.state.element);
            case 7:
                Intrinsics.checkNotNullParameter((String) it, "it");
                Integer parsed3 = kotlin.text.StringsKt.toIntOrNull((String) it);
                if (parsed3 != null) {
                    intValue = parsed3.intValue();
                } else {
                    intValue = 0;
                }
                this.state.element = intValue;
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter((String) it, "it");
                return UiHelper.equalsIntString((String) it, this.state.element);
            case 9:
                Intrinsics.checkNotNullParameter((String) it, "it");
                Integer parsed4 = kotlin.text.StringsKt.toIntOrNull((String) it);
                if (parsed4 != null) {
                    intValue = parsed4.intValue();
                } else {
                    intValue = 0;
                }
                this.state.element = intValue;
                return unit;
            case 10:
                Intrinsics.checkNotNullParameter((String) it, "it");
                return UiHelper.equalsIntString((String) it, this.state.element);
            case 11:
                Intrinsics.checkNotNullParameter((String) it, "it");
                Integer parsed5 = kotlin.text.StringsKt.toIntOrNull((String) it);
                if (parsed5 != null) {
                    intValue = parsed5.intValue();
                } else {
                    intValue = 0;
                }
                this.state.element = intValue;
                return unit;
            case 12:
                Intrinsics.checkNotNullParameter((String) it, "it");
                return UiHelper.equalsIntString((String) it, this.state.element);
            case 13:
                Intrinsics.checkNotNullParameter((String) it, "it");
                return UiHelper.equalsIntString((String) it, this.state.element);
            case 14:
                Intrinsics.checkNotNullParameter((String) it, "it");
                Integer parsed6 = kotlin.text.StringsKt.toIntOrNull((String) it);
                if (parsed6 != null) {
                    intValue = parsed6.intValue();
                } else {
                    intValue = 0;
                }
                this.state.element = intValue;
                return unit;
            case 15:
                Intrinsics.checkNotNullParameter((String) it, "it");
                return UiHelper.equalsIntString((String) it, this.state.element);
            case 16:
                Intrinsics.checkNotNullParameter((String) it, "it");
                Integer parsed7 = kotlin.text.StringsKt.toIntOrNull((String) it);
                if (parsed7 != null) {
                    intValue = parsed7.intValue();
                } else {
                    intValue = 0;
                }
                this.state.element = intValue;
                return unit;
            case 17:
                Intrinsics.checkNotNullParameter((String) it, "it");
                return UiHelper.equalsIntString((String) it, this.state.element);
            case 18:
                Intrinsics.checkNotNullParameter((String) it, "it");
                Integer parsed8 = kotlin.text.StringsKt.toIntOrNull((String) it);
                if (parsed8 != null) {
                    intValue = parsed8.intValue();
                } else {
                    intValue = 0;
                }
                this.state.element = intValue;
                return unit;
            case 19:
                Intrinsics.checkNotNullParameter((String) it, "it");
                Integer parsed9 = kotlin.text.StringsKt.toIntOrNull((String) it);
                if (parsed9 != null) {
                    intValue = parsed9.intValue();
                } else {
                    intValue = 0;
                }
                this.state.element = intValue;
                return unit;
            case 20:
                Intrinsics.checkNotNullParameter((String) it, "it");
                return UiHelper.equalsIntString((String) it, this.state.element);
            case 21:
                Intrinsics.checkNotNullParameter((String) it, "it");
                Integer parsed10 = kotlin.text.StringsKt.toIntOrNull((String) it);
                if (parsed10 != null) {
                    intValue = parsed10.intValue();
                } else {
                    intValue = 0;
                }
                this.state.element = intValue;
                return unit;
            case 22:
                Intrinsics.checkNotNullParameter((String) it, "it");
                Integer parsed11 = kotlin.text.StringsKt.toIntOrNull((String) it);
                if (parsed11 != null) {
                    intValue = parsed11.intValue();
                } else {
                    intValue = 0;
                }
                this.state.element = intValue;
                return unit;
            // Reached by every kind not listed above, so any new or out-of-range kind behaves as a
            // storing kind.
            default:
                Intrinsics.checkNotNullParameter((String) it, "it");
                Integer parsed12 = kotlin.text.StringsKt.toIntOrNull((String) it);
                if (parsed12 != null) {
                    intValue = parsed12.intValue();
                } else {
                    intValue = 0;
                }
                this.state.element = intValue;
                return unit;
        }
    }
}
