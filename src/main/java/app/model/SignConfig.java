/*
 * Holds five settings (on, title, note, creditNum, rankOn) with equality and hashing over all of
 * them.
 */
package app.model;

public final class SignConfig {
    public final boolean on;
    public final String title, note;
    public final int creditNum;
    public final boolean rankOn;

/** 签到配置 */

    public SignConfig(int creditNum, String title, String note, boolean on, boolean rankOn) {
        this.creditNum = creditNum;
            this.on = on;
            this.title = title;
            this.note = note;
            this.rankOn = rankOn;
        }

        @Override public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SignConfig)) return false;
            SignConfig o = (SignConfig) other;
            if (this.on != o.on) return false;
            if (!java.util.Objects.equals(this.title, o.title)) return false;
            if (!java.util.Objects.equals(this.note, o.note)) return false;
            if (this.creditNum != o.creditNum) return false;
            if (this.rankOn != o.rankOn) return false;
            return true;
    }

        @Override public int hashCode() {
            // Mixes fields as 31*r + hash from on through rankOn; title and note must be non-null
            // to hash.
            int r = Boolean.hashCode(on);
            r = 31*r + title.hashCode();
            r = 31*r + note.hashCode();
            r = 31*r + Integer.hashCode(creditNum);
            r = 31*r + Boolean.hashCode(rankOn);
            return r;
    }

        @Override public String toString() {
            // Output uses the SignCfg label.
            return "SignCfg(on=" + this.on + ", title=" + this.title + ", note=" + this.note + ", creditNum=" + this.creditNum + ", rankOn=" + this.rankOn + ")";
    }
}
