/*
 * Holds one article's full detail page as an immutable value of twenty-six fields. copy builds a
 * new detail that differs only in author, collected state and comment count, taking the rest from
 * the source by reference, so both objects share the same pics and atlas lists. equals and
 * hashCode cover every field.
 */
package app.model;

import java.util.List;

import androidx.emoji2.text.w_2;

import kotlin.jvm.internal.Intrinsics;

public final class ToutiaoDetail {
   public static final EmojiDeleter helper = new EmojiDeleter();
   /**
    * pics is a raw List with no declared element type. atlas is typed, but it is filled from a raw
    * List parameter without a check.
    */
   public final List pics;
   public final List<ToutiaoAtlas> atlas;
   public final String cat;
   public final String html;
   public final String text;
   public final int type;
   public final int id;
   public final int comments;
   public final int views;
   /**
    * time holds a raw int, while timeText and timeFull carry display strings passed in separately;
    * none of them is derived from the others here.
    */
   public final int time;
   public final String title;
   public final boolean commentsEnabled;
   public final String viewsText;
   public final String timeText;
   public final String timeFull;
   public final ToutiaoAuthor author;
   public final boolean collected;
   public final ToutiaoReward reward;
   public final ToutiaoApply apply;
   public final String webUrl;
   public final String shareUrl;
   public final String footerTips;
   public final boolean paid;
   public final String paidPrice;
   public final String video;
   public final String pageColor;

