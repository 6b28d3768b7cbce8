/*
 * Immutable snapshot of a total SiteNode, hot and grouped SiteNode lists and an int current, with
 * equality and hashing over those four fields.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SitesData {
    /**
     * Static and shared by every caller. It is created once when the class initialises and takes
     * no part in equals, hashCode or toString.
     */
    public static final ResponseParsers DEFAULT = new ResponseParsers();
    public final int current;
    public final List<SiteNode> groups;
    public final List<SiteNode> hot;
    public final SiteNode total;

    /**
     * Both ArrayList arguments are kept by reference, not copied. total must be non-null for
     * hashCode to work.
     */
    public SitesData(SiteNode total, ArrayList hot, ArrayList groups, int current) {
        this.total = total;
        this.hot = hot;
        this.groups = groups;
        this.current = current;
    }

    public String toString() {
        return "SitesData(total=" + this.total + ", hot=" + this.hot + ", groups=" + this.groups + ", current=" + this.current + ")";
    }

    public int hashCode() {
        return (((((this.total.hashCode() * 31) + this.hot.hashCode()) * 31) + this.groups.hashCode()) * 31) + Integer.hashCode(this.current);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SitesData)) {
            return false;
        }
        SitesData sitesData = (SitesData) obj;
        return Intrinsics.areEqual(this.total, sitesData.total) && Intrinsics.areEqual(this.hot, sitesData.hot) && Intrinsics.areEqual(this.groups, sitesData.groups) && this.current == sitesData.current;
    }
}
