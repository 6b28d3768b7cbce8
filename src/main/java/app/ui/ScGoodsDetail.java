/*
 * Holds the full detail of one goods record as final fields and gives it value semantics: equals,
 * hashCode and toString all cover every field in constructor order. The constructor rejects null
 * for every reference field except shop, which lets hashCode call hashCode on those fields
 * directly. copy makes a new instance equal to its source except for favorited and favCount,
 * passing the same list and object references rather than copies. Lists are kept as given, so two
 * details built from one list share it.
 */
package app.ui;

import app.model.DiyLink;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Nothing in an instance changes after construction, so any change, such as a new favorited value,
 * needs a new instance from copy or the constructor.
 */
public final class ScGoodsDetail {
   /**
    * One ModelCompanion, created when the class loads and shared across all instances and callers.
    */
   public static final app.model.ModelCompanion helper = new app.model.ModelCompanion();
   public final int id;
   public final String title;
   /**
    * price and oldPrice are kept as text, so equals compares them as strings: "9.9" and "9.90"
    * make two details unequal.
    */
   public final String price;
   public final String oldPrice;
   /**
    * views, sales and stock are stored as passed, with no range check, so zero or negative counts
    * are accepted.
    */
   public final int views;
   public final int sales;
   public final int stock;
   public final String unit;
   public final String brief;
   public final String sellingPoint;
   public final String fare;
   public final String fareDesc;
   /**
    * The list fields are stored by reference, so later changes made through another reference to
    * the same list show up here and in hashCode.
    */
   public final List<String> tags;
   public final List<String> serviceLabels;
   public final List<String> pics;
   public final List<String> introImgs;
   public final String videoUrl;
   public final String vrUrl;
   public final String intro;
   /**
    * specs, skus, params, comments and related hold typed elements whose own classes decide how
    * equals and hashCode treat each entry.
    */
   public final List<GoodsSpec> specs;
   public final List<ScGoodsSku> skus;
   public final List<GoodsParam> params;
   public final List<ScGoodsComment> comments;
   /**
    * shop is the only reference parameter that never goes through Intrinsics.checkNotNullParameter, and it is the only field
    * hashCode treats as possibly null.
    */
   public final ShopGoodsItem shop;
   public final List<MiniGoods> related;
   /**
    * webUrl, buyUrl and cartLink must be non-null, but nothing here checks their content, so empty
    * strings are accepted.
    */
   public final String webUrl;
   public final String buyUrl;
   public final DiyLink cartLink;
   /**
    * favorited and favCount are the only two fields that copy replaces.
    */
   public final boolean favorited;
   public final int favCount;
   public final int bid;
   public final int storeId;

