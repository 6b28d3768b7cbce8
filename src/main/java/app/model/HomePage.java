/*
 * Bundles the data behind a home page as an immutable value: a brand block, order stats, ad and
 * section lists, and a notice string. The class also exposes one shared ConfigParser built when
 * the class loads. Equality and hashing use all five fields.
 */
package app.model;

import app.config.ConfigParser;

import java.util.ArrayList;
import java.util.List;

// Home page data: brand section, stats, ads, sections and a notice text.
public final class HomePage {
    public final BaHero brand;
    public final OrderStats stats;
    public final List<BaAd> ads;
    public final List<BaSection> sections;
    public final String notice;

    /**
     * Built once when HomePage is first loaded and shared by every caller, so any state it holds
     * is shared too.
     */
    public static final ConfigParser DEFAULT_STYLE = new ConfigParser(27);

    /**
     * No argument is null-checked. ads and sections arrive as raw ArrayLists and are stored by
     * reference, so their elements must already be BaAd and BaSection, and later edits to those
     * lists show here.
     */
    public HomePage(BaHero brand, OrderStats stats, ArrayList ads, ArrayList sections, String notice) {
        this.brand = brand;
        this.stats = stats;
        this.ads = ads;
        this.sections = sections;
        this.notice = notice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomePage)) return false;

        final HomePage that = (HomePage) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.brand, that.brand)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.stats, that.stats)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.ads, that.ads)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sections, that.sections)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.notice, that.notice)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Every field must be non-null for this to return; a null brand or notice throws here even
        // though equals accepts it.
        int result = this.brand.hashCode();
        result = result * 31 + this.stats.hashCode();
        result = result * 31 + this.ads.hashCode();
        result = result * 31 + this.sections.hashCode();
        result = result * 31 + this.notice.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Logs show home data under the BaHome label.
        return ""
            + "BaHome(brand=" + this.brand
            + ", stats=" + this.stats
            + ", ads=" + this.ads
            + ", sections=" + this.sections
            + ", notice=" + this.notice
            + ")"
            + "";
    }
}