   /**
    * Parameter order, with video after atlas and pageColor before paid, differs from the field
    * declarations. Callers must match it exactly, since many neighbouring parameters share a type.
    */
   public ToutiaoDetail(int id,
                        int type,
                        String title,
                        String cat,
                        String html,
                        String text,
                        List pics,
                        List atlas,
                        String video,
                        int views,
                        String viewsText,
                        int time,
                        String timeText,
                        String timeFull,
                        ToutiaoAuthor author,
                        boolean collected,
                        int comments,
                        boolean commentsEnabled,
                        ToutiaoReward reward,
                        ToutiaoApply apply,
                        String footerTips,
                        String pageColor,
                        boolean paid,
                        String paidPrice,
                        String webUrl,
                        String shareUrl) {
      super();
      this.id = id;
      this.type = type;
      this.title = title;
      this.cat = cat;
      this.html = html;
      this.text = text;
      this.pics = pics;
      this.atlas = atlas;
      this.video = video;
      this.views = views;
      this.viewsText = viewsText;
      this.time = time;
      this.timeText = timeText;
      this.timeFull = timeFull;
      this.author = author;
      this.collected = collected;
      this.comments = comments;
      this.commentsEnabled = commentsEnabled;
      this.reward = reward;
      this.apply = apply;
      this.footerTips = footerTips;
      this.pageColor = pageColor;
      this.paid = paid;
      this.paidPrice = paidPrice;
      this.webUrl = webUrl;
      this.shareUrl = shareUrl;
   }
   /* mask 中置位的项沿用 source 的值 */
   public static ToutiaoDetail copy(ToutiaoDetail source, ToutiaoAuthor author, boolean collected, int comments, int mask) {
      ToutiaoAuthor newAuthor = (mask & 0x4000) != 0 ? source.author : author;
      boolean newCollected = (mask & 0x8000) != 0 ? source.collected : collected;
      int newComments = (mask & 0x10000) != 0 ? source.comments : comments;
      // Every other field is passed straight from source, so the copy shares its lists and nested
      // objects rather than duplicating them.
      return new ToutiaoDetail(source.id, source.type, source.title, source.cat, source.html, source.text,
              source.pics, source.atlas, source.video, source.views, source.viewsText, source.time,
              source.timeText, source.timeFull, newAuthor, newCollected, newComments, source.commentsEnabled,
              source.reward, source.apply, source.footerTips, source.pageColor, source.paid, source.paidPrice,
              source.webUrl, source.shareUrl);
   }
   @java.lang.Override
   public final boolean equals(java.lang.Object other) {
      if (this == other) return true;
      if (!(other instanceof ToutiaoDetail)) return false;
      ToutiaoDetail detail = (ToutiaoDetail) other;
      // All twenty-six fields are compared. Lists go through Intrinsics.areEqual, which falls back
      // to List.equals, so pics and atlas match element by element.
      if (this.id != detail.id) return false;
      if (this.type != detail.type) return false;
      if (!Intrinsics.areEqual(this.title, detail.title)) return false;
      if (!Intrinsics.areEqual(this.cat, detail.cat)) return false;
      if (!Intrinsics.areEqual(this.html, detail.html)) return false;
      if (!Intrinsics.areEqual(this.text, detail.text)) return false;
      if (!Intrinsics.areEqual(this.pics, detail.pics)) return false;
      if (!Intrinsics.areEqual(this.atlas, detail.atlas)) return false;
      if (!Intrinsics.areEqual(this.video, detail.video)) return false;
      if (this.views != detail.views) return false;
      if (!Intrinsics.areEqual(this.viewsText, detail.viewsText)) return false;
      if (this.time != detail.time) return false;
      if (!Intrinsics.areEqual(this.timeText, detail.timeText)) return false;
      if (!Intrinsics.areEqual(this.timeFull, detail.timeFull)) return false;
      // author, reward and apply are compared through their own equals, so nested objects count as
      // equal only by those classes' rules.
      if (!Intrinsics.areEqual(this.author, detail.author)) return false;
      if (this.collected != detail.collected) return false;
      if (this.comments != detail.comments) return false;
      if (this.commentsEnabled != detail.commentsEnabled) return false;
      if (!Intrinsics.areEqual(this.reward, detail.reward)) return false;
      if (!Intrinsics.areEqual(this.apply, detail.apply)) return false;
      if (!Intrinsics.areEqual(this.footerTips, detail.footerTips)) return false;
      if (!Intrinsics.areEqual(this.pageColor, detail.pageColor)) return false;
      if (this.paid != detail.paid) return false;
      if (!Intrinsics.areEqual(this.paidPrice, detail.paidPrice)) return false;
      if (!Intrinsics.areEqual(this.webUrl, detail.webUrl)) return false;
      if (!Intrinsics.areEqual(this.shareUrl, detail.shareUrl)) return false;
      return true;
   }
   @java.lang.Override
   public final int hashCode() {
      // Integer.hashCode returns the id itself, so id 12 seeds the chain with 372 before type is
      // mixed in.
      int result = Integer.hashCode(this.id) * 31;
      result = w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.type, result, 31), 31, this.title), 31, this.cat), 31, this.html), 31, this.text);
      result = w_2.f(this.pics, result, 31);
      result = w_2.c(w_2.f(this.atlas, result, 31), 31, this.video);
      result = w_2.c(w_2.b(this.views, result, 31), 31, this.viewsText);
      result = w_2.c(w_2.c(w_2.b(this.time, result, 31), 31, this.timeText), 31, this.timeFull);
      // Hashing requires author, reward, apply and shareUrl to be non-null. Their hashCode is
      // called directly, unlike the other reference fields, which are passed to helpers, and the
      // constructor does not check them.
      result = w_2.d((this.author.hashCode() + result) * 31, 31, this.collected);
      result = w_2.d(w_2.b(this.comments, result, 31), 31, this.commentsEnabled);
      // reward and apply are added unmultiplied, and the running total is then multiplied by 31
      // before the next field.
      result = (this.reward.hashCode() + result) * 31;
      result = w_2.c(w_2.c(w_2.d(w_2.c(w_2.c((this.apply.hashCode() + result) * 31, 31, this.footerTips), 31, this.pageColor), 31, this.paid), 31, this.paidPrice), 31, this.webUrl);
      // shareUrl is added last, without a further multiply by 31.
      return this.shareUrl.hashCode() + result;
   }
   @java.lang.Override
   public final java.lang.String toString() {
      // Lists every field in constructor order, starting with ToutiaoDetail(id=, and passes
      // shareUrl with the closing parenthesis to w_2.m.
      return w_2.m(new StringBuilder().append("ToutiaoDetail(id=").append(this.id).append(", type=").append(this.type).append(", title=").append(this.title).append(", cat=").append(this.cat).append(", html=").append(this.html).append(", text=").append(this.text).append(", pics=").append(this.pics).append(", atlas=").append(this.atlas).append(", video=").append(this.video).append(", views=").append(this.views).append(", viewsText=").append(this.viewsText).append(", time=").append(this.time).append(", timeText=").append(this.timeText).append(", timeFull=").append(this.timeFull).append(", author=").append(this.author).append(", collected=").append(this.collected).append(", comments=").append(this.comments).append(", commentsEnabled=").append(this.commentsEnabled).append(", reward=").append(this.reward).append(", apply=").append(this.apply).append(", footerTips=").append(this.footerTips).append(", pageColor=").append(this.pageColor).append(", paid=").append(this.paid).append(", paidPrice=").append(this.paidPrice).append(", webUrl=").append(this.webUrl).append(", shareUrl="), this.shareUrl, ")");
   }
}