   /**
    * Every reference parameter except shop is passed to Intrinsics.checkNotNullParameter with its own name before any field
    * is assigned.
    */
   public ScGoodsDetail(int id, String title, String price, String oldPrice, int views, int sales, int stock, String unit, String brief, String sellingPoint, String fare, String fareDesc, List tags, List serviceLabels,
                      List pics, List introImgs, String videoUrl, String vrUrl, String intro, List specs, List skus, List params, List comments, ShopGoodsItem shop, List related, String webUrl, String buyUrl,
                      DiyLink cartLink, boolean favorited, int favCount, int bid, int storeId) {
      // Checks run in this order, so when several arguments are null the exception names the first
      // one reached here.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(price, "price");
      Intrinsics.checkNotNullParameter(oldPrice, "oldPrice");
      Intrinsics.checkNotNullParameter(unit, "unit");
      Intrinsics.checkNotNullParameter(brief, "brief");
      Intrinsics.checkNotNullParameter(sellingPoint, "sellingPoint");
      Intrinsics.checkNotNullParameter(fare, "fare");
      Intrinsics.checkNotNullParameter(fareDesc, "fareDesc");
      Intrinsics.checkNotNullParameter(tags, "tags");
      Intrinsics.checkNotNullParameter(serviceLabels, "serviceLabels");
      Intrinsics.checkNotNullParameter(pics, "pics");
      Intrinsics.checkNotNullParameter(introImgs, "introImgs");
      Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
      Intrinsics.checkNotNullParameter(vrUrl, "vrUrl");
      Intrinsics.checkNotNullParameter(intro, "intro");
      Intrinsics.checkNotNullParameter(specs, "specs");
      Intrinsics.checkNotNullParameter(skus, "skus");
      Intrinsics.checkNotNullParameter(params, "params");
      Intrinsics.checkNotNullParameter(comments, "comments");
      Intrinsics.checkNotNullParameter(related, "related");
      Intrinsics.checkNotNullParameter(webUrl, "webUrl");
      Intrinsics.checkNotNullParameter(buyUrl, "buyUrl");
      Intrinsics.checkNotNullParameter(cartLink, "cartLink");
      // Assignment starts only after every check has passed, so a null argument throws before any
      // field is set and no instance is returned.
      this.id = id;
      this.title = title;
      this.price = price;
      this.oldPrice = oldPrice;
      this.views = views;
      this.sales = sales;
      this.stock = stock;
      this.unit = unit;
      this.brief = brief;
      this.sellingPoint = sellingPoint;
      this.fare = fare;
      this.fareDesc = fareDesc;
      this.tags = tags;
      this.serviceLabels = serviceLabels;
      this.pics = pics;
      this.introImgs = introImgs;
      this.videoUrl = videoUrl;
      this.vrUrl = vrUrl;
      this.intro = intro;
      this.specs = specs;
      this.skus = skus;
      this.params = params;
      this.comments = comments;
      this.shop = shop;
      this.related = related;
      this.webUrl = webUrl;
      this.buyUrl = buyUrl;
      this.cartLink = cartLink;
      this.favorited = favorited;
      this.favCount = favCount;
      this.bid = bid;
      this.storeId = storeId;
   }

   /**
    * Reads every field of source, so a null source throws NullPointerException. For example, with
    * source.favorited false and source.favCount 5, copy(source, true, 6) returns a detail that
    * equals tells apart from source only by those two fields, while shop, the lists and cartLink
    * are the very same objects.
    */
   public static ScGoodsDetail copy(ScGoodsDetail source, boolean favorited, int favCount) {
      int id = source.id;
      String title = source.title;
      String price = source.price;
      String oldPrice = source.oldPrice;
      int views = source.views;
      int sales = source.sales;
      int stock = source.stock;
      String unit = source.unit;
      String brief = source.brief;
      String sellingPoint = source.sellingPoint;
      String fare = source.fare;
      String fareDesc = source.fareDesc;
      List tags = source.tags;
      List serviceLabels = source.serviceLabels;
      List pics = source.pics;
      List introImgs = source.introImgs;
      String videoUrl = source.videoUrl;
      String vrUrl = source.vrUrl;
      String intro = source.intro;
      List specs = source.specs;
      List skus = source.skus;
      List params = source.params;
      List comments = source.comments;
      ShopGoodsItem shop = source.shop;
      List related = source.related;
      String webUrl = source.webUrl;
      String buyUrl = source.buyUrl;
      DiyLink cartLink = source.cartLink;
      // favorited and favCount are not read from source; the arguments take their place.
      int bid = source.bid;
      int storeId = source.storeId;
      // These repeat the constructor's Intrinsics.checkNotNullParameter calls on values read from source. The constructor
      // then runs them again.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(price, "price");
      Intrinsics.checkNotNullParameter(oldPrice, "oldPrice");
      Intrinsics.checkNotNullParameter(unit, "unit");
      Intrinsics.checkNotNullParameter(brief, "brief");
      Intrinsics.checkNotNullParameter(sellingPoint, "sellingPoint");
      Intrinsics.checkNotNullParameter(fare, "fare");
      Intrinsics.checkNotNullParameter(fareDesc, "fareDesc");
      Intrinsics.checkNotNullParameter(tags, "tags");
      Intrinsics.checkNotNullParameter(serviceLabels, "serviceLabels");
      Intrinsics.checkNotNullParameter(pics, "pics");
      Intrinsics.checkNotNullParameter(introImgs, "introImgs");
      Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
      Intrinsics.checkNotNullParameter(vrUrl, "vrUrl");
      Intrinsics.checkNotNullParameter(intro, "intro");
      Intrinsics.checkNotNullParameter(specs, "specs");
      Intrinsics.checkNotNullParameter(skus, "skus");
      Intrinsics.checkNotNullParameter(params, "params");
      Intrinsics.checkNotNullParameter(comments, "comments");
      Intrinsics.checkNotNullParameter(related, "related");
      Intrinsics.checkNotNullParameter(webUrl, "webUrl");
      Intrinsics.checkNotNullParameter(buyUrl, "buyUrl");
      Intrinsics.checkNotNullParameter(cartLink, "cartLink");
      // shop goes through unchecked, so a source with no shop yields a copy with no shop.
      return new ScGoodsDetail(id, title, price, oldPrice, views, sales, stock, unit, brief, sellingPoint, fare, fareDesc, tags, serviceLabels, pics, introImgs, videoUrl, vrUrl, intro, specs, skus, params, comments, shop,
         related, webUrl, buyUrl, cartLink, favorited, favCount, bid, storeId);
   }

