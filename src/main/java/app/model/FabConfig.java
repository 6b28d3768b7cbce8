/*
 * Describes a floating action button: whether it shows, its side, icon, label, colours, size and
 * bottom offset, its main action, menu items, publish settings and per-page overrides. forTab
 * resolves the config for one tab. It decides visibility from showOn, finds the first page
 * override whose page matches the tab, and fills each override field that is blank, zero or below,
 * or null from the base config. Both return paths build the result through the static copy, whose
 * bit mask picks which fields come from the source config rather than from the arguments. showOn,
 * mainOn, pub and pages carry over unchanged, so the resolved config keeps its page list.
 */
package app.model;

import kotlin.collections.EmptyList;
import app.util.StringUtils;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FabConfig {
   /**
    * Base visibility switch. forTab ANDs it with the showOn rule unless the matching page sets
    * show to 0 or 1.
    */
   public final boolean on;

   /**
    * A page override replaces this only when the override is not blank.
    */
   public final String side;

   public final String icon;

   public final String label;

   public final String bgColor;

   public final String fgColor;

   /**
    * The default is 48. A page size of zero or below keeps this value.
    */
   public final int size;

   /**
    * The default is 36, with the same zero-or-below fallback as size.
    */
   public final int bottom;

   /**
    * Read by forTab: "all" shows the button on every tab, "none" hides it on every tab, and any
    * other value shows it only on the "home" tab.
    */
   public final String showOn;

   /**
    * copy has no mask bit for this field, so it always comes from the source config.
    */
   public final boolean mainOn;

   public final NavItem action;

   /**
    * forTab replaces these with an empty list when the matching page has menuOn false.
    */
   public final List items;

   public final FabPub pub;

   /**
    * forTab casts each element to FabPage while scanning, so an element of any other type throws
    * ClassCastException there.
    */
   public final List pages;

   /**
    * Every reference argument is checked for null before assignment, so a partial config cannot be
    * built. The lists are stored by reference.
    */
   public FabConfig(final boolean on, final String side, final String icon, final String label, final String bg, final String fg, final int size, final int bottom, final String showOn, final boolean mainOn, final NavItem action, final List items, final FabPub pub, final List pages) {
      Intrinsics.checkNotNullParameter(side, "side");
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(bg, "bg");
      Intrinsics.checkNotNullParameter(fg, "fg");
      Intrinsics.checkNotNullParameter(showOn, "showOn");
      Intrinsics.checkNotNullParameter(action, "action");
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(pub, "pub");
      Intrinsics.checkNotNullParameter(pages, "pages");
      this.on = on;
      this.side = side;
      this.icon = icon;
      this.label = label;
      this.bgColor = bg;
      this.fgColor = fg;
      this.size = size;
      this.bottom = bottom;
      this.showOn = showOn;
      this.mainOn = mainOn;
      this.action = action;
      this.items = items;
      this.pub = pub;
      this.pages = pages;
   }

   /**
    * Builds the fallback config: shown, on the right, size 48, bottom 36, showOn "all", an empty
    * FabPub, and no items or pages. With no pages, forTab on this config applies only the showOn
    * rule.
    */
   public FabConfig() {
      this(true, "right", "ic_publish", "\u53d1\u5e16", "#FFFF6900", "#FFFFFF", 48, 36, "all", true, new NavItem(108, "publish", "\u53d1\u5e16", null, "ic_publish", false), EmptyList.INSTANCE, new FabPub(0, "", "", "", "", true), EmptyList.INSTANCE);
   }

   // Each set bit in mask takes that field from the source config instead of the argument.
   public static FabConfig copy(FabConfig config, boolean on, String side, String icon, String label, String bg, String fg, int size, int bottom, NavItem action, List items, int mask) {
      // Bit 1 is not tested, so on always comes from the argument. Bits 2 through 128 cover side
      // through bottom.
      if ((mask & 2) != 0) {
         side = config.side;
      }

      if ((mask & 4) != 0) {
         icon = config.icon;
      }

      if ((mask & 8) != 0) {
         label = config.label;
      }

      if ((mask & 16) != 0) {
         bg = config.bgColor;
      }

      if ((mask & 32) != 0) {
         fg = config.fgColor;
      }

      if ((mask & 64) != 0) {
         size = config.size;
      }

      if ((mask & 128) != 0) {
         bottom = config.bottom;
      }

      // showOn, mainOn, pub and pages have no mask bit and are always taken from the source
      // config.
      String showOn = config.showOn;
      boolean mainOn = config.mainOn;
      // Bits 256 and 512 are not tested. Bit 1024 selects action and bit 2048 selects items.
      if ((mask & 1024) != 0) {
         action = config.action;
      }

      if ((mask & 2048) != 0) {
         items = config.items;
      }

      FabPub pub = config.pub;
      List pages = config.pages;
      // These checks run after the mask is applied, so a null argument passes only when its bit
      // replaces it with the source value.
      Intrinsics.checkNotNullParameter(side, "side");
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(bg, "bg");
      Intrinsics.checkNotNullParameter(fg, "fg");
      Intrinsics.checkNotNullParameter(showOn, "showOn");
      Intrinsics.checkNotNullParameter(action, "action");
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(pub, "pub");
      Intrinsics.checkNotNullParameter(pages, "pages");
      return new FabConfig(on, side, icon, label, bg, fg, size, bottom, showOn, mainOn, action, items, pub, pages);
   }

   // Applies the page-specific overrides for the given tab, if any.
   public final FabConfig forTab(String tab) {
      // Rejects a null tab before tab.equals is reached below.
      Intrinsics.checkNotNullParameter(tab, "tab");
      boolean visible;
      // For example, showOn "home" gives visible true for tab "home" and false for tab "profile",
      // and showOn "none" gives false for every tab.
      if (Intrinsics.areEqual(this.showOn, "all")) {
         visible = true;
      } else if (!Intrinsics.areEqual(this.showOn, "none") && tab.equals("home")) {
         visible = true;
      } else {
         visible = false;
      }

      // This is a linear scan. When several pages share a name, the first match wins.
      Iterator iterator = this.pages.iterator();

      FabPage page;
      while (true) {
         if (!iterator.hasNext()) {
            page = null;
            break;
         }

         Object next = iterator.next();
         if (Intrinsics.areEqual(((FabPage)next).page, tab)) {
            page = (FabPage)next;
            break;
         }
      }

      NavItem pageAction;
      if (page == null) {
         // Mask 16382 sets every bit from 2 through 8192, so every masked field comes from this
         // config and only on changes, to this.on && visible. The null arguments are therefore
         // replaced before the null checks run.
         return copy(this, this.on && visible, null, null, null, null, null, 0, 0, null, null, 16382);
      }
      boolean pageOn;
      // show 0 forces the button off. show 1 keeps the base switch but ignores showOn. Any other
      // value applies both. For example, on true, showOn "none" and show 1 give true.
      switch(page.show) {
      case 0:
         pageOn = false;
         break;
      case 1:
         pageOn = this.on;
         break;
      default:
         pageOn = this.on && visible;
      }

      String pageSide;
      // Blank override strings fall back to the base value, so a page cannot set an empty side,
      // icon, label or colour.
      if (StringUtils.isBlank(page.side)) {
         pageSide = this.side;
      } else {
         pageSide = page.side;
      }

      String pageIcon;
      if (StringUtils.isBlank(page.icon)) {
         pageIcon = this.icon;
      } else {
         pageIcon = page.icon;
      }

      String pageLabel;
      if (StringUtils.isBlank(page.label)) {
         pageLabel = this.label;
      } else {
         pageLabel = page.label;
      }

      String pageBg;
      if (StringUtils.isBlank(page.bg)) {
         pageBg = this.bgColor;
      } else {
         pageBg = page.bg;
      }

      String pageFg;
      if (StringUtils.isBlank(page.fg)) {
         pageFg = this.fgColor;
      } else {
         pageFg = page.fg;
      }

      int pageSize;
      // A size of zero or below means no override. For example, page.size 0 with base 48 keeps 48.
      if (page.size <= 0) {
         pageSize = this.size;
      } else {
         pageSize = page.size;
      }

      int pageBottom;
      if (page.bottom <= 0) {
         pageBottom = this.bottom;
      } else {
         pageBottom = page.bottom;
      }

      // A null page action inherits the base action, which the constructor guarantees is not null.
      if (page.action != null) {
         pageAction = page.action;
      } else {
         pageAction = this.action;
      }

      List items;
      // Items are kept only when the page enables its menu. With no matching page, the early
      // return above keeps the base items unchanged.
      if (page.menuOn) {
         items = this.items;
      } else {
         items = EmptyList.INSTANCE;
      }

      // Mask 13056 is 8192 + 4096 + 512 + 256, and copy tests none of these bits, so every
      // resolved argument is used as given.
      return copy(this, pageOn, pageSide, pageIcon, pageLabel, pageBg, pageFg, pageSize, pageBottom, pageAction, items, 13056);
   }

   /**
    * Compares all fourteen fields, with lists and nested objects compared by their own equals.
    */
   public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FabConfig)) {
         return false;
      } else {
         FabConfig config = (FabConfig)other;
         if (this.on != config.on) {
            return false;
         } else if (!Intrinsics.areEqual(this.side, config.side)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, config.icon)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, config.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.bgColor, config.bgColor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fgColor, config.fgColor)) {
            return false;
         } else if (this.size != config.size) {
            return false;
         } else if (this.bottom != config.bottom) {
            return false;
         } else if (!Intrinsics.areEqual(this.showOn, config.showOn)) {
            return false;
         } else if (this.mainOn != config.mainOn) {
            return false;
         } else if (!Intrinsics.areEqual(this.action, config.action)) {
            return false;
         } else if (!Intrinsics.areEqual(this.items, config.items)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pub, config.pub)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pages, config.pages)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Feeds the fields in the order equals compares them, so equal configs hash alike.
      int result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Boolean.hashCode(this.on) * 31, 31, this.side), 31, this.icon), 31, this.label), 31, this.bgColor), 31, this.fgColor);
      result = androidx.emoji2.text.w_2.b(this.size, result, 31);
      result = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.bottom, result, 31), 31, this.showOn), 31, this.mainOn);
      result = (this.action.hashCode() + result) * 31;
      result = androidx.emoji2.text.w_2.f(this.items, result, 31);
      result = (this.pub.hashCode() + result) * 31;
      return this.pages.hashCode() + result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("FabCfg(on=");
      builder.append(this.on);
      builder.append(", side=");
      builder.append(this.side);
      builder.append(", icon=");
      builder.append(this.icon);
      builder.append(", label=");
      builder.append(this.label);
      builder.append(", bg=");
      builder.append(this.bgColor);
      builder.append(", fg=");
      builder.append(this.fgColor);
      builder.append(", size=");
      builder.append(this.size);
      builder.append(", bottom=");
      builder.append(this.bottom);
      builder.append(", showOn=");
      builder.append(this.showOn);
      builder.append(", mainOn=");
      builder.append(this.mainOn);
      builder.append(", action=");
      builder.append(this.action);
      builder.append(", items=");
      builder.append(this.items);
      builder.append(", pub=");
      builder.append(this.pub);
      builder.append(", pages=");
      builder.append(this.pages);
      builder.append(')');
      return builder.toString();
   }
}
