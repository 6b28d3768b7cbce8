/*
 * Immutable record of nineteen public final fields: an int lid, several text fields, an anonymous
 * flag, pics and labels lists, a map of string lists, city and town codes with their names, state
 * and solve ints, an offline flag and an expire string. All are set once in the constructor.
 * equals, hashCode and toString each visit the nineteen in declaration order, so two instances
 * match only when every field matches, including list contents and map entries.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import util.Checks;

public final class PubEdit {
   public final int lid;
   public final String title;
   public final String desc;
   public final String lxr;
   public final String contact;
   public final String wechat;
   public final String address;
   public final boolean anonymous;
   /**
    * pics and labels keep the ArrayList references passed in. Element order counts for List
    * equality and hashing, so the same pictures in another order make a different PubEdit.
    */
   public final List<String> pics;
   public final List<String> labels;
   /**
    * Backed by the LinkedHashMap given to the constructor, so toString prints entries in insertion
    * order. Map equality and hash ignore that order, so the same entries inserted in a different
    * order still compare equal.
    */
   public final Map<String, List<String>> values;
   /**
    * city and cityName, and likewise town and townName, are independent fields that nothing here
    * keeps consistent; equals checks both members of each pair.
    */
   public final int city;
   public final String cityName;
   public final int town;
   public final String townName;
   public final int state;
   public final int solve;
   public final boolean offline;
   public final String expire;

   /**
    * Stores every argument by reference with no null check. Because the parameters are typed
    * ArrayList and LinkedHashMap, callers cannot pass other List or Map implementations.
    */
   public PubEdit(int lid, String title, String desc, String lxr, String contact, String wechat, String address, boolean anonymous, ArrayList pics, ArrayList labels, LinkedHashMap values, int city, String cityName, int town, String townName, int state, int solve, boolean offline, String expire) {
      this.lid = lid;
      this.title = title;
      this.desc = desc;
      this.lxr = lxr;
      this.contact = contact;
      this.wechat = wechat;
      this.address = address;
      this.anonymous = anonymous;
      this.pics = pics;
      this.labels = labels;
      this.values = values;
      this.city = city;
      this.cityName = cityName;
      this.town = town;
      this.townName = townName;
      this.state = state;
      this.solve = solve;
      this.offline = offline;
      this.expire = expire;
   }

   @Override
   public final String toString() {
      return w_2.m(new StringBuilder("PubEdit(lid=").append(this.lid).append(", title=").append(this.title).append(", desc=").append(this.desc).append(", lxr=").append(this.lxr).append(", contact=").append(this.contact).append(", wechat=").append(this.wechat).append(", address=").append(this.address).append(", anonymous=").append(this.anonymous).append(", pics=").append(this.pics).append(", labels=").append(this.labels).append(", values=").append(this.values).append(", city=").append(this.city).append(", cityName=").append(this.cityName).append(", town=").append(this.town).append(", townName=").append(this.townName).append(", state=").append(this.state).append(", solve=").append(this.solve).append(", offline=").append(this.offline).append(", expire="), this.expire, ")");
   }

   @Override
   public final int hashCode() {
      // Starts from 31 times the hash of lid, then folds title through offline in field order.
      // values is added inline as its Map hash plus the running result, times 31.
      int result = w_2.c(Integer.hashCode(this.lid) * 31, 31, this.title);
      result = w_2.c(result, 31, this.desc);
      result = w_2.c(result, 31, this.lxr);
      result = w_2.c(result, 31, this.contact);
      result = w_2.c(result, 31, this.wechat);
      result = w_2.c(result, 31, this.address);
      result = w_2.d(result, 31, this.anonymous);
      result = w_2.f(this.pics, result, 31);
      result = w_2.f(this.labels, result, 31);
      result = (this.values.hashCode() + result) * 31;
      result = w_2.b(this.city, result, 31);
      result = w_2.c(result, 31, this.cityName);
      result = w_2.b(this.town, result, 31);
      result = w_2.c(result, 31, this.townName);
      result = w_2.b(this.state, result, 31);
      result = w_2.b(this.solve, result, 31);
      result = w_2.d(result, 31, this.offline);
      // expire closes the chain without a multiply and is dereferenced directly, so a null expire
      // throws NullPointerException here.
      return this.expire.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PubEdit)) {
         return false;
      } else {
         PubEdit that = (PubEdit)other;
         // The int lid is compared first, so a mismatch returns false before any string or
         // collection comparison runs.
         if (this.lid != that.lid) {
            return false;
         } else if (!Checks.areEqual(this.title, that.title)) {
            return false;
         } else if (!Checks.areEqual(this.desc, that.desc)) {
            return false;
         } else if (!Checks.areEqual(this.lxr, that.lxr)) {
            return false;
         } else if (!Checks.areEqual(this.contact, that.contact)) {
            return false;
         } else if (!Checks.areEqual(this.wechat, that.wechat)) {
            return false;
         } else if (!Checks.areEqual(this.address, that.address)) {
            return false;
         } else if (this.anonymous != that.anonymous) {
            return false;
         } else if (!Checks.areEqual(this.pics, that.pics)) {
            return false;
         } else if (!Checks.areEqual(this.labels, that.labels)) {
            return false;
         } else if (!Checks.areEqual(this.values, that.values)) {
            return false;
         } else if (this.city != that.city) {
            return false;
         } else if (!Checks.areEqual(this.cityName, that.cityName)) {
            return false;
         } else if (this.town != that.town) {
            return false;
         } else if (!Checks.areEqual(this.townName, that.townName)) {
            return false;
         } else if (this.state != that.state) {
            return false;
         } else if (this.solve != that.solve) {
            return false;
         } else if (this.offline != that.offline) {
            return false;
         } else {
            return Checks.areEqual(this.expire, that.expire);
         }
      }
   }
}
