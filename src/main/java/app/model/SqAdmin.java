/*
 * Holds an admin view as one immutable value: a configuration and tab, a shop list, stats and
 * counts, one page of QualificationAudit items with page, pageSize, total and hasMore, and two
 * URLs. The constructor rejects null for every reference argument. copy derives the next state by
 * replacing items and optionally page and hasMore, carrying everything else over from the source.
 * equals, hashCode and toString cover all twelve fields.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class SqAdmin {
   public final List<SqShop> shops;
   public final SqStats stats;
   public final SqCounts counts;
   public final List<QualificationAudit> items;
   public final int page;
   public final int pageSize;
   public final int total;
   public final boolean hasMore;
   public final String cashUrl;
   public final String incomeUrl;
   public final SqConf conf;
   public final String tab;
   /**
    * A single instance is created at class load and shared through the class name.
    */
   public static final ModelCompanion Companion = new ModelCompanion();

   /**
    * The parameters start with conf and tab, unlike the field declarations, and toString follows
    * the parameter order. Each checkNotNullParameter throws before any field is assigned, naming
    * the null parameter.
    */
   public SqAdmin(SqConf conf, String tab, List shops, SqStats stats, SqCounts counts, List items, int page, int pageSize, int total, boolean hasMore, String cashUrl, String incomeUrl) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conf, "conf");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shops, "shops");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stats, "stats");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(counts, "counts");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "items");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cashUrl, "cashUrl");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(incomeUrl, "incomeUrl");
      this.conf = conf;
      this.tab = tab;
      this.shops = shops;
      this.stats = stats;
      this.counts = counts;
      this.items = items;
      this.page = page;
      this.pageSize = pageSize;
      this.total = total;
      this.hasMore = hasMore;
      this.cashUrl = cashUrl;
      this.incomeUrl = incomeUrl;
   }

   // Copies the source with new items; a set bit in mask keeps the source's page (0x40) or hasMore (0x200).
   public static SqAdmin copy(SqAdmin source, ArrayList items, int page, boolean hasMore, int mask) {
      // Bit 64 set means the page argument is ignored. For example, mask 64 with page 5 passed in
      // still yields source.page.
      if ((mask & 64) != 0) {
         page = source.page;
      }

      // Mask 576 (64 + 512) keeps both page and hasMore from the source, so only items change.
      if ((mask & 512) != 0) {
         hasMore = source.hasMore;
      }

      // items always comes from the argument, never from the source, so a null there fails the
      // constructor check. pageSize and total are always copied from the source, even when new
      // items arrive.
      return new SqAdmin(source.conf, source.tab, source.shops, source.stats, source.counts, items, page, source.pageSize, source.total, hasMore, source.cashUrl, source.incomeUrl);
   }

   /**
    * Reference fields compare through null-safe Intrinsics.areEqual, and the ints and the boolean
    * compare with !=.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SqAdmin)) {
         return false;
      } else {
         SqAdmin that = (SqAdmin)other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.conf, that.conf)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tab, that.tab)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.shops, that.shops)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.stats, that.stats)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.counts, that.counts)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.items, that.items)) {
            return false;
         } else if (this.page != that.page) {
            return false;
         } else if (this.pageSize != that.pageSize) {
            return false;
         } else if (this.total != that.total) {
            return false;
         } else if (this.hasMore != that.hasMore) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cashUrl, that.cashUrl)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.incomeUrl, that.incomeUrl);
         }
      }
   }

   /**
    * conf, stats, counts and incomeUrl are dereferenced directly. The constructor already forbids
    * null for them, so these calls cannot hit null.
    */
   @Override
   public final int hashCode() {
      int result = androidx.emoji2.text.w_2.c(this.conf.hashCode() * 31, 31, this.tab);
      result = androidx.emoji2.text.w_2.f(this.shops, result, 31);
      result = (this.stats.hashCode() + result) * 31;
      result = (this.counts.hashCode() + result) * 31;
      result = androidx.emoji2.text.w_2.f(this.items, result, 31);
      result = androidx.emoji2.text.w_2.b(this.page, result, 31);
      result = androidx.emoji2.text.w_2.b(this.pageSize, result, 31);
      result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.total, result, 31), 31, this.hasMore), 31, this.cashUrl);
      return this.incomeUrl.hashCode() + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SqAdmin(conf=");
      builder.append(this.conf);
      builder.append(", tab=");
      builder.append(this.tab);
      builder.append(", shops=");
      builder.append(this.shops);
      builder.append(", stats=");
      builder.append(this.stats);
      builder.append(", counts=");
      builder.append(this.counts);
      builder.append(", items=");
      builder.append(this.items);
      builder.append(", page=");
      builder.append(this.page);
      builder.append(", pagesize=");
      builder.append(this.pageSize);
      builder.append(", total=");
      builder.append(this.total);
      builder.append(", hasMore=");
      builder.append(this.hasMore);
      builder.append(", cashUrl=");
      builder.append(this.cashUrl);
      builder.append(", incomeUrl=");
      return androidx.emoji2.text.w_2.m(builder, this.incomeUrl, ")");
   }
}
