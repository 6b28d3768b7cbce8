/*
 * Holds one record as forty-six final public fields, each set once by the only constructor and
 * never reassigned afterwards. A group of getters re-exposes some of those fields under other
 * names, while equals, hashCode and toString each visit every field, so two instances built from
 * the same values compare equal and print alike. The constructor neither checks nor copies its
 * arguments: any String may be null, and the three lists are the same ArrayList objects the caller
 * passed in, so later changes to those lists are visible here and shift equality and hash results.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class HdBody {
    public final int lid;
    public final String intro;
    public final String introPlain;
    public final List<HdBlock> blocks;
    public final List<String> pics;
    public final String cover;
    public final String video;
    public final String tel;
    public final String address;
    public final String area;
    public final double lat;
    public final double lng;
    public final int distance;
    public final String distanceText;
    /**
     * Like distance and distanceText, hdStart, hdEnd, bmStart and bmEnd are stored next to
     * separate text forms further down, and nothing in this class derives one from the other, so
     * an instance can hold a number and a text that disagree; equals and hashCode treat each half
     * as its own field.
     */
    public final int hdStart;
    public final int hdEnd;
    public final int bmStart;
    public final int bmEnd;
    public final String hdStartText;
    public final String hdEndText;
    public final String bmStartText;
    public final String bmEndText;
    public final int state;
    public final String stateText;
    public final int views;
    public final int favNum;
    public final int bmNum;
    public final List<HdBmUser> bmList;
    public final boolean isRefund;
    public final boolean isShowNum;
    public final int giveIntegral;
    public final String province;
    public final String city;
    public final String district;
    public final int storeId;
    public final int fzId;
    public final String agreement;
    public final int status;
    public final String statusText;

    // HdDetailActivity reads these under its own names.
    public final List<HdBmUser> getBmUsers() { return bmList; }
    /**
     * Returns the stored bmNum, not bmList.size(); the count and the list are separate constructor
     * arguments, so the count can differ from the number of users actually in the list.
     */
    public final int getBmCount() { return bmNum; }
    public final boolean getRefundable() { return isRefund; }
    /** The points a sign-up earns. */
    public final int getPoints() { return giveIntegral; }
    /**
     * getStart and getEnd return the preformatted text fields hdStartText and hdEndText, not the
     * int values hdStart and hdEnd.
     */
    public final String getStart() { return hdStartText; }
    public final String getEnd() { return hdEndText; }
    /**
     * Returns area, not address; the address field has no alias here and is read directly.
     */
    public final String getAddressDetail() { return area; }
    public final int getFavCount() { return favNum; }
    /**
     * reason is declared below the getters, which is legal because a method body may refer to a
     * field declared later; the value is whatever the constructor stored, possibly null.
     */
    public final String getRejectReason() { return reason; }
    /**
     * getHtml and getPlain hand out intro and introPlain exactly as stored; the two texts arrive
     * as separate arguments and nothing here converts one into the other.
     */
    public final String getHtml() { return intro; }
    public final String getPlain() { return introPlain; }
    public final String reason;
    public final int displayorder;
    public final boolean rec;
    public final String url;
    /** Who runs the event, the notes shown under the detail and the payment note shown on signup
        (HTML), each "" when unset. */
    public final String organizer;
    public final String tips;
    public final String payNote;

    /**
     * Assigns each argument to the field of the same name, with no validation. The raw ArrayList
     * parameters go straight into the typed List fields, so element types are not checked here; a
     * list holding something other than HdBlock, String or HdBmUser only fails with a
     * ClassCastException when a reader takes an element out as that type.
     */
    public HdBody(int lid, String intro, String introPlain, ArrayList blocks, ArrayList pics, String cover, String video, String tel, String address, String area, double lat, double lng, int distance, String distanceText, int hdStart, int hdEnd, int bmStart, int bmEnd, String hdStartText, String hdEndText, String bmStartText, String bmEndText, int state, String stateText, int views, int favNum, int bmNum, ArrayList bmList, boolean isRefund, boolean isShowNum, int giveIntegral, String province, String city, String district, int storeId, int fzId, String agreement, int status, String statusText, String reason, int displayorder, boolean rec, String url, String organizer, String tips, String payNote) {
        this.lid = lid;
        this.intro = intro;
        this.introPlain = introPlain;
        this.blocks = blocks;
        this.pics = pics;
        this.cover = cover;
        this.video = video;
        this.tel = tel;
        this.address = address;
        this.area = area;
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
        this.distanceText = distanceText;
        this.hdStart = hdStart;
        this.hdEnd = hdEnd;
        this.bmStart = bmStart;
        this.bmEnd = bmEnd;
        this.hdStartText = hdStartText;
        this.hdEndText = hdEndText;
        this.bmStartText = bmStartText;
        this.bmEndText = bmEndText;
        this.state = state;
        this.stateText = stateText;
        this.views = views;
        this.favNum = favNum;
        this.bmNum = bmNum;
        this.bmList = bmList;
        this.isRefund = isRefund;
        this.isShowNum = isShowNum;
        this.giveIntegral = giveIntegral;
        this.province = province;
        this.city = city;
        this.district = district;
        this.storeId = storeId;
        this.fzId = fzId;
        this.agreement = agreement;
        this.status = status;
        this.statusText = statusText;
        this.reason = reason;
        this.displayorder = displayorder;
        this.rec = rec;
        this.url = url;
        this.organizer = organizer;
        this.tips = tips;
        this.payNote = payNote;
    }

    /**
     * Compares all forty-six fields in declaration order and returns false at the first mismatch.
     * Reference fields go through Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals on the left value, so a null field only matches null. For example,
     * two bodies identical except that views is 10 in one and 11 in the other are unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HdBody)) {
            return false;
        }
        HdBody hdBody = (HdBody) other;
        if (this.lid != hdBody.lid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intro, hdBody.intro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.introPlain, hdBody.introPlain)) {
            return false;
        }
        // blocks, pics and later bmList are compared with List.equals, element by element in
        // order, so the same items in a different order make the bodies unequal.
        if (!Intrinsics.areEqual(this.blocks, hdBody.blocks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pics, hdBody.pics)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, hdBody.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.video, hdBody.video)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tel, hdBody.tel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, hdBody.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.area, hdBody.area)) {
            return false;
        }
        // Double.compare is used for lat and lng instead of ==, so two NaN values count as equal
        // and 0.0 counts as different from -0.0, the reverse of what == gives in both cases.
        if (Double.compare(this.lat, hdBody.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, hdBody.lng) != 0) {
            return false;
        }
        if (this.distance != hdBody.distance) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distanceText, hdBody.distanceText)) {
            return false;
        }
        if (this.hdStart != hdBody.hdStart) {
            return false;
        }
        if (this.hdEnd != hdBody.hdEnd) {
            return false;
        }
        if (this.bmStart != hdBody.bmStart) {
            return false;
        }
        if (this.bmEnd != hdBody.bmEnd) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hdStartText, hdBody.hdStartText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hdEndText, hdBody.hdEndText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bmStartText, hdBody.bmStartText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bmEndText, hdBody.bmEndText)) {
            return false;
        }
        if (this.state != hdBody.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stateText, hdBody.stateText)) {
            return false;
        }
        if (this.views != hdBody.views) {
            return false;
        }
        if (this.favNum != hdBody.favNum) {
            return false;
        }
        // bmNum and bmList are checked independently, so equal lists with different counts, or
        // equal counts with different lists, still make the bodies unequal.
        if (this.bmNum != hdBody.bmNum) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bmList, hdBody.bmList)) {
            return false;
        }
        if (this.isRefund != hdBody.isRefund) {
            return false;
        }
        if (this.isShowNum != hdBody.isShowNum) {
            return false;
        }
        if (this.giveIntegral != hdBody.giveIntegral) {
            return false;
        }
        if (!Intrinsics.areEqual(this.province, hdBody.province)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, hdBody.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.district, hdBody.district)) {
            return false;
        }
        if (this.storeId != hdBody.storeId) {
            return false;
        }
        if (this.fzId != hdBody.fzId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agreement, hdBody.agreement)) {
            return false;
        }
        if (this.status != hdBody.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusText, hdBody.statusText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, hdBody.reason)) {
            return false;
        }
        if (this.displayorder != hdBody.displayorder) {
            return false;
        }
        if (this.rec != hdBody.rec) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, hdBody.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.organizer, hdBody.organizer) || !Intrinsics.areEqual(this.tips, hdBody.tips) || !Intrinsics.areEqual(this.payNote, hdBody.payNote)) {
            return false;
        }
        return true;
    }

    /**
     * Feeds the same forty-six fields that equals compares, so bodies that are equal by equals get
     * the same hash. The running value is passed from call to call in field order, each call also
     * taking the constant 31.
     */
    @Override
    public final int hashCode() {
        // The seed is lid times 31, since Integer.hashCode returns the int itself; for lid 7 the
        // seed is 217 before intro is folded in.
        int hashThroughIntroPlain = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.lid) * 31, 31, this.intro), 31, this.introPlain);
        int hashThroughBlocks = androidx.emoji2.text.w_2.f(this.blocks, hashThroughIntroPlain, 31);
        int hashThroughArea = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.pics, hashThroughBlocks, 31), 31, this.cover), 31, this.video), 31, this.tel), 31, this.address), 31, this.area);
        // lat and lng are the only fields passed to UiHelper.hashDouble, each call taking the
        // running value and 31 in the same shape as the other steps.
        int hashThroughLat = UiHelper.hashDouble(this.lat, hashThroughArea, 31);
        int hashThroughLng = UiHelper.hashDouble(this.lng, hashThroughLat, 31);
        int hashThroughDistanceText = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.distance, hashThroughLng, 31), 31, this.distanceText);
        int hashThroughHdStart = androidx.emoji2.text.w_2.b(this.hdStart, hashThroughDistanceText, 31);
        int hashThroughHdEnd = androidx.emoji2.text.w_2.b(this.hdEnd, hashThroughHdStart, 31);
        int hashThroughBmStart = androidx.emoji2.text.w_2.b(this.bmStart, hashThroughHdEnd, 31);
        int hashThroughBmEndText = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.bmEnd, hashThroughBmStart, 31), 31, this.hdStartText), 31, this.hdEndText), 31, this.bmStartText), 31, this.bmEndText);
        int hashThroughStateText = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.state, hashThroughBmEndText, 31), 31, this.stateText);
        int hashThroughViews = androidx.emoji2.text.w_2.b(this.views, hashThroughStateText, 31);
        int hashThroughFavNum = androidx.emoji2.text.w_2.b(this.favNum, hashThroughViews, 31);
        int hashThroughBmNum = androidx.emoji2.text.w_2.b(this.bmNum, hashThroughFavNum, 31);
        int hashThroughIsShowNum = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.f(this.bmList, hashThroughBmNum, 31), 31, this.isRefund), 31, this.isShowNum);
        int hashThroughDistrict = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.giveIntegral, hashThroughIsShowNum, 31), 31, this.province), 31, this.city), 31, this.district);
        int hashThroughStoreId = androidx.emoji2.text.w_2.b(this.storeId, hashThroughDistrict, 31);
        int hashThroughAgreement = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.fzId, hashThroughStoreId, 31), 31, this.agreement);
        int hashThroughReason = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.status, hashThroughAgreement, 31), 31, this.statusText), 31, this.reason);
        int hashThroughRec = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(this.displayorder, hashThroughReason, 31), 31, this.rec);
        // organizer, tips and payNote are folded in right after rec; url, which sits between rec
        // and organizer in the field list and in equals, is held back for the final step.
        hashThroughRec = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(hashThroughRec, 31, this.organizer), 31, this.tips);
        hashThroughRec = androidx.emoji2.text.w_2.c(hashThroughRec, 31, this.payNote);
        // url's hash is added to the running value with no further multiply by 31, and
        // url.hashCode() is called directly, so url must be non-null whenever hashCode runs; a
        // null url throws NullPointerException here.
        return this.url.hashCode() + hashThroughRec;
    }

    /**
     * Builds HdBody(name=value, ...) covering every field, with lists rendered through their own
     * toString and null strings printed as null. url is written last, after payNote, rather than
     * in its declared place between rec and organizer.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HdBody(lid=");
        sb.append(this.lid);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", introPlain=");
        sb.append(this.introPlain);
        sb.append(", blocks=");
        sb.append(this.blocks);
        sb.append(", pics=");
        sb.append(this.pics);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", video=");
        sb.append(this.video);
        sb.append(", tel=");
        sb.append(this.tel);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(", lat=");
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", distanceText=");
        sb.append(this.distanceText);
        sb.append(", hdStart=");
        sb.append(this.hdStart);
        sb.append(", hdEnd=");
        sb.append(this.hdEnd);
        sb.append(", bmStart=");
        sb.append(this.bmStart);
        sb.append(", bmEnd=");
        sb.append(this.bmEnd);
        sb.append(", hdStartText=");
        sb.append(this.hdStartText);
        sb.append(", hdEndText=");
        sb.append(this.hdEndText);
        sb.append(", bmStartText=");
        sb.append(this.bmStartText);
        sb.append(", bmEndText=");
        sb.append(this.bmEndText);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", stateText=");
        sb.append(this.stateText);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", favNum=");
        sb.append(this.favNum);
        sb.append(", bmNum=");
        sb.append(this.bmNum);
        sb.append(", bmList=");
        sb.append(this.bmList);
        sb.append(", isRefund=");
        sb.append(this.isRefund);
        sb.append(", isShowNum=");
        sb.append(this.isShowNum);
        sb.append(", giveIntegral=");
        sb.append(this.giveIntegral);
        sb.append(", province=");
        sb.append(this.province);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", district=");
        sb.append(this.district);
        sb.append(", storeId=");
        sb.append(this.storeId);
        sb.append(", fzId=");
        sb.append(this.fzId);
        sb.append(", agreement=");
        sb.append(this.agreement);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", displayorder=");
        sb.append(this.displayorder);
        sb.append(", rec=");
        sb.append(this.rec);
        sb.append(", organizer=");
        sb.append(this.organizer);
        sb.append(", tips=");
        sb.append(this.tips);
        sb.append(", payNote=");
        sb.append(this.payNote);
        sb.append(", url=");
        return androidx.emoji2.text.w_2.m(sb, this.url, ")");
    }
}
