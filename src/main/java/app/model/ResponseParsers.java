/*
 * Static functions that turn server JSON objects into the app's model types, each reading keys
 * through JsonModelParser helpers with a fallback for every missing value. Lists are built by
 * mapping each array element to a model object in a presized ArrayList. Integer and long reads go
 * straight to optInt or optLong behind a null check on the source object. The functions share no
 * state and can be called in any order.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseParsers {
  public static QgPage parseFlashSale(JSONObject response) {
    String name = JsonModelParser.getString(response, "name", "限时抢购");
    String color = JsonModelParser.getString(response, "color", "#FF3B30");
    List<JSONObject> bannerJson = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(response, "banners"));
    // collectionSizeOrDefault returns the list's size for a collection and 10 otherwise, so the
    // ArrayList is presized to the element count.
    ArrayList<BannerLink> banners = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bannerJson, 10));
    for(Object element : bannerJson) {
      JSONObject banner = (JSONObject)element;
      banners.add(new BannerLink(JsonModelParser.getString(banner, "img", ""), JsonModelParser.getString(banner, "url", "")));
    }
    ArrayList bannerAd = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(response, "banner_ad"));
    List<JSONObject> navJson = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(response, "navs"));
    ArrayList<QgNav> navs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(navJson, 10));
    for(Object element2 : navJson) {
      JSONObject nav = (JSONObject)element2;
      navs.add(new QgNav(JsonModelParser.getString(nav, "name", ""), JsonModelParser.getString(nav, "icon", ""), JsonModelParser.getString(nav, "url", "")));
    }
    String topimg = JsonModelParser.getString(response, "topimg", "");
    List<JSONObject> tabJson = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(response, "tabs"));
    ArrayList<QgCategory> tabs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tabJson, 10));
    for(Object element3 : tabJson) {
      JSONObject tab = (JSONObject)element3;
      // tabs and subs read the same id, name and logo keys into QgCategory; a null element gets id
      // 0.
      tabs.add(new QgCategory(tab != null ? tab.optInt("id", 0) : 0, JsonModelParser.getString(tab, "name", ""), JsonModelParser.getString(tab, "logo", "")));
    }
    List<JSONObject> subJson = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(response, "subs"));
    ArrayList<QgCategory> subs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subJson, 10));
    for(Object element4 : subJson) {
      JSONObject sub = (JSONObject)element4;
      subs.add(new QgCategory(sub != null ? sub.optInt("id", 0) : 0, JsonModelParser.getString(sub, "name", ""), JsonModelParser.getString(sub, "logo", "")));
    }
    String typeBg = JsonModelParser.getString(response, "type_bg", "");
    String bannerBg = JsonModelParser.getString(response, "banner_bg", "");
    String tabColor = JsonModelParser.getString(response, "tab_color", "");
    String tabActive = JsonModelParser.getString(response, "tab_active", "");
    boolean imgSquare = JsonModelParser.getFlexibleBoolean(response, "img_square", false);
    List<JSONObject> productJson = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(response, "items"));
    ArrayList<Goods2> products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productJson, 10));
    for(Object element5 : productJson) {
      // Each product is parsed by JsonModelParser.parseGoods, so changes to how goods are read
      // belong there.
      products.add(JsonModelParser.parseGoods((JSONObject)element5));
    }
    // page falls back to 1 but total falls back to 0, so an empty or null response reads as the
    // first page with nothing in it.
    int page = response != null ? response.optInt("page", 1) : 1;
    int total = response != null ? response.optInt("total", 0) : 0;
    // This parser reads the more-pages flag from "hasmore", while parseUserPage reads "has_more";
    // each key must match its own endpoint.
    boolean hasMore = JsonModelParser.getFlexibleBoolean(response, "hasmore", false);
    long now = response != null ? response.optLong("now", 0L) : 0L;
    String webUrl = JsonModelParser.getString(response, "web_url", "");
    JSONObject empty = JsonModelParser.getObject(response, "empty");
    // The empty-state tip comes from the nested "empty" object, with fixed Chinese title and text
    // used for whichever key is missing.
    return new QgPage(name, color, banners, bannerAd, navs, topimg, tabs, subs, typeBg, bannerBg, tabColor, tabActive, imgSquare, products, page, total, hasMore, now, webUrl, new QgTip(JsonModelParser.getString(empty, "title", "这个场次还没有商品"), JsonModelParser.getString(empty, "text", "换个分类看看，或者去商城挑几件")));
  }
  public static SignState parseSignIn(JSONObject json) {
    // Missing on and rank_on default to true, so both are treated as enabled unless the server
    // sends a false value.
    boolean on = JsonModelParser.getFlexibleBoolean(json, "on", true);
    String title = JsonModelParser.getString(json, "title", "每日签到");
    String note = JsonModelParser.getString(json, "note", "");
    boolean signed = JsonModelParser.getFlexibleBoolean(json, "signed", false);
    int days = json != null ? json.optInt("days", 0) : 0;
    int total = json != null ? json.optInt("total", 0) : 0;
    int got = json != null ? json.optInt("got", 0) : 0;
    ArrayList month = JsonModelParser.parseIntList(JsonModelParser.arrayOrEmpty(json, "month"));
    String creditName = JsonModelParser.getString(json, "credit_name", "积分");
    // credit_num falls back to 5 and bonus_days to 7, unlike the other counts, which fall back to
    // 0.
    int creditNum = json != null ? json.optInt("credit_num", 5) : 5;
    int bonusDays = json != null ? json.optInt("bonus_days", 7) : 7;
    int bonusCredit = json != null ? json.optInt("bonus_credit", 0) : 0;
    int creditValue = json != null ? json.optInt("credit_value", 0) : 0;
    boolean rankOn = JsonModelParser.getFlexibleBoolean(json, "rank_on", true);
    List<JSONObject> rankJson = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "rank"));
    ArrayList<SignRank> rank = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rankJson, 10));
    for(Object element : rankJson) {
      JSONObject item = (JSONObject)element;
      // SignRank takes uid, username, avatar, days, total, credit and groupname in that order; a
      // null element yields 0 for each int.
      rank.add(new SignRank(item != null ? item.optInt("uid", 0) : 0, JsonModelParser.getString(item, "username", ""), JsonModelParser.getString(item, "avatar", ""), item != null ? item.optInt("days", 0) : 0, item != null ? item.optInt("total", 0) : 0, item != null ? item.optInt("credit", 0) : 0, JsonModelParser.getString(item, "groupname", "")));
    }
    String message = JsonModelParser.getString(json, "msg", "");
    return new SignState(on, title, note, signed, days, total, got, month, creditName, creditNum, bonusDays, bonusCredit, creditValue, rankOn, rank, message);
  }
  /**
   * Returns a raw Pair whose first value is the list of QzPerson and whose second is a QzList
   * holding page, total and the more-pages flag.
   */
  public static Pair parseUserPage(JSONObject json) {
    List<JSONObject> items = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "items"));
    List<QzPerson> people = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
    for(Object element : items) {
      JSONObject item = (JSONObject)element;
      int uid = item != null ? item.optInt("uid", 0) : 0;
      String username = JsonModelParser.getString(item, "name", "");
      // A blank display name falls back to the username key: {"name":" ","username":"u1"} yields
      // "u1", since isBlank is true for whitespace-only text.
      if(StringsKt.isBlank(username)) {
        username = JsonModelParser.getString(item, "username", "");
      }
      String avatar = JsonModelParser.getString(item, "avatar", "");
      long time = item != null ? item.optLong("time", 0L) : 0L;
      String timeAgo = JsonModelParser.getString(item, "time_ago", "");
      boolean followed = JsonModelParser.getFlexibleBoolean(item, "followed", false);
      boolean isMe = JsonModelParser.getFlexibleBoolean(item, "is_me", false);
      people.add(new QzPerson(uid, username, avatar, time, timeAgo, followed, isMe));
    }
    int page = json != null ? json.optInt("page", 1) : 1;
    int total = json != null ? json.optInt("total", 0) : 0;
    boolean hasMore = JsonModelParser.getFlexibleBoolean(json, "has_more", false);
    return new Pair(people, new QzList(page, total, hasMore));
  }
  /**
   * Copies every top-level key into a LinkedHashMap, keeping the order json.keys() yields; a null
   * object gives an empty read-only map instead.
   */
  public static Map parseStringMap(JSONObject json) {
    if(json == null) {
      return MapsKt.emptyMap();
    }
    Map out = new LinkedHashMap();
    Iterator keys = json.keys();
    Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
    while(keys.hasNext()) {
      String key = (String)keys.next();
      Intrinsics.checkNotNull(key);
      // optString turns non-string values into text, so a numeric 3 becomes "3".
      String value = json.optString(key);
      Intrinsics.checkNotNullExpressionValue(value, "optString(...)");
      out.put(key, value);
    }
    return out;
  }
}
