/*
 * Holds an int id and three strings as final fields, with value-style equals, hashCode and
 * toString. The constructor accepts nulls for all three strings.
 */
package app.model;

import util.Checks;

public final class ReportTarget {
    public final int lid;
    public final String title;
    public final String author;
    public final String url;

    public ReportTarget(int lid, String title, String author, String url) {
        this.lid = lid;
        this.title = title;
        this.author = author;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportTarget)) {
            return false;
        }
        ReportTarget reportTarget = (ReportTarget) obj;
        // lid is compared with ==, and the three strings through Checks.areEqual.
        return this.lid == reportTarget.lid && Checks.areEqual(this.title, reportTarget.title) && Checks.areEqual(this.author, reportTarget.author) && Checks.areEqual(this.url, reportTarget.url);
    }

    @Override
    public final int hashCode() {
        // url.hashCode() is called directly, so hashing needs a non-null url even though the
        // constructor accepts null. Integer.hashCode(lid) equals lid.
        return this.url.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.lid) * 31, 31, this.title), 31, this.author);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReportTarget(lid=");
        sb.append(this.lid);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", url=");
        return androidx.emoji2.text.w_2.m(sb, this.url, ")");
    }
}
