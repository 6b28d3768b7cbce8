/*
 * Holds three boolean flags and a long revision number as immutable fields. equals, hashCode and
 * toString compare and print all four fields.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class DocsConfig {
    public final boolean agreement;
    public final boolean privacy;
    public final boolean about;
    /**
     * Compared with == in equals, so two configs with the same flags but different revisions are
     * unequal.
     */
    public final long rev;

    /** Whether the in-app agreement page is on, as LoginActivity asks it. */
    public final boolean getEnabled() { return agreement; }

    /**
     * All four arguments are primitives, so nothing here can be null.
     */
    public DocsConfig(boolean agreement, boolean privacy, boolean about, long rev) {
        this.agreement = agreement;
        this.privacy = privacy;
        this.about = about;
        this.rev = rev;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DocsConfig)) {
            return false;
        }
        DocsConfig docsConfig = (DocsConfig) o;
        if (this.agreement != docsConfig.agreement) {
            return false;
        }
        if (this.privacy != docsConfig.privacy) {
            return false;
        }
        if (this.about != docsConfig.about) {
            return false;
        }
        return this.rev == docsConfig.rev;
    }

    @Override
    public final int hashCode() {
        // The seed is Boolean.hashCode(agreement) * 31. For agreement = true this is 1231 * 31 =
        // 38161, and for false it is 1237 * 31 = 38347. rev enters last through Long.hashCode.
        return Long.hashCode(this.rev) + w_2.d(w_2.d(Boolean.hashCode(this.agreement) * 31, 31, this.privacy), 31, this.about);
    }

    @Override
    public final String toString() {
        // The prefix is DocsCfg( and not the class name, so log searches for DocsConfig( will not
        // match.
        return "DocsCfg(agreement=" + this.agreement + ", privacy=" + this.privacy + ", about=" + this.about + ", rev=" + this.rev + ")";
    }
}
