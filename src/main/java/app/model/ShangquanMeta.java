/*
 * Immutable container of six lists and two strings: typed cats and regions lists, four raw lists
 * (tabs, banner, nav, newbd), defaultTab and searchTips. getCategories exposes cats unchanged.
 * equals, hashCode and toString cover the eight fields in declaration order, so lists compare by
 * their elements and element order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.List;
import util.Checks;

public final class ShangquanMeta {
   /**
    * A ModelCompanion created when the class initializes. SignState creates its own separate
    * instance of the same class.
    */
   public static final ModelCompanion Companion = new ModelCompanion();
   public final List<ShangquanCat> cats;
   public final List<ShangquanRegionNode> regions;

   /** cats under the name the business-circle tab reads. */
   public final List<ShangquanCat> getCategories() {
      // Returns the same list object, not a copy, so a caller that changes it also changes this
      // object's equality and hash.
      return cats;
   }

   /**
    * Raw List types: elements are not type-checked here, and equality relies on each element's own
    * equals.
    */
   public final List tabs;
   public final String defaultTab;
   public final String searchTips;
   public final List banner;
   public final List nav;
   public final List newbd;

   /**
    * Keeps every ArrayList reference as given, without null checks. A null cats or newbd makes
    * hashCode throw NullPointerException, since both are dereferenced directly.
    */
   public ShangquanMeta(ArrayList cats, ArrayList regions, ArrayList tabs, String defaultTab, String searchTips, ArrayList banner, ArrayList nav, ArrayList newbd) {
      this.cats = cats;
      this.regions = regions;
      this.tabs = tabs;
      this.defaultTab = defaultTab;
      this.searchTips = searchTips;
      this.banner = banner;
      this.nav = nav;
      this.newbd = newbd;
   }

   @Override
   public final String toString() {
      return StringBuilders.appendAndBuild(new StringBuilder("ShangquanMeta(cats=").append(this.cats).append(", regions=").append(this.regions).append(", tabs=").append(this.tabs).append(", defaultTab=").append(this.defaultTab).append(", searchTips=").append(this.searchTips).append(", banner=").append(this.banner).append(", nav=").append(this.nav).append(", newbd="), this.newbd, ")");
   }

   @Override
   public final int hashCode() {
      // cats seeds the hash as its list hash times 31, and newbd closes the chain without a final
      // multiply.
      int result = this.cats.hashCode() * 31;
      result = w_2.f(this.regions, result, 31);
      result = w_2.f(this.tabs, result, 31);
      result = w_2.c(result, 31, this.defaultTab);
      result = w_2.c(result, 31, this.searchTips);
      result = w_2.f(this.banner, result, 31);
      result = w_2.f(this.nav, result, 31);
      return this.newbd.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShangquanMeta)) {
         return false;
      } else {
         ShangquanMeta that = (ShangquanMeta)other;
         if (!Checks.areEqual(this.cats, that.cats)) {
            return false;
         } else if (!Checks.areEqual(this.regions, that.regions)) {
            return false;
         } else if (!Checks.areEqual(this.tabs, that.tabs)) {
            return false;
         } else if (!Checks.areEqual(this.defaultTab, that.defaultTab)) {
            return false;
         } else if (!Checks.areEqual(this.searchTips, that.searchTips)) {
            return false;
         } else if (!Checks.areEqual(this.banner, that.banner)) {
            return false;
         } else if (!Checks.areEqual(this.nav, that.nav)) {
            return false;
         } else {
            return Checks.areEqual(this.newbd, that.newbd);
         }
      }
   }
}