   /** The goods id, under the name AddToCartJob sends as gid. */
   public final int getShopId() {
      return this.id;
   }

   @Override
   public final String toString() {
      // Lists and other objects print through their own toString, a null shop prints as null, and
      // the field order matches the constructor.
      return "ScGoodsDetail(id="
         + this.id
         + ", title="
         + this.title
         + ", price="
         + this.price
         + ", oldPrice="
         + this.oldPrice
         + ", views="
         + this.views
         + ", sales="
         + this.sales
         + ", stock="
         + this.stock
         + ", unit="
         + this.unit
         + ", brief="
         + this.brief
         + ", sellingPoint="
         + this.sellingPoint
         + ", fare="
         + this.fare
         + ", fareDesc="
         + this.fareDesc
         + ", tags="
         + this.tags
         + ", serviceLabels="
         + this.serviceLabels
         + ", pics="
         + this.pics
         + ", introImgs="
         + this.introImgs
         + ", videoUrl="
         + this.videoUrl
         + ", vrUrl="
         + this.vrUrl
         + ", intro="
         + this.intro
         + ", specs="
         + this.specs
         + ", skus="
         + this.skus
         + ", params="
         + this.params
         + ", comments="
         + this.comments
         + ", shop="
         + this.shop
         + ", related="
         + this.related
         + ", webUrl="
         + this.webUrl
         + ", buyUrl="
         + this.buyUrl
         + ", cartLink="
         + this.cartLink
         + ", favorited="
         + this.favorited
         + ", favCount="
         + this.favCount
         + ", bid="
         + this.bid
         + ", storeId="
         + this.storeId
         + ')';
   }

