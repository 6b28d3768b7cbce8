/*
 * Immutable value holder for one order card: its ids and owner, status values and texts, module
 * and type labels, content and picture, three price strings, delivery and service time fields, two
 * sets of address, name and phone fields, timestamps, rider data and a list of actions. getId and
 * getTitle expose the item id as text and the module label. equals, hashCode and toString each
 * cover all thirty-seven fields in constructor order. There is no copy method, so changing any
 * value means building a new instance through the constructor.
 */
package app.model;

import java.util.List;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class PtCard {
    /**
     * Price and time values such as price, fare, dsPrice, addtime and updatetime are held as
     * strings, so equals compares their text: "1.0" and "1.00" count as different.
     */
    public final String orderid;
    public final String psTimeLabel;
    public final String gmType;
    public final String fare;
    public final String price;
    public final String receivingTime;
    public final int qsUid;
    public final String modLabel;
    public final String content;
    /**
     * itemId is the int id used by getId; orderid is a separate string, and equals checks both.
     */
    public final int itemId;
    public final String updatetime;
    public final String dsPrice;
    public final String username;
    public final int type;
    public final String shTel;
    public final String addtime;
    public final int uid;
    public final String pickUpTime;
    public final String fwType;
    public final int fwTime;
    public final String shName;
    /**
     * status and state are two distinct ints, each compared on its own.
     */
    public final int status;
    public final String shAddr;
    public final int state;
    public final String pic;
    public final String statusText;
    public final boolean canCall;
    public final String modType;
    public final String gmTel;
    public final String rider;
    public final String typeText;
    public final String gmAddr;
    public final String psTime;
    public final String gmName;
    /**
     * actions is a raw List; hashCode calls actions.hashCode() directly, so it must be non-null
     * before hashing, while equals accepts null on both sides.
     */
    public final List actions;
    public final String timeOfService;
    public final String riderCall;

    /** The order id as text, under the name ActionLambda reads. */
    public final String getId() {
        // Example: itemId 42 gives "42", and a negative id keeps its sign, so -7 gives "-7".
        return String.valueOf(this.itemId);
    }

    /**
     * Stores all thirty-seven arguments as given, with no checks or conversion.
     */
    public PtCard(int itemId, String orderid, int uid, String username, int status, int state, String statusText, String modType, String modLabel, String gmType, String content, String pic, int type, String typeText, String price, String fare, String dsPrice, String psTime, String psTimeLabel, int fwTime, String fwType, String gmAddr, String gmName, String gmTel, String shAddr, String shName, String shTel, String addtime, String updatetime, int qsUid, String rider, boolean canCall, String riderCall, String receivingTime, String pickUpTime, String timeOfService, List actions) {
        this.itemId = itemId;
        this.orderid = orderid;
        this.uid = uid;
        this.username = username;
        this.status = status;
        this.state = state;
        this.statusText = statusText;
        this.modType = modType;
        this.modLabel = modLabel;
        this.gmType = gmType;
        this.content = content;
        this.pic = pic;
        this.type = type;
        this.typeText = typeText;
        this.price = price;
        this.fare = fare;
        this.dsPrice = dsPrice;
        this.psTime = psTime;
        this.psTimeLabel = psTimeLabel;
        this.fwTime = fwTime;
        this.fwType = fwType;
        this.gmAddr = gmAddr;
        this.gmName = gmName;
        this.gmTel = gmTel;
        this.shAddr = shAddr;
        this.shName = shName;
        this.shTel = shTel;
        this.addtime = addtime;
        this.updatetime = updatetime;
        this.qsUid = qsUid;
        this.rider = rider;
        this.canCall = canCall;
        this.riderCall = riderCall;
        this.receivingTime = receivingTime;
        this.pickUpTime = pickUpTime;
        this.timeOfService = timeOfService;
        this.actions = actions;
    }

    /** The order's module title (mod_label). */
    public String getTitle() { return modLabel; }

    /**
     * Checks run in constructor order and stop at the first difference. The int fields and canCall
     * are compared with !=, and every reference field goes through Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PtCard)) {
            return false;
        } else {
            PtCard card = (PtCard) other;
            // itemId is checked first, so cards with different ids are rejected before any string
            // is compared.
            if (this.itemId != card.itemId) {
                return false;
            } else if (!Intrinsics.areEqual(this.orderid, card.orderid)) {
                return false;
            } else if (this.uid != card.uid) {
                return false;
            } else if (!Intrinsics.areEqual(this.username, card.username)) {
                return false;
            } else if (this.status != card.status) {
                return false;
            } else if (this.state != card.state) {
                return false;
            } else if (!Intrinsics.areEqual(this.statusText, card.statusText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.modType, card.modType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.modLabel, card.modLabel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gmType, card.gmType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, card.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pic, card.pic)) {
                return false;
            } else if (this.type != card.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.typeText, card.typeText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, card.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fare, card.fare)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dsPrice, card.dsPrice)) {
                return false;
            } else if (!Intrinsics.areEqual(this.psTime, card.psTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.psTimeLabel, card.psTimeLabel)) {
                return false;
            } else if (this.fwTime != card.fwTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.fwType, card.fwType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gmAddr, card.gmAddr)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gmName, card.gmName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gmTel, card.gmTel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shAddr, card.shAddr)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shName, card.shName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shTel, card.shTel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.addtime, card.addtime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updatetime, card.updatetime)) {
                return false;
            } else if (this.qsUid != card.qsUid) {
                return false;
            } else if (!Intrinsics.areEqual(this.rider, card.rider)) {
                // canCall is the only boolean in the chain and is compared with != like the ints.
                return false;
            } else if (this.canCall != card.canCall) {
                return false;
            } else if (!Intrinsics.areEqual(this.riderCall, card.riderCall)) {
                return false;
            } else if (!Intrinsics.areEqual(this.receivingTime, card.receivingTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pickUpTime, card.pickUpTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.timeOfService, card.timeOfService)) {
                return false;
            } else {
                // actions is compared last, through the list's own equals, reached only when the
                // other thirty-six fields match.
                return Intrinsics.areEqual(this.actions, card.actions);
            }
        }
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so itemId 5 starts the total at 5 * 31 = 155
        // before orderid is folded in by a w_2 call given 31.
        int hash = w_2.c(Integer.hashCode(this.itemId) * 31, 31, this.orderid);
        hash = w_2.c(w_2.b(this.uid, hash, 31), 31, this.username);
        hash = w_2.b(this.status, hash, 31);
        // Each int field (state here, then type, fwTime and qsUid below) opens its own chain
        // through w_2.b, and the strings after it follow in constructor order; the innermost call
        // runs first.
        hash = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.state,
                hash, 31), 31, this.statusText), 31, this.modType), 31, this.modLabel), 31, this.gmType), 31, this.content), 31, this.pic);
        hash = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.type,
                hash, 31), 31, this.typeText), 31, this.price), 31, this.fare), 31, this.dsPrice), 31, this.psTime), 31, this.psTimeLabel);
        hash = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.fwTime,
                hash, 31), 31, this.fwType), 31, this.gmAddr), 31, this.gmName), 31, this.gmTel), 31, this.shAddr), 31, this.shName), 31, this.shTel), 31, this.addtime), 31, this.updatetime);
        // canCall is the one field passed to w_2.d; every string in this chain goes through w_2.c.
        hash = w_2.c(w_2.c(w_2.c(w_2.c(w_2.d(w_2.c(w_2.b(this.qsUid,
                hash, 31), 31, this.rider), 31, this.canCall), 31, this.riderCall), 31, this.receivingTime), 31, this.pickUpTime), 31, this.timeOfService);
        // actions is added last, with no multiply after it.
        return this.actions.hashCode() + hash;
    }

    public String toString() {
        // itemId is printed under the label id, matching getId rather than the field name; every
        // other field prints under its own name.
        return "PtCard(id=" + this.itemId + ", orderid=" + this.orderid + ", uid=" + this.uid + ", username=" + this.username + ", status=" + this.status + ", state=" + this.state + ", statusText=" + this.statusText + ", modType=" + this.modType + ", modLabel=" + this.modLabel + ", gmType=" + this.gmType + ", content=" + this.content + ", pic=" + this.pic + ", type=" + this.type + ", typeText=" + this.typeText + ", price=" + this.price + ", fare=" + this.fare + ", dsPrice=" + this.dsPrice + ", psTime=" + this.psTime + ", psTimeLabel=" + this.psTimeLabel + ", fwTime=" + this.fwTime + ", fwType=" + this.fwType + ", gmAddr=" + this.gmAddr + ", gmName=" + this.gmName + ", gmTel=" + this.gmTel + ", shAddr=" + this.shAddr + ", shName=" + this.shName + ", shTel=" + this.shTel + ", addtime=" + this.addtime + ", updatetime=" + this.updatetime + ", qsUid=" + this.qsUid + ", rider=" + this.rider + ", canCall=" + this.canCall + ", riderCall=" + this.riderCall + ", receivingTime=" + this.receivingTime + ", pickUpTime=" + this.pickUpTime + ", timeOfService=" + this.timeOfService + ", actions=" + this.actions + ")";
    }
}
