/*
 * Holds the detail of one store page as 31 final fields: the ShangquanStore, many strings, integer
 * codes, an optional owner, lists of coupons, blocks, related entries, album and intro content,
 * replies and dongtai, counters, a score and an actions map. The constructor rejects null for
 * every reference argument except owner, so later code can call methods on those fields directly.
 * copy$default rebuilds a detail in which only followed, followCount and favorited can take new
 * values. equals, hashCode and toString walk all fields in declaration order, so a new field has
 * to be added to the constructor, copy$default and all three methods.
 */
package app.model;

import androidx.emoji2.text.DataClassHelper;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ShangquanDetail {
    public static final ModelCompanion INSTANCE = new ModelCompanion();
    public final ShangquanStore store;
    public final String gg;
    public final String weixin;
    public final String busRoutes;
    public final String videoUrl;
    public final String vrUrl;
    public final String madv;
    public final String madvurl;
    /**
     * vipEndTime, fzId, isAljsqtg and wmTypeid are plain ints with no enforced range; they compare
     * and hash by exact value.
     */
    public final int vipEndTime;
    public final int fzId;
    public final int isAljsqtg;
    public final int wmTypeid;
    public final String distributionDistance;
    /**
     * owner is the only reference field allowed to be null; hashCode maps a null owner to 0, and
     * toString prints it as null.
     */
    public final ShangquanOwner owner;
    public final int ownerUid;
    /**
     * isOwner and followed are stored flags, independent of owner and ownerUid; nothing here keeps
     * them consistent with each other.
     */
    public final boolean isOwner;
    public final boolean followed;
    /**
     * Lists and the actions map are raw types, so nothing here restricts their element types.
     */
    public final List coupons;
    public final List blocks;
    public final String goodsUrl;
    public final List related;
    public final List album;
    public final List introImgs;
    public final List introTexts;
    /**
     * followCount and replyCount are stored on their own; replyCount is not derived from
     * replies.size().
     */
    public final int followCount;
    public final int replyCount;
    /**
     * score is compared with Double.compare in equals, so NaN equals NaN while 0.0 and -0.0
     * differ.
     */
    public final double score;
    public final boolean favorited;
    public final List replies;
    public final List dongtai;
    public final Map actions;

    /**
     * Every check runs before any field is assigned, so a null argument throws before a detail is
     * built; primitive arguments accept any value, including negative counts.
     */
    public ShangquanDetail(ShangquanStore store, String gg, String weixin, String busRoutes, String videoUrl, String vrUrl, String madv, String madvurl, int vipEndTime, int fzId, int isAljsqtg, int wmTypeid, String distributionDistance, ShangquanOwner owner, int ownerUid, boolean isOwner, boolean followed, List coupons, List blocks, String goodsUrl, List related, List album, List introImgs, List introTexts, int followCount, int replyCount, double score, boolean favorited, List replies, List dongtai, Map actions) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(gg, "gg");
        Intrinsics.checkNotNullParameter(weixin, "weixin");
        Intrinsics.checkNotNullParameter(busRoutes, "busRoutes");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(vrUrl, "vrUrl");
        Intrinsics.checkNotNullParameter(madv, "madv");
        Intrinsics.checkNotNullParameter(madvurl, "madvurl");
        Intrinsics.checkNotNullParameter(distributionDistance, "distributionDistance");
        Intrinsics.checkNotNullParameter(coupons, "coupons");
        Intrinsics.checkNotNullParameter(blocks, "blocks");
        Intrinsics.checkNotNullParameter(goodsUrl, "goodsUrl");
        Intrinsics.checkNotNullParameter(related, "related");
        Intrinsics.checkNotNullParameter(album, "album");
        Intrinsics.checkNotNullParameter(introImgs, "introImgs");
        Intrinsics.checkNotNullParameter(introTexts, "introTexts");
        Intrinsics.checkNotNullParameter(replies, "replies");
        Intrinsics.checkNotNullParameter(dongtai, "dongtai");
        Intrinsics.checkNotNullParameter(actions, "actions");
        // Each argument is stored as given, so the lists and the map are the caller's own objects,
        // and later changes the caller makes to them show through this detail.
        this.store = store;
        this.gg = gg;
        this.weixin = weixin;
        this.busRoutes = busRoutes;
        this.videoUrl = videoUrl;
        this.vrUrl = vrUrl;
        this.madv = madv;
        this.madvurl = madvurl;
        this.vipEndTime = vipEndTime;
        this.fzId = fzId;
        this.isAljsqtg = isAljsqtg;
        this.wmTypeid = wmTypeid;
        this.distributionDistance = distributionDistance;
        this.owner = owner;
        this.ownerUid = ownerUid;
        this.isOwner = isOwner;
        this.followed = followed;
        this.coupons = coupons;
        this.blocks = blocks;
        this.goodsUrl = goodsUrl;
        this.related = related;
        this.album = album;
        this.introImgs = introImgs;
        this.introTexts = introTexts;
        this.followCount = followCount;
        this.replyCount = replyCount;
        this.score = score;
        this.favorited = favorited;
        this.replies = replies;
        this.dongtai = dongtai;
        this.actions = actions;
    }

    // Values whose bit is set in mask are taken from the detail instead of the arguments.
    public static ShangquanDetail copy$default(ShangquanDetail shangquanDetail, boolean followed, int followCount, boolean favorited, int mask) {
        // Bit n of mask matches constructor parameter n, counting from 0: followed is parameter 16
        // (65536 = 1 << 16), followCount is 24 (16777216 = 1 << 24) and favorited is 27 (134217728
        // = 1 << 27); all other fields come from the source unchanged.
        ShangquanStore store = shangquanDetail.store;
        String gg = shangquanDetail.gg;
        String weixin = shangquanDetail.weixin;
        String busRoutes = shangquanDetail.busRoutes;
        String videoUrl = shangquanDetail.videoUrl;
        String vrUrl = shangquanDetail.vrUrl;
        String madv = shangquanDetail.madv;
        String madvurl = shangquanDetail.madvurl;
        int vipEndTime = shangquanDetail.vipEndTime;
        int fzId = shangquanDetail.fzId;
        int isAljsqtg = shangquanDetail.isAljsqtg;
        int wmTypeid = shangquanDetail.wmTypeid;
        String distributionDistance = shangquanDetail.distributionDistance;
        ShangquanOwner owner = shangquanDetail.owner;
        int ownerUid = shangquanDetail.ownerUid;
        boolean isOwner = shangquanDetail.isOwner;
        // Example: mask 134217728 takes followed and followCount from the arguments and keeps
        // favorited, so copy$default(d, true, d.followCount + 1, false, 134217728) yields a
        // followed detail with one more follower whose favorited is untouched.
        boolean newFollowed = (65536 & mask) != 0 ? shangquanDetail.followed : followed;
        List coupons = shangquanDetail.coupons;
        List blocks = shangquanDetail.blocks;
        String goodsUrl = shangquanDetail.goodsUrl;
        List related = shangquanDetail.related;
        List album = shangquanDetail.album;
        List introImgs = shangquanDetail.introImgs;
        List introTexts = shangquanDetail.introTexts;
        int newFollowCount = (mask & 16777216) != 0 ? shangquanDetail.followCount : followCount;
        int replyCount = shangquanDetail.replyCount;
        double score = shangquanDetail.score;
        boolean newFavorited = (134217728 & mask) != 0 ? shangquanDetail.favorited : favorited;
        List replies = shangquanDetail.replies;
        List dongtai = shangquanDetail.dongtai;
        Map actions = shangquanDetail.actions;
        shangquanDetail.getClass();
        // The constructor's null checks run again on the copied values and still skip owner, so a
        // null owner carries over into the copy.
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(gg, "gg");
        Intrinsics.checkNotNullParameter(weixin, "weixin");
        Intrinsics.checkNotNullParameter(busRoutes, "busRoutes");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(vrUrl, "vrUrl");
        Intrinsics.checkNotNullParameter(madv, "madv");
        Intrinsics.checkNotNullParameter(madvurl, "madvurl");
        Intrinsics.checkNotNullParameter(distributionDistance, "distributionDistance");
        Intrinsics.checkNotNullParameter(coupons, "coupons");
        Intrinsics.checkNotNullParameter(blocks, "blocks");
        Intrinsics.checkNotNullParameter(goodsUrl, "goodsUrl");
        Intrinsics.checkNotNullParameter(related, "related");
        Intrinsics.checkNotNullParameter(album, "album");
        Intrinsics.checkNotNullParameter(introImgs, "introImgs");
        Intrinsics.checkNotNullParameter(introTexts, "introTexts");
        Intrinsics.checkNotNullParameter(replies, "replies");
        Intrinsics.checkNotNullParameter(dongtai, "dongtai");
        Intrinsics.checkNotNullParameter(actions, "actions");
        // The lists, the map, store and owner are passed by reference, so the copy shares them
        // with the source detail.
        return new ShangquanDetail(store, gg, weixin, busRoutes, videoUrl, vrUrl, madv, madvurl, vipEndTime, fzId, isAljsqtg, wmTypeid, distributionDistance, owner, ownerUid, isOwner, newFollowed, coupons, blocks, goodsUrl, related, album, introImgs, introTexts, newFollowCount, replyCount, score, newFavorited, replies, dongtai, actions);
    }

    /**
     * Compares the 31 fields in declaration order and returns false on the first mismatch;
     * references use Intrinsics.areEqual, which treats two nulls as equal, so two details that
     * both lack an owner can still be equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShangquanDetail)) {
            return false;
        }
        ShangquanDetail shangquanDetail = (ShangquanDetail) obj;
        if (!Intrinsics.areEqual(this.store, shangquanDetail.store)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gg, shangquanDetail.gg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weixin, shangquanDetail.weixin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.busRoutes, shangquanDetail.busRoutes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUrl, shangquanDetail.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vrUrl, shangquanDetail.vrUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.madv, shangquanDetail.madv)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.madvurl, shangquanDetail.madvurl)) {
            return false;
        }
        if (this.vipEndTime != shangquanDetail.vipEndTime) {
            return false;
        }
        if (this.fzId != shangquanDetail.fzId) {
            return false;
        }
        if (this.isAljsqtg != shangquanDetail.isAljsqtg) {
            return false;
        }
        if (this.wmTypeid != shangquanDetail.wmTypeid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distributionDistance, shangquanDetail.distributionDistance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, shangquanDetail.owner)) {
            return false;
        }
        if (this.ownerUid != shangquanDetail.ownerUid) {
            return false;
        }
        if (this.isOwner != shangquanDetail.isOwner) {
            return false;
        }
        if (this.followed != shangquanDetail.followed) {
            return false;
        }
        // Lists are compared with List.equals, element by element in order, so a reordered coupon
        // list makes two details unequal.
        if (!Intrinsics.areEqual(this.coupons, shangquanDetail.coupons)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blocks, shangquanDetail.blocks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goodsUrl, shangquanDetail.goodsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.related, shangquanDetail.related)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.album, shangquanDetail.album)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.introImgs, shangquanDetail.introImgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.introTexts, shangquanDetail.introTexts)) {
            return false;
        }
        if (this.followCount != shangquanDetail.followCount) {
            return false;
        }
        if (this.replyCount != shangquanDetail.replyCount) {
            return false;
        }
        if (Double.compare(this.score, shangquanDetail.score) != 0) {
            return false;
        }
        if (this.favorited != shangquanDetail.favorited) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replies, shangquanDetail.replies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dongtai, shangquanDetail.dongtai)) {
            return false;
        }
        // actions is compared with Map.equals, so entry order does not matter; only the same keys
        // mapping to equal values count.
        if (!Intrinsics.areEqual(this.actions, shangquanDetail.actions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // store.hashCode() is called directly, which depends on the constructor's check that store
        // is non-null.
        int result = DataClassHelper.hashString(DataClassHelper.hashString(DataClassHelper.hashString(DataClassHelper.hashString(DataClassHelper.hashString(DataClassHelper.hashString(DataClassHelper.hashString(this.store.hashCode() * 31, 31, this.gg), 31, this.weixin), 31, this.busRoutes), 31, this.videoUrl), 31, this.vrUrl), 31, this.madv), 31, this.madvurl);
        result = DataClassHelper.hashInt(this.vipEndTime, result, 31);
        result = DataClassHelper.hashInt(this.fzId, result, 31);
        result = DataClassHelper.hashInt(this.isAljsqtg, result, 31);
        result = DataClassHelper.hashString(DataClassHelper.hashInt(this.wmTypeid, result, 31), 31, this.distributionDistance);
        ShangquanOwner shangquanOwner = this.owner;
        // owner is the one field hashed inline: a null owner contributes 0, and the sum is then
        // multiplied by 31, so a running result of 10 with a null owner becomes 310 before
        // ownerUid is folded in.
        result = (result + (shangquanOwner == null ? 0 : shangquanOwner.hashCode())) * 31;
        // followed, followCount and favorited all feed the hash, so a copy that changes any of
        // them usually hashes differently from its source.
        result = DataClassHelper.hashBoolean(DataClassHelper.hashBoolean(DataClassHelper.hashInt(this.ownerUid, result, 31), 31, this.isOwner), 31, this.followed);
        result = DataClassHelper.hashList(this.coupons, result, 31);
        result = DataClassHelper.hashString(DataClassHelper.hashList(this.blocks, result, 31), 31, this.goodsUrl);
        result = DataClassHelper.hashList(this.related, result, 31);
        result = DataClassHelper.hashList(this.album, result, 31);
        result = DataClassHelper.hashList(this.introImgs, result, 31);
        result = DataClassHelper.hashList(this.introTexts, result, 31);
        result = DataClassHelper.hashInt(this.followCount, result, 31);
        result = DataClassHelper.hashInt(this.replyCount, result, 31);
        // score goes through UiHelper.hashDouble between replyCount and favorited, which keeps the
        // declaration order.
        result = DataClassHelper.hashBoolean(UiHelper.hashDouble(this.score, result, 31), 31, this.favorited);
        result = DataClassHelper.hashList(this.replies, result, 31);
        result = DataClassHelper.hashList(this.dongtai, result, 31);
        // actions.hashCode() is added last without a further multiply; actions cannot be null
        // because the constructor checks it.
        return this.actions.hashCode() + result;
    }

    /**
     * Unlike the smaller models, this method appends the closing parenthesis itself and returns
     * sb.toString(); the lists and the map print through their own toString, so a large album or
     * replies list makes the string long.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShangquanDetail(store=");
        sb.append(this.store);
        sb.append(", gg=");
        sb.append(this.gg);
        sb.append(", weixin=");
        sb.append(this.weixin);
        sb.append(", busRoutes=");
        sb.append(this.busRoutes);
        sb.append(", videoUrl=");
        sb.append(this.videoUrl);
        sb.append(", vrUrl=");
        sb.append(this.vrUrl);
        sb.append(", madv=");
        sb.append(this.madv);
        sb.append(", madvurl=");
        sb.append(this.madvurl);
        sb.append(", vipEndTime=");
        sb.append(this.vipEndTime);
        sb.append(", fzId=");
        sb.append(this.fzId);
        sb.append(", isAljsqtg=");
        sb.append(this.isAljsqtg);
        sb.append(", wmTypeid=");
        sb.append(this.wmTypeid);
        sb.append(", distributionDistance=");
        sb.append(this.distributionDistance);
        sb.append(", owner=");
        // A null owner is appended as the text null, which StringBuilder.append writes for a null
        // reference.
        sb.append(this.owner);
        sb.append(", ownerUid=");
        sb.append(this.ownerUid);
        sb.append(", isOwner=");
        sb.append(this.isOwner);
        sb.append(", followed=");
        sb.append(this.followed);
        sb.append(", coupons=");
        sb.append(this.coupons);
        sb.append(", blocks=");
        sb.append(this.blocks);
        sb.append(", goodsUrl=");
        sb.append(this.goodsUrl);
        sb.append(", related=");
        sb.append(this.related);
        sb.append(", album=");
        sb.append(this.album);
        sb.append(", introImgs=");
        sb.append(this.introImgs);
        sb.append(", introTexts=");
        sb.append(this.introTexts);
        sb.append(", followCount=");
        sb.append(this.followCount);
        sb.append(", replyCount=");
        sb.append(this.replyCount);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", favorited=");
        sb.append(this.favorited);
        sb.append(", replies=");
        sb.append(this.replies);
        sb.append(", dongtai=");
        sb.append(this.dongtai);
        sb.append(", actions=");
        sb.append(this.actions);
        sb.append(")");
        return sb.toString();
    }
}
