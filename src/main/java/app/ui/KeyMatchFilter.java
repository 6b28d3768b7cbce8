/*
 * Tests whether a filter key string names the type and scope pair held in typeId and scopeId. The
 * key "0" matches only when both are 0, "t:N" matches type N with scope 0, and any other key is
 * read as a scope number. Both variant branches run identical steps, so variant does not change
 * the answer.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeyMatchFilter extends Lambda implements Function1 {
    public final int variant;
    public final int typeId;
    public final int scopeId;

    public KeyMatchFilter(int typeId, int scopeId, int variant) {
        super(1);
        this.variant = variant;
        this.typeId = typeId;
        this.scopeId = scopeId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                String key = (String) obj;
                // The key "0" stands for the unfiltered pair; with typeId 0 and scopeId 0 it gives
                // true, and with any nonzero id it gives false.
                if (key.equals("0")) {
                    return Boolean.valueOf(this.typeId == 0 && this.scopeId == 0);
                }
                // Type keys also require scopeId 0. Example: with typeId 5 and scopeId 0, "t:5"
                // gives true and "t:6" gives false. A non-numeric tail such as "t:x" parses to 0.
                if (kotlin.text.StringsKt.startsWith(key, "t:", false)) {
                    Integer parsedType = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfter(key, "t:", key));
                    return Boolean.valueOf(this.typeId == (parsedType != null ? parsedType.intValue() : 0) && this.scopeId == 0);
                }
                // substringAfter returns the whole key when "s:" is absent, so "s:3" and plain "3"
                // both compare 3 with scopeId. Unparseable text counts as 0, and this path ignores
                // typeId.
                Integer parsedScope = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfter(key, "s:", key));
                int scope = this.scopeId;
                int parsed = 0;
                if (parsedScope != null) {
                    parsed = parsedScope.intValue();
                }
                return Boolean.valueOf(scope == parsed);
            }
            default: {
                String key = (String) obj;
                if (key.equals("0")) {
                    return Boolean.valueOf(this.typeId == 0 && this.scopeId == 0);
                }
                if (kotlin.text.StringsKt.startsWith(key, "t:", false)) {
                    Integer parsedType = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfter(key, "t:", key));
                    return Boolean.valueOf(this.typeId == (parsedType != null ? parsedType.intValue() : 0) && this.scopeId == 0);
                }
                Integer parsedScope = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.substringAfter(key, "s:", key));
                int scope = this.scopeId;
                int parsed = 0;
                if (parsedScope != null) {
                    parsed = parsedScope.intValue();
                }
                return Boolean.valueOf(scope == parsed);
            }
        }
    }
}
