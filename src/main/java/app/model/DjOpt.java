package app.model;

import java.util.List;

public final class DjOpt {
    /**
     * This field is named value here, but it is v in the constructor parameter and in toString
     * output.
     */
    public final String value;
    public final String label;
    public final List sub;

    public DjOpt(String v, String label, List sub) {
        t4.g_2.e(v, "v");
        t4.g_2.e(label, "label");
        t4.g_2.e(sub, "sub");
        this.value = v;
        this.label = label;
        this.sub = sub;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DjOpt)) {
            return false;
        }
        DjOpt djOpt = (DjOpt) other;
        if (t4.g_2.a(this.value, djOpt.value) && t4.g_2.a(this.label, djOpt.label) && t4.g_2.a(this.sub, djOpt.sub)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // value and sub are dereferenced directly, so neither may be null. Two options are equal
        // only if all three fields match, sub included.
        return this.sub.hashCode() + androidx.emoji2.text.w_2.c(this.value.hashCode() * 31, 31, this.label);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DjOpt(v=");
        sb.append(this.value);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", sub=");
        return UiHelper.appendListAndString(sb, this.sub, ")");
    }
}
