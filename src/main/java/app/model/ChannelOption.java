/*
 * Holds one selectable option as three strings (a value, a display text and pay, the value of the
 * option it sits under), compared by all three.
 */
package app.model;

import kotlin.text.StringsKt;

public final class ChannelOption {
    public final String value, text, pay;

        public ChannelOption(String v, String t, String p) {
            this.value = v;
            this.text = t;
            this.pay = p;
        }
        /**
         * Falls back to value when text is empty or only whitespace, per Kotlin's isBlank; for
         * example text "  " with value "7" shows "7".
         */
        public String getDisplayText() { return StringsKt.isBlank(text) ? value : text; }

        /** The same label, as ChannelPublishActivity asks it. */
        public String displayName() { return getDisplayText(); }

        /** The "p" key: the value of the option this one sits under (sub-channels, cities). */
        public String getParent() { return pay; }

        @Override public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ChannelOption)) return false;
            ChannelOption o = (ChannelOption) obj;
            if (!java.util.Objects.equals(this.value, o.value)) return false;
            if (!java.util.Objects.equals(this.text, o.text)) return false;
            if (!java.util.Objects.equals(this.pay, o.pay)) return false;
            return true;
        }

        /**
         * Mixes value, text and pay in the order equals checks them, so equal options hash alike;
         * all three must be non-null to hash.
         */
        @Override public int hashCode() {
            int r = value.hashCode();
            r = 31*r + text.hashCode();
            r = 31*r + pay.hashCode();
            return r;
        }

        /**
         * Prints under the ChanOpt label with short v, t and p keys.
         */
        @Override public String toString() {
            return "ChanOpt(v=" + this.value + ", t=" + this.text + ", p=" + this.pay + ")";
    }
}
