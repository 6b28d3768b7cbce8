/*
 * Shared single-argument functions, each fixed to one kind. They test whether a File is a regular
 * file, take a name or label, turn values into strings, run the action held in a Pair, or
 * null-check an item and return Unit. Most kinds cast the argument to the type they expect, so an
 * argument of another type throws ClassCastException, and a null one fails the null check.
 */
package app.ui;

import app.model.Banner;
import app.model.ShangquanNewbd;
import app.model.SqNotice;
import kotlin.Pair;
import kotlin.Unit;
import java.io.File;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckFunctions extends Lambda implements Function1 {
    public static final CheckFunctions CAST_STRING;
    public static final CheckFunctions INVOKE_ACTION;
    /**
     * The first constructor argument is the arity given to Lambda, 1 for every constant; the
     * second selects the branch in invoke.
     */
    public static final CheckFunctions IGNORE_A0 = new CheckFunctions(1, 2);
    public static final CheckFunctions IGNORE_LF = new CheckFunctions(1, 4);
    public static final CheckFunctions IGNORE_STRING = new CheckFunctions(1, 3);
    public static final CheckFunctions IS_FILE = new CheckFunctions(1, 0);
    public final int kind;
    public static final CheckFunctions QD_VALUE = new CheckFunctions(1, 1);
    public static final CheckFunctions TO_STRING = new CheckFunctions(1, 6);
    public static final CheckFunctions VALUE_OF_INT = new CheckFunctions(1, 5);

    static {
        CAST_STRING = new CheckFunctions(1, 7);
        INVOKE_ACTION = new CheckFunctions(1, 8);
    }

    public CheckFunctions(final int n, final int kind) {
        super(n);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            // Kind 8, and any value not listed, treats the argument as a Pair whose second element
            // is a Function0, runs it, and returns Unit.
            default: {
                final Pair pair = (Pair)o;
                Intrinsics.checkNotNullParameter(pair, "it");
                ((Function0)pair.getSecond()).invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                // A plain label (the post and author menus) is its own text.
                if (o instanceof String) return o;
                final Pair pair2 = (Pair)o;
                Intrinsics.checkNotNullParameter(pair2, "it");
                return (String)pair2.getFirst();
            }
            case 6: {
                return String.valueOf(o);
            }
            case 5: {
                final Pair pair3 = (Pair)o;
                Intrinsics.checkNotNullParameter(pair3, "it");
                // Kind 5 turns a Pair's numeric first element into int text. For example, a first
                // element of 3.9 gives "3", because intValue truncates.
                return String.valueOf(((Number)pair3.getFirst()).intValue());
            }
            case 4: {
                // Kinds 2, 3 and 4 only cast and null-check the argument, then break out to return
                // Unit.
                Intrinsics.checkNotNullParameter((SqNotice)o, "it");
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((String)o, "it");
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((Banner)o, "it");
                break;
            }
            case 1: {
                final ShangquanNewbd shangquanNewbd = (ShangquanNewbd)o;
                Intrinsics.checkNotNullParameter(shangquanNewbd, "it");
                return shangquanNewbd.name;
            }
            case 0: {
                final File file = (File)o;
                Intrinsics.checkNotNullParameter(file, "it");
                // Kind 0 returns a Boolean that is true only when the file exists and is a regular
                // file.
                return file.isFile();
            }
        }
        return Unit.INSTANCE;
    }
}
