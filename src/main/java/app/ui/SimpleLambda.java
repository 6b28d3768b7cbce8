/*
 * A no-argument callback whose result depends only on $kind: kinds 0 and 10 return 1, kind 11
 * returns 9, and every other kind returns Unit. SLOT_0 to SLOT_16 hold one shared instance for
 * each kind from 0 to 16, all built with arity 0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimpleLambda extends Lambda implements Function0 {
    /**
     * Slot n has kind n, so SLOT_n behaves as the case for n below.
     */
    public static final SimpleLambda SLOT_0 = new SimpleLambda(0, 0);
    public static final SimpleLambda SLOT_1 = new SimpleLambda(0, 1);
    public static final SimpleLambda SLOT_2 = new SimpleLambda(0, 2);
    public static final SimpleLambda SLOT_3 = new SimpleLambda(0, 3);
    public static final SimpleLambda SLOT_4 = new SimpleLambda(0, 4);
    public static final SimpleLambda SLOT_5 = new SimpleLambda(0, 5);
    public static final SimpleLambda SLOT_6 = new SimpleLambda(0, 6);
    public static final SimpleLambda SLOT_7 = new SimpleLambda(0, 7);
    public static final SimpleLambda SLOT_8 = new SimpleLambda(0, 8);
    public static final SimpleLambda SLOT_9 = new SimpleLambda(0, 9);
    public static final SimpleLambda SLOT_10 = new SimpleLambda(0, 10);
    public static final SimpleLambda SLOT_11 = new SimpleLambda(0, 11);
    public static final SimpleLambda SLOT_12 = new SimpleLambda(0, 12);
    public static final SimpleLambda SLOT_13 = new SimpleLambda(0, 13);
    public static final SimpleLambda SLOT_14 = new SimpleLambda(0, 14);
    public static final SimpleLambda SLOT_15 = new SimpleLambda(0, 15);
    public static final SimpleLambda SLOT_16 = new SimpleLambda(0, 16);
    /** The callback that does nothing, for a retry with nothing to rerun (VipPurchaseCoroutine). */
    public static final SimpleLambda DEFAULT = new SimpleLambda(0, 1);
    public final int $kind;

    public SimpleLambda(int arity, int kind) {
        super(arity);
        this.$kind = kind;
    }

    @Override
    public final Object invoke() {
        switch ($kind) {
            case 0:
                // The int result is boxed to an Integer, so callers get Integer 1 here, not Unit.
                return 1;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return 1;
            case 11:
                return 9;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            // Kind 16 and any kind outside 0 to 16 land here and return Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
