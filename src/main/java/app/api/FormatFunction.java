/*
 * Provides five shared one-argument functions, chosen by kind, for string formatting and reference
 * checks. They convert tabs to spaces, test whether a WeakReference has been cleared, build a
 * URL-encoded query pair, join an entry as key:value and print a byte as two hex digits.
 */
package app.api;

import kotlin.Pair;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FormatFunction extends Lambda implements Function1 {
    public static final FormatFunction TRIM_TABS = new FormatFunction(1, 0);
    public static final FormatFunction REF_CLEARED = new FormatFunction(1, 1);
    public static final FormatFunction QUERY_PAIR = new FormatFunction(1, 2);
    public static final FormatFunction ENTRY_PAIR = new FormatFunction(1, 3);
    public static final FormatFunction HEX_BYTE = new FormatFunction(1, 4);
    public final int kind;

    public FormatFunction(int arity, int n) {
        super(arity);
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object) {
        try {
            switch (kind) {
                case 0: {
                    Intrinsics.checkNotNullParameter(object, "it");
                    // Each tab becomes exactly one space, so column alignment is not kept.
                    return kotlin.text.StringsKt.replace((String)object, "\t", " ", false);
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(object, "it");
                    return ((WeakReference)object).get() == null;
                }
                case 2: {
                    Pair pair = (Pair)object;
                    Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                    String string2 = (String)pair.getFirst();
                    // Only the value is form-encoded as UTF-8; the name is joined raw, so the pair
                    // (q, "a b") gives q=a+b.
                    String string = URLEncoder.encode((String)pair.getSecond(), "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(string, "encode(...)");
                    return string2 + "=" + string;
                }
                case 3: {
                    object = (Map.Entry)object;
                    Intrinsics.checkNotNullParameter(object, "it");
                    Object k = ((Map.Entry)object).getKey();
                    object = ((Map.Entry)object).getValue();
                    // String.valueOf turns a null key or value into the text null, so (id, null)
                    // gives id:null.
                    k = String.valueOf(k);
                    object = String.valueOf(object);
                    return k + ":" + object;
                }
                default: {
                    // This branch serves kind 4 and any other kind. The number is cut to its low
                    // byte and printed as two lowercase hex digits: -1 gives ff, 10 gives 0a and
                    // 300 gives 2c.
                    return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Number)object).byteValue() & 0xFF)}, 1));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Passes the checked exception of URLEncoder.encode through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
