/*
 * Immutable value holding one configurable entry: key, display strings, an action with string
 * arguments, a URL, three flags, an alias, a source and an integer sort. Every field is public and
 * final and set once by the constructor, so instances are compared by content rather than
 * identity. equals and hashCode both walk all fourteen fields in declaration order, and toString
 * lists them in that same order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.HashMap;
import java.util.Map;
import util.Checks;

public final class ModItem {
   public final String key;
   public final String name;
   public final String icon;
   public final String group;
   public final String render;
   public final String action;
   /**
    * Declared as a Map, but it keeps the HashMap reference given to the constructor, so changing
    * that map afterwards changes this item's equality and hash.
    */
   public final Map<String, String> args;
   public final String url;
   public final boolean needLogin;
   public final boolean visible;
   public final boolean enabled;
   public final String alias;
   public final String source;
   public final int sort;

   /**
    * Assigns every argument without any check. A null key or args is accepted here, but it makes
    * hashCode throw NullPointerException, because those two are dereferenced directly.
    */
   public ModItem(String key, String name, String icon, String group, String render, String action, HashMap args, String url, boolean needLogin, boolean visible, boolean enabled, String alias, String source, int sort) {
      this.key = key;
      this.name = name;
      this.icon = icon;
      this.group = group;
      this.render = render;
      this.action = action;
      this.args = args;
      this.url = url;
      this.needLogin = needLogin;
      this.visible = visible;
      this.enabled = enabled;
      this.alias = alias;
      this.source = source;
      this.sort = sort;
   }

   @Override
   public final String toString() {
      return w_2.l(new StringBuilder("ModItem(key=").append(this.key).append(", name=").append(this.name).append(", icon=").append(this.icon).append(", group=").append(this.group).append(", render=").append(this.render).append(", action=").append(this.action).append(", args=").append(this.args).append(", url=").append(this.url).append(", needLogin=").append(this.needLogin).append(", visible=").append(this.visible).append(", enabled=").append(this.enabled).append(", alias=").append(this.alias).append(", source=").append(this.source).append(", sort="), this.sort, ")");
   }

   @Override
   public final int hashCode() {
      // Seeds the hash with 31 times the key's hash, then folds name through source in the same
      // order that equals checks them. Keep the two orders in step when adding a field.
      int result = w_2.c(this.key.hashCode() * 31, 31, this.name);
      result = w_2.c(result, 31, this.icon);
      result = w_2.c(result, 31, this.group);
      result = w_2.c(result, 31, this.render);
      result = w_2.c(result, 31, this.action);
      // args is folded inline rather than through the helper: its Map hash is added to the running
      // result and then multiplied by 31. A Map hash depends only on the entries, not on their
      // insertion order.
      result = (this.args.hashCode() + result) * 31;
      result = w_2.c(result, 31, this.url);
      result = w_2.d(result, 31, this.needLogin);
      result = w_2.d(result, 31, this.visible);
      result = w_2.d(result, 31, this.enabled);
      result = w_2.c(result, 31, this.alias);
      result = w_2.c(result, 31, this.source);
      // sort is added last without a trailing multiply, which closes the chain.
      return Integer.hashCode(this.sort) + result;
   }

   @Override
   public final boolean equals(Object other) {
      // Same-reference shortcut. Otherwise fields are compared in declaration order, and the first
      // difference returns false without reading the rest.
      if (this == other) {
         return true;
      } else if (!(other instanceof ModItem)) {
         return false;
      } else {
         ModItem that = (ModItem)other;
         if (!Checks.areEqual(this.key, that.key)) {
            return false;
         } else if (!Checks.areEqual(this.name, that.name)) {
            return false;
         } else if (!Checks.areEqual(this.icon, that.icon)) {
            return false;
         } else if (!Checks.areEqual(this.group, that.group)) {
            return false;
         } else if (!Checks.areEqual(this.render, that.render)) {
            return false;
         } else if (!Checks.areEqual(this.action, that.action)) {
            return false;
         } else if (!Checks.areEqual(this.args, that.args)) {
            return false;
         } else if (!Checks.areEqual(this.url, that.url)) {
            return false;
         } else if (this.needLogin != that.needLogin) {
            return false;
         } else if (this.visible != that.visible) {
            return false;
         } else if (this.enabled != that.enabled) {
            return false;
         } else if (!Checks.areEqual(this.alias, that.alias)) {
            return false;
         } else if (!Checks.areEqual(this.source, that.source)) {
            return false;
         } else {
            return this.sort == that.sort;
         }
      }
   }
}