   @Override
   public final int hashCode() {
      // Each step adds one field's hash and multiplies by 31, and the last field is added without
      // the multiply. With id 1 the start is 31, and if the title hash is h the running value
      // becomes (31 + h) * 31. int overflow wraps around without error.
      int c = Integer.hashCode(this.id) * 31;
      c = (c + this.title.hashCode()) * 31;
      c = (c + this.price.hashCode()) * 31;
      c = (c + this.oldPrice.hashCode()) * 31;
      c = (c + Integer.hashCode(this.views)) * 31;
      c = (c + Integer.hashCode(this.sales)) * 31;
      c = (c + Integer.hashCode(this.stock)) * 31;
      c = (c + this.unit.hashCode()) * 31;
      c = (c + this.brief.hashCode()) * 31;
      c = (c + this.sellingPoint.hashCode()) * 31;
      c = (c + this.fare.hashCode()) * 31;
      c = (c + this.fareDesc.hashCode()) * 31;
      // List hashes follow the List contract and depend on element order, so the same tags in a
      // different order usually hash differently.
      c = (c + this.tags.hashCode()) * 31;
      c = (c + this.serviceLabels.hashCode()) * 31;
      c = (c + this.pics.hashCode()) * 31;
      c = (c + this.introImgs.hashCode()) * 31;
      c = (c + this.videoUrl.hashCode()) * 31;
      c = (c + this.vrUrl.hashCode()) * 31;
      c = (c + this.intro.hashCode()) * 31;
      c = (c + this.specs.hashCode()) * 31;
      c = (c + this.skus.hashCode()) * 31;
      c = (c + this.params.hashCode()) * 31;
      c = (c + this.comments.hashCode()) * 31;
      ShopGoodsItem shop = this.shop;
      // An absent shop adds 0, so a detail without a shop and one whose shop hashes to 0 get the
      // same hash, though equals still tells them apart.
      c = (c + (shop == null ? 0 : shop.hashCode())) * 31;
      c = (c + this.related.hashCode()) * 31;
      c = (c + this.webUrl.hashCode()) * 31;
      c = (c + this.buyUrl.hashCode()) * 31;
      c = (c + this.cartLink.hashCode()) * 31;
      c = (c + Boolean.hashCode(this.favorited)) * 31;
      c = (c + Integer.hashCode(this.favCount)) * 31;
      c = (c + Integer.hashCode(this.bid)) * 31;
      return c + Integer.hashCode(this.storeId);
   }

   /**
    * Compares fields in the same order as hashCode. int and boolean fields use ==, and reference
    * fields use Intrinsics.areEqual. The class is final, so the instanceof test cannot accept a subclass and
    * break symmetry.
    */
   @Override
   public final boolean equals(Object other) {
      // The same instance is equal without comparing any field, and anything that is not a
      // ScGoodsDetail, null included, is unequal.
      if (this == other) {
         return true;
      } else if (!(other instanceof ScGoodsDetail)) {
         return false;
      } else {
         ScGoodsDetail that = (ScGoodsDetail)other;
         // Returns false at the first field that differs and true only once storeId matches too.
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.price, that.price)) {
            return false;
         } else if (!Intrinsics.areEqual(this.oldPrice, that.oldPrice)) {
            return false;
         } else if (this.views != that.views) {
            return false;
         } else if (this.sales != that.sales) {
            return false;
         } else if (this.stock != that.stock) {
            return false;
         } else if (!Intrinsics.areEqual(this.unit, that.unit)) {
            return false;
         } else if (!Intrinsics.areEqual(this.brief, that.brief)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sellingPoint, that.sellingPoint)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fare, that.fare)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fareDesc, that.fareDesc)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tags, that.tags)) {
            return false;
         } else if (!Intrinsics.areEqual(this.serviceLabels, that.serviceLabels)) {
            return false;
         } else if (!Intrinsics.areEqual(this.pics, that.pics)) {
            return false;
         } else if (!Intrinsics.areEqual(this.introImgs, that.introImgs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.videoUrl, that.videoUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.vrUrl, that.vrUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.intro, that.intro)) {
            return false;
         } else if (!Intrinsics.areEqual(this.specs, that.specs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.skus, that.skus)) {
            return false;
         } else if (!Intrinsics.areEqual(this.params, that.params)) {
            return false;
         } else if (!Intrinsics.areEqual(this.comments, that.comments)) {
            return false;
         } else if (!Intrinsics.areEqual(this.shop, that.shop)) {
            return false;
         } else if (!Intrinsics.areEqual(this.related, that.related)) {
            return false;
         } else if (!Intrinsics.areEqual(this.webUrl, that.webUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.buyUrl, that.buyUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cartLink, that.cartLink)) {
            return false;
         } else if (this.favorited != that.favorited) {
            return false;
         } else if (this.favCount != that.favCount) {
            return false;
         } else if (this.bid != that.bid) {
            return false;
         } else {
            // storeId is compared last, matching its last place in hashCode.
            return this.storeId == that.storeId;
         }
      }
   }
}
