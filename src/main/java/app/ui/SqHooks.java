/*
 * Bundle of five callbacks, three passed in and two fixed, compared and hashed by all five. The
 * constructor follows the Kotlin default-argument pattern, where a mask bit replaces a missing
 * onRow with a no-op. onNotice and onAudit are always set to the same shared no-op objects, so
 * they never differ between instances.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SqHooks {
    /**
     * hashCode dereferences onCard and onAction, so both must be non-null for it to work.
     */
    public final Function1 onAction;

    public final Function2 onAudit;

    public final Function1 onCard;

    public final Function1 onNotice;

    public final Function1 onRow;

    public SqHooks(Function1 onCard, Function1 onAction, Function1 onRow, int mask) {
        // Bit 4 of the mask means onRow was not given
        if ((mask & 4) != 0) {
            // Example: mask 4 or 6 substitutes the no-op, while mask 0 or 3 keeps the passed
            // onRow.
            onRow = CheckFunctions.IGNORE_STRING;
        }
        CheckFunctions onNotice = CheckFunctions.IGNORE_LF;
        NoOpCallback onAudit = NoOpCallback.ARITY2_KIND4;
        // Only onRow is checked; onCard and onAction are stored without a null check.
        Intrinsics.checkNotNullParameter(onRow, "onRow");
        this.onCard = onCard;
        this.onAction = onAction;
        this.onRow = onRow;
        this.onNotice = onNotice;
        this.onAudit = onAudit;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SqHooks)) {
            return false;
        }
        SqHooks hooks = (SqHooks) other;
        // Each callback is compared with its own equals, through a null-safe Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.onCard, hooks.onCard)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onAction, hooks.onAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onRow, hooks.onRow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onNotice, hooks.onNotice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onAudit, hooks.onAudit)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 31-based fold in declaration order; with field hashes 1, 2, 3, 4 and 5 it gives
        // 1*31+2=33, 33*31+3=1026, 1026*31+4=31810, and 31810*31+5=986115.
        return this.onAudit.hashCode() + ((this.onNotice.hashCode() + ((this.onRow.hashCode() + ((this.onAction.hashCode() + (this.onCard.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "SqHooks(onCard=" + this.onCard + ", onAction=" + this.onAction + ", onRow=" + this.onRow + ", onNotice=" + this.onNotice + ", onAudit=" + this.onAudit + ")";
    }
}
