/*
 * Function over a shared set of integer ids received as strings. Kind 0 tests membership; any
 * other kind toggles the id in or out of the set. Strings that do not parse as an integer count as
 * 0.
 */
package app.ui;

import java.util.LinkedHashSet;

public final class SelectionToggler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public final LinkedHashSet selected;

    public SelectionToggler(LinkedHashSet selected, int kind) {
        super(1);
        this.kind = kind;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(str);
                // An unparsable string tests for 0, so it reports true only if 0 is in the set.
                return Boolean.valueOf(this.selected.contains(Integer.valueOf(parsed != null ? parsed.intValue() : 0)));
            }
            default: {
                String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "v");
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(str);
                int numValue = parsed != null ? parsed.intValue() : 0;
                // Toggle the id: add it, or remove it when it was already selected
                if (numValue > 0) {
                    if (!this.selected.add(Integer.valueOf(numValue))) {
                        this.selected.remove(Integer.valueOf(numValue));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
