/*
 * A one-argument predicate that returns whether its String argument equals the stored expected
 * value, as a Boolean. Kind 0 and every other kind give the same result. A null argument fails the
 * null check, and a null expected value makes every test false.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class StringEqualsPredicate extends Lambda implements Function1 {
    public final int kind;
    public final String expected;

    public StringEqualsPredicate(String expected, int kind) {
        super(1);
        this.kind = kind;
        this.expected = expected;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            default: {
                String it = (String)o;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.equals(this.expected);
            }
            case 0: {
                String it = (String)o;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.equals(this.expected);
            }
        }
    }
}
