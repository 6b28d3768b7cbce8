/*
 * Immutable card for one listed activity. It holds numeric ids (lid, uid, storeId, fzId), an owner
 * name and avatar, texts, type ids and a category, a cover and picture list, price strings, hd and
 * bm start and end values, state and status with their texts, place and distance, counts, a source
 * string and a list of actions. The constructor rejects null for every reference argument except
 * source, and a few getters hand fields to screens under other names. hashCode folds in all 48
 * fields in constructor order, and equals compares the same fields, checking source last.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HdCard {
    /**
     * Raw, non-null list. It closes both the hash chain and the string form, and is compared by
     * the list's own equals.
     */
    public final List actions;
    public final int addtime;
    public final String address;
    public final String ago;
    /**
     * Compared with Double.compare and hashed through UiHelper.hashDouble, the same treatment lat
     * and lng get.
     */
    public final double amount;
    public final String area;
    public final int auditNum;
    public final String avatar;
    public final int bmEnd;
    public final int bmNum;
    public final int bmStart;
    public final boolean canBm;
    public final String cardPrice;
    /**
     * price and cardPrice are strings, each with a matching text string. No number is parsed from
     * any of them here.
     */
    public final String cardPriceText;
    public final String cat;
    public final String cover;
    public final String dateText;
    /**
     * distance is an int kept beside its own distanceText. Nothing here computes one from the
     * other, or from lat and lng.
     */
    public final int distance;
    public final String distanceText;
    public final boolean ended;
    public final int fzId;
    /**
     * hdStart, hdEnd, bmStart and bmEnd are plain ints, each hashed in its own step in that order.
     */
    public final int hdEnd;
    public final int hdStart;
    public final int lid;
    /**
     * Raw, non-null list compared through its own equals. Two cards whose pictures are equal but
     * in a different order are therefore not equal.
     */
    public final List pics;
    public final String price;
    public final String priceText;
    public final String reason;
    public final boolean rec;
    /**
     * state and status are independent ints, each paired with its own text. Neither is derived
     * from the other here.
     */
    public final int state;
    public final String stateText;
    public final int status;
    public final String statusText;
    public final int storeId;
    public final int subtypeid;
    public final String summary;
    public final String timeText;
    public final String title;
    public final int typeid;
    public final int uid;
    /**
     * addtime and updatetime are plain ints, and getTime reads neither of them.
     */
    public final int updatetime;
    public final String url;

    // HdDetailActivity reads these under its own names.
    public final String getCategory() { return cat; }
    /** Whether the activity is recommended (shown as "精选"). */
    public final boolean getFeatured() { return rec; }
    /**
     * username is declared just below, which Java allows. The getter returns the same reference
     * that the constructor null-checked.
     */
    public final String getNickname() { return username; }
    public final String username;
    /**
     * views is an int and viewsText its display string. The two are compared and hashed
     * separately.
     */
    public final int views;
    public final String viewsText;
    /**
     * lat and lng compare with Double.compare, so a NaN coordinate still equals itself and -0.0
     * differs from 0.0.
     */
    public final double lat;
    public final double lng;
    /** Where the event comes from, shown when its body names no organizer ("" when unset). */
    public final String source;

    /**
     * Twenty-one strings and both lists are null-checked before any field is assigned, and each
     * failure names its parameter. source is the one reference left unchecked. The numeric
     * arguments accept any value, including zero and negatives.
     */
    public HdCard(int lid, int uid, String username, String avatar, String title, String summary, int typeid, int subtypeid, String cat, String cover, List pics, String price, String priceText, String cardPrice, String cardPriceText, int hdStart, int hdEnd, int bmStart, int bmEnd, String dateText, String timeText, int state, String stateText, boolean canBm, boolean ended, String area, String address, int views, String viewsText, boolean rec, int status, String statusText, int addtime, int updatetime, String ago, int storeId, int fzId, double lat, double lng, int distance, String distanceText, String url, String reason, int bmNum, int auditNum, double amount, String source, List actions) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(cat, "cat");
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(pics, "pics");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(priceText, "priceText");
        Intrinsics.checkNotNullParameter(cardPrice, "cardPrice");
        Intrinsics.checkNotNullParameter(cardPriceText, "cardPriceText");
        Intrinsics.checkNotNullParameter(dateText, "dateText");
        Intrinsics.checkNotNullParameter(timeText, "timeText");
        Intrinsics.checkNotNullParameter(stateText, "stateText");
        Intrinsics.checkNotNullParameter(area, "area");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(viewsText, "viewsText");
        Intrinsics.checkNotNullParameter(statusText, "statusText");
        Intrinsics.checkNotNullParameter(ago, "ago");
        Intrinsics.checkNotNullParameter(distanceText, "distanceText");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(actions, "actions");
        // Assigned first, but no assignment reads another field, so the order of these assignments
        // has no effect.
        this.source = source;
        this.lid = lid;
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.title = title;
        this.summary = summary;
        this.typeid = typeid;
        this.subtypeid = subtypeid;
        this.cat = cat;
        this.cover = cover;
        this.pics = pics;
        this.price = price;
        this.priceText = priceText;
        this.cardPrice = cardPrice;
        this.cardPriceText = cardPriceText;
        this.hdStart = hdStart;
        this.hdEnd = hdEnd;
        this.bmStart = bmStart;
        this.bmEnd = bmEnd;
        this.dateText = dateText;
        this.timeText = timeText;
        this.state = state;
        this.stateText = stateText;
        this.canBm = canBm;
        this.ended = ended;
        this.area = area;
        this.address = address;
        this.views = views;
        this.viewsText = viewsText;
        this.rec = rec;
        this.status = status;
        this.statusText = statusText;
        this.addtime = addtime;
        this.updatetime = updatetime;
        this.ago = ago;
        this.storeId = storeId;
        this.fzId = fzId;
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
        this.distanceText = distanceText;
        this.url = url;
        this.reason = reason;
        this.bmNum = bmNum;
        this.auditNum = auditNum;
        this.amount = amount;
        this.actions = actions;
    }

    /* The fields under the names ActivityUiHelper.bindActivityItem reads. */
    public final String getRight() { return this.title; }

    /**
     * Returns the single stateText string, not a list.
     */
    public final String getTags() { return this.stateText; }

    /**
     * Returns bmNum as is. auditNum is a separate field and is not added to it.
     */
    public final int getSignups() { return this.bmNum; }

    /**
     * Returns the prepared ago text rather than formatting hdStart or addtime.
     */
    public final String getTime() { return this.ago; }

    /**
     * Compares the 47 fields other than source in constructor order, stopping at the first
     * difference. Ints and booleans use !=, doubles use Double.compare, and strings and lists use
     * Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdCard)) {
            return false;
        }
        HdCard hdCard = (HdCard) obj;
        if (this.lid != hdCard.lid || this.uid != hdCard.uid || !Intrinsics.areEqual(this.username, hdCard.username) || !Intrinsics.areEqual(this.avatar, hdCard.avatar) || !Intrinsics.areEqual(this.title, hdCard.title) || !Intrinsics.areEqual(this.summary, hdCard.summary) || this.typeid != hdCard.typeid || this.subtypeid != hdCard.subtypeid || !Intrinsics.areEqual(this.cat, hdCard.cat) || !Intrinsics.areEqual(this.cover, hdCard.cover) || !Intrinsics.areEqual(this.pics, hdCard.pics) || !Intrinsics.areEqual(this.price, hdCard.price) || !Intrinsics.areEqual(this.priceText, hdCard.priceText) || !Intrinsics.areEqual(this.cardPrice, hdCard.cardPrice) || !Intrinsics.areEqual(this.cardPriceText, hdCard.cardPriceText) || this.hdStart != hdCard.hdStart || this.hdEnd != hdCard.hdEnd || this.bmStart != hdCard.bmStart || this.bmEnd != hdCard.bmEnd || !Intrinsics.areEqual(this.dateText, hdCard.dateText) || !Intrinsics.areEqual(this.timeText, hdCard.timeText) || this.state != hdCard.state || !Intrinsics.areEqual(this.stateText, hdCard.stateText) || this.canBm != hdCard.canBm || this.ended != hdCard.ended || !Intrinsics.areEqual(this.area, hdCard.area) || !Intrinsics.areEqual(this.address, hdCard.address) || this.views != hdCard.views || !Intrinsics.areEqual(this.viewsText, hdCard.viewsText) || this.rec != hdCard.rec || this.status != hdCard.status || !Intrinsics.areEqual(this.statusText, hdCard.statusText) || this.addtime != hdCard.addtime || this.updatetime != hdCard.updatetime || !Intrinsics.areEqual(this.ago, hdCard.ago) || this.storeId != hdCard.storeId || this.fzId != hdCard.fzId || Double.compare(this.lat, hdCard.lat) != 0 || Double.compare(this.lng, hdCard.lng) != 0 || this.distance != hdCard.distance || !Intrinsics.areEqual(this.distanceText, hdCard.distanceText) || !Intrinsics.areEqual(this.url, hdCard.url) || !Intrinsics.areEqual(this.reason, hdCard.reason) || this.bmNum != hdCard.bmNum || this.auditNum != hdCard.auditNum || Double.compare(this.amount, hdCard.amount) != 0 || !Intrinsics.areEqual(this.actions, hdCard.actions)) {
            return false;
        }
        // source may be null, and Intrinsics.areEqual treats two nulls as equal, so two cards that
        // both lack a source still match.
        if (!Intrinsics.areEqual(this.source, hdCard.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // lid seeds the chain already multiplied by 31. Every later step passes 31 again and keeps
        // constructor order, so reordering the steps would change every hash.
        int hash = Integer.hashCode(this.lid) * 31;
        hash = w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.uid, hash, 31), 31, this.username), 31, this.avatar), 31, this.title), 31, this.summary);
        hash = w_2.b(this.typeid, hash, 31);
        hash = w_2.c(w_2.c(w_2.b(this.subtypeid, hash, 31), 31, this.cat), 31, this.cover);
        // pics enters through w_2.f, the only list step before actions, between cover and the four
        // price strings.
        hash = w_2.c(w_2.c(w_2.c(w_2.c(w_2.f(this.pics, hash, 31), 31, this.price), 31, this.priceText), 31, this.cardPrice), 31, this.cardPriceText);
        hash = w_2.b(this.hdStart, hash, 31);
        hash = w_2.b(this.hdEnd, hash, 31);
        hash = w_2.b(this.bmStart, hash, 31);
        hash = w_2.c(w_2.c(w_2.b(this.bmEnd, hash, 31), 31, this.dateText), 31, this.timeText);
        // canBm and ended enter back to back through w_2.d, the step this class uses for booleans.
        hash = w_2.c(w_2.c(w_2.d(w_2.d(w_2.c(w_2.b(this.state, hash, 31), 31, this.stateText), 31, this.canBm), 31, this.ended), 31, this.area), 31, this.address);
        // rec is folded in right after viewsText and is the last boolean in the chain.
        hash = w_2.d(w_2.c(w_2.b(this.views, hash, 31), 31, this.viewsText), 31, this.rec);
        hash = w_2.c(w_2.b(this.status, hash, 31), 31, this.statusText);
        hash = w_2.b(this.addtime, hash, 31);
        hash = w_2.c(w_2.b(this.updatetime, hash, 31), 31, this.ago);
        hash = w_2.b(this.storeId, hash, 31);
        hash = w_2.b(this.fzId, hash, 31);
        // Doubles go through UiHelper.hashDouble instead of a w_2 step. lat, lng and amount are
        // the only three.
        hash = UiHelper.hashDouble(this.lat, hash, 31);
        hash = UiHelper.hashDouble(this.lng, hash, 31);
        // distance, distanceText, url and reason are folded in one chain here, right after the
        // coordinates.
        hash = w_2.c(w_2.c(w_2.c(w_2.b(this.distance, hash, 31), 31, this.distanceText), 31, this.url), 31, this.reason);
        hash = w_2.b(this.bmNum, hash, 31);
        hash = w_2.b(this.auditNum, hash, 31);
        hash = UiHelper.hashDouble(this.amount, hash, 31);
        // source, the one unchecked string, is folded in just before actions.
        hash = w_2.c(hash, 31, this.source);
        // actions is added without a further multiply, so it ends the chain. Its contribution
        // comes from the list's own hashCode.
        return this.actions.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Prints all 48 fields in constructor order, with source before actions and the doubles in
        // StringBuilder's default form.
        StringBuilder sb = new StringBuilder("HdCard(lid=");
        sb.append(this.lid);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", typeid=");
        sb.append(this.typeid);
        sb.append(", subtypeid=");
        sb.append(this.subtypeid);
        sb.append(", cat=");
        sb.append(this.cat);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", pics=");
        sb.append(this.pics);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", priceText=");
        sb.append(this.priceText);
        sb.append(", cardPrice=");
        sb.append(this.cardPrice);
        sb.append(", cardPriceText=");
        sb.append(this.cardPriceText);
        sb.append(", hdStart=");
        sb.append(this.hdStart);
        sb.append(", hdEnd=");
        sb.append(this.hdEnd);
        sb.append(", bmStart=");
        sb.append(this.bmStart);
        sb.append(", bmEnd=");
        sb.append(this.bmEnd);
        sb.append(", dateText=");
        sb.append(this.dateText);
        sb.append(", timeText=");
        sb.append(this.timeText);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", stateText=");
        sb.append(this.stateText);
        sb.append(", canBm=");
        sb.append(this.canBm);
        sb.append(", ended=");
        sb.append(this.ended);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", viewsText=");
        sb.append(this.viewsText);
        sb.append(", rec=");
        sb.append(this.rec);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", addtime=");
        sb.append(this.addtime);
        sb.append(", updatetime=");
        sb.append(this.updatetime);
        sb.append(", ago=");
        sb.append(this.ago);
        sb.append(", storeId=");
        sb.append(this.storeId);
        sb.append(", fzId=");
        sb.append(this.fzId);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", distanceText=");
        sb.append(this.distanceText);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", bmNum=");
        sb.append(this.bmNum);
        sb.append(", auditNum=");
        sb.append(this.auditNum);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", actions=");
        // UiHelper.appendListAndString appends actions and the closing parenthesis, then returns
        // the built string.
        return UiHelper.appendListAndString(sb, this.actions, ")");
    }
}
