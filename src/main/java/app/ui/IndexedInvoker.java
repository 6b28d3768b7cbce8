/*
 * Wraps a callback so that a numeric position can drive it: invoke reads the argument as a Number,
 * looks up that index in the held list and passes the result to the wrapped Function1.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedInvoker extends Lambda implements Function1 {
    public final int mode;
    public final List $items;
    public final Function1 $onSelect;

    public IndexedInvoker(Function1 function1, ArrayList arrayList, int i) {
        super(1);
        this.mode = i;
        this.$onSelect = function1;
        this.$items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects ActionItem elements and forwards only their key; an index outside
                // the list makes List.get throw IndexOutOfBoundsException.
                int intValue = ((Number) obj).intValue();
                this.$onSelect.invoke(((ActionItem) this.$items.get(intValue)).key);
                return Unit.INSTANCE;
            case 1:
                // Mode 1 and every other mode behave alike and forward the element itself.
                Object obj2 = this.$items.get(((Number) obj).intValue());
                this.$onSelect.invoke(obj2);
                return Unit.INSTANCE;
            default:
                Object obj3 = this.$items.get(((Number) obj).intValue());
                this.$onSelect.invoke(obj3);
                return Unit.INSTANCE;
        }
    }
}
