/*
 * Holds one listing card as immutable public fields that the constructor sets once. isWanted and
 * isSolved turn the numeric wanted and solve codes into flags by matching fixed values. equals,
 * hashCode and toString each cover all 41 fields, so any field added or removed must be handled in
 * all three and in the constructor.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DjCard {
    public final int listingId;
    public final int userId;
    public final String username;
    public final String avatar;
    public final int wanted;
    public final String wantedText;
    public final String title;
    public final String summary;
    public final int position;
    public final int altPosition;
    public final String category;
    public final String area;
    public final String address;
    public final String price;
    /**
     * Numeric price kept next to the string price; equals compares it with Double.compare, not ==.
     */
    public final double priceNum;
    public final String priceText;
    public final String originalPrice;
    public final String unit;
    public final int sold;
    public final int stock;
    public final int quantity;
    public final int views;
    public final int solve;
    public final String solveText;
    public final boolean top;
    public final int recommended;
    public final String pic;
    /**
     * Raw List, so its element type is not checked; equals delegates to the list's own equals.
     */
    public final List pics;
    public final int addtime;
    public final int updatetime;
    public final String time;
    public final int servicerId;
    public final int bjStatus;
    /**
     * lat and lng are doubles compared with Double.compare in equals, like priceNum.
     */
    public final double lat;
    public final double lng;
    public final String url;
    public final int state;
    public final String stateText;
    public final String reason;
    public final int bjNum;
    public final int favTime;

    /**
     * Parameter names differ from field names in several places: lid becomes listingId, uid
     * becomes userId, pos becomes position, pos1 becomes altPosition, cat becomes category, num
     * becomes quantity and recom becomes recommended. Many neighbouring parameters share a type,
     * for example pos and pos1, or the five ints sold, stock, num, views and solve. Swapping two
     * of them still compiles and stores values in the wrong fields, so callers must keep this
     * exact order.
     */
    public DjCard(int lid, int uid, String username, String avatar, int wanted, String wantedText, String title, String summary, int pos, int pos1, String cat, String area, String address, String price, double priceNum, String priceText, String originalPrice, String unit, int sold, int stock, int num, int views, int solve, String solveText, boolean top, int recom, String pic, List pics, int addtime, int updatetime, String time, int servicerId, int bjStatus, double lat, double lng, String url, int state, String stateText, String reason, int bjNum, int favTime) {
        // Only reference parameters go through Intrinsics.checkNotNullParameter; the ints, doubles and the boolean top go
        // straight to their fields.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(wantedText, "wantedText");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(summary, "summary");
        Intrinsics.checkNotNullParameter(cat, "cat");
        Intrinsics.checkNotNullParameter(area, "area");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(priceText, "priceText");
        Intrinsics.checkNotNullParameter(originalPrice, "originalPrice");
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(solveText, "solveText");
        Intrinsics.checkNotNullParameter(pic, "pic");
        Intrinsics.checkNotNullParameter(pics, "pics");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(stateText, "stateText");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.listingId = lid;
        this.userId = uid;
        this.username = username;
        this.avatar = avatar;
        this.wanted = wanted;
        this.wantedText = wantedText;
        this.title = title;
        this.summary = summary;
        this.position = pos;
        this.altPosition = pos1;
        this.category = cat;
        this.area = area;
        this.address = address;
        this.price = price;
        this.priceNum = priceNum;
        this.priceText = priceText;
        this.originalPrice = originalPrice;
        this.unit = unit;
        this.sold = sold;
        this.stock = stock;
        this.quantity = num;
        this.views = views;
        this.solve = solve;
        this.solveText = solveText;
        this.top = top;
        this.recommended = recom;
        this.pic = pic;
        this.pics = pics;
        this.addtime = addtime;
        this.updatetime = updatetime;
        this.time = time;
        this.servicerId = servicerId;
        this.bjStatus = bjStatus;
        this.lat = lat;
        this.lng = lng;
        this.url = url;
        this.state = state;
        this.stateText = stateText;
        this.reason = reason;
        this.bjNum = bjNum;
        this.favTime = favTime;
    }

    /**
     * Returns true only when wanted is exactly 4; 0, negative values and every other code give
     * false. wantedText is not consulted.
     */
    public final boolean isWanted() {
        return this.wanted == 4;
    }

    /**
     * Exactly two codes count as solved. For example, solve = 1 or solve = 2 returns true, while
     * 0, 3 or -1 return false. solveText plays no part.
     */
    public final boolean isSolved() {
        int i = this.solve;
        return i == 1 || i == 2;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch. Reference fields
     * go through Intrinsics.areEqual, which accepts null on either side, so the order of checks
     * changes only speed, not the result.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DjCard)) {
            return false;
        }
        DjCard djCard = (DjCard) o;
        if (this.listingId != djCard.listingId) {
            return false;
        }
        if (this.userId != djCard.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, djCard.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, djCard.avatar)) {
            return false;
        }
        if (this.wanted != djCard.wanted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wantedText, djCard.wantedText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, djCard.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.summary, djCard.summary)) {
            return false;
        }
        if (this.position != djCard.position) {
            return false;
        }
        if (this.altPosition != djCard.altPosition) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, djCard.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.area, djCard.area)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, djCard.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, djCard.price)) {
            return false;
        }
        // Double.compare treats two NaN values as equal and 0.0 and -0.0 as different, as
        // Double.equals does; a plain == would give the opposite result in both cases.
        if (Double.compare(this.priceNum, djCard.priceNum) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceText, djCard.priceText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalPrice, djCard.originalPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, djCard.unit)) {
            return false;
        }
        if (this.sold != djCard.sold) {
            return false;
        }
        if (this.stock != djCard.stock) {
            return false;
        }
        if (this.quantity != djCard.quantity) {
            return false;
        }
        if (this.views != djCard.views) {
            return false;
        }
        if (this.solve != djCard.solve) {
            return false;
        }
        if (!Intrinsics.areEqual(this.solveText, djCard.solveText)) {
            return false;
        }
        if (this.top != djCard.top) {
            return false;
        }
        if (this.recommended != djCard.recommended) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pic, djCard.pic)) {
            return false;
        }
        // For standard List implementations this needs the same size and pairwise-equal elements
        // in the same order, so the same pictures in a different order make the cards unequal.
        if (!Intrinsics.areEqual(this.pics, djCard.pics)) {
            return false;
        }
        if (this.addtime != djCard.addtime) {
            return false;
        }
        if (this.updatetime != djCard.updatetime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, djCard.time)) {
            return false;
        }
        if (this.servicerId != djCard.servicerId) {
            return false;
        }
        if (this.bjStatus != djCard.bjStatus) {
            return false;
        }
        // The same Double.compare rule as priceNum: NaN matches NaN, and 0.0 does not match -0.0.
        if (Double.compare(this.lat, djCard.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, djCard.lng) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, djCard.url)) {
            return false;
        }
        if (this.state != djCard.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stateText, djCard.stateText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, djCard.reason)) {
            return false;
        }
        if (this.bjNum != djCard.bjNum) {
            return false;
        }
        // favTime is the last field checked, and its result is returned directly.
        return this.favTime == djCard.favTime;
    }

    /**
     * The chain is seeded with Integer.hashCode(listingId) * 31, which is listingId * 31. Every
     * field that equals compares appears once in the expression, with the three doubles passed
     * through UiHelper.hashDouble. favTime is added outside the chain, as the last term.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.favTime) + w_2.b(this.bjNum, w_2.c(w_2.c(w_2.b(this.state, w_2.c(UiHelper.hashDouble(this.lng, UiHelper.hashDouble(this.lat, w_2.b(this.bjStatus, w_2.b(this.servicerId, w_2.c(w_2.b(this.updatetime, w_2.b(this.addtime, w_2.f(this.pics, w_2.c(w_2.b(this.recommended, w_2.d(w_2.c(w_2.b(this.solve, w_2.b(this.views, w_2.b(this.quantity, w_2.b(this.stock, w_2.b(this.sold, w_2.c(w_2.c(w_2.c(UiHelper.hashDouble(this.priceNum, w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.altPosition, w_2.b(this.position, w_2.c(w_2.c(w_2.c(w_2.b(this.wanted, w_2.c(w_2.c(w_2.b(this.userId, Integer.hashCode(this.listingId) * 31, 31), 31, this.username), 31, this.avatar), 31), 31, this.wantedText), 31, this.title), 31, this.summary), 31), 31), 31, this.category), 31, this.area), 31, this.address), 31, this.price), 31), 31, this.priceText), 31, this.originalPrice), 31, this.unit), 31), 31), 31), 31), 31), 31, this.solveText), 31, this.top), 31), 31, this.pic), 31), 31), 31), 31, this.time), 31), 31), 31), 31), 31, this.url), 31), 31, this.stateText), 31, this.reason), 31);
    }

    /**
     * Labels reuse the constructor's parameter names rather than the field names. So listingId
     * prints as lid=, position as pos=, altPosition as pos1=, category as cat=, quantity as num=
     * and recommended as recom=. Anyone searching log output must use those labels.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DjCard(lid=");
        sb.append(this.listingId);
        sb.append(", uid=");
        sb.append(this.userId);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", wanted=");
        sb.append(this.wanted);
        sb.append(", wantedText=");
        sb.append(this.wantedText);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", pos=");
        sb.append(this.position);
        sb.append(", pos1=");
        sb.append(this.altPosition);
        sb.append(", cat=");
        sb.append(this.category);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", priceNum=");
        sb.append(this.priceNum);
        sb.append(", priceText=");
        sb.append(this.priceText);
        sb.append(", originalPrice=");
        sb.append(this.originalPrice);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", sold=");
        sb.append(this.sold);
        sb.append(", stock=");
        sb.append(this.stock);
        sb.append(", num=");
        sb.append(this.quantity);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", solve=");
        sb.append(this.solve);
        sb.append(", solveText=");
        sb.append(this.solveText);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", recom=");
        sb.append(this.recommended);
        sb.append(", pic=");
        sb.append(this.pic);
        sb.append(", pics=");
        sb.append(this.pics);
        sb.append(", addtime=");
        sb.append(this.addtime);
        sb.append(", updatetime=");
        sb.append(this.updatetime);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", servicerId=");
        sb.append(this.servicerId);
        sb.append(", bjStatus=");
        sb.append(this.bjStatus);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", stateText=");
        sb.append(this.stateText);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", bjNum=");
        sb.append(this.bjNum);
        sb.append(", favTime=");
        return w_2.l(sb, this.favTime, ")");
    }
}
