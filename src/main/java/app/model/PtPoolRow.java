/*
 * Holds one row as 38 public final fields set by a single constructor, with value-style equals,
 * hashCode and toString over all of them. Nothing is checked on the way in, so any field may be
 * null. hashCode, though, dereferences orderId and actions directly. A row that will be hashed,
 * for example as a map key, therefore needs both of those non-null.
 */
package app.model;

import java.util.List;
import util.Checks;

public final class PtPoolRow {
    /**
     * Every field is written once by the constructor and never changed here, so the row's content
     * is fixed except for the contents of the actions list.
     */
    public final String orderId;
    public final int id;
    public final int status;
    public final int wmStatus;
    public final String statusText;
    public final int uid;
    public final String username;
    /**
     * fare and fareText are stored and compared separately. Two rows with the same number but
     * different text are unequal.
     */
    public final double fare;
    public final String fareText;
    public final double csFare;
    public final String csFareText;
    public final int deadline;
    public final String orderTime;
    public final String confirmTime;
    public final String content;
    public final String pic;
    public final String typeText;
    public final String modType;
    public final String modLabel;
    public final String gmType;
    public final String gmAddress;
    public final String jdAddress;
    public final String gmName;
    public final String gmTel;
    public final String shName;
    public final String shTel;
    public final String distance1;
    public final String distance2;
    public final String psTime;
    public final String psTimeLabel;
    public final int fwTime;
    public final String fwType;
    public final String receiveTime;
    public final String pickUpTime;
    public final String timeOfService;
    public final int chaoshiStatus;
    public final String earnText;
    /**
     * Raw List stored as given; toString prints it through UiHelper.appendListAndString.
     */
    public final List actions;

    /**
     * Stores every argument without checks or conversion. The actions list is kept by reference,
     * so changes the caller makes to it later show up in this row's equals and hashCode.
     */
    public PtPoolRow(String orderId, int id, int status, int wmStatus, String statusText, int uid, String username, double fare, String fareText, double csFare, String csFareText, int deadline, String orderTime, String confirmTime, String content, String pic, String typeText, String modType, String modLabel, String gmType, String gmAddress, String jdAddress, String gmName, String gmTel, String shName, String shTel, String distance1, String distance2, String psTime, String psTimeLabel, int fwTime, String fwType, String receiveTime, String pickUpTime, String timeOfService, int chaoshiStatus, String earnText, List actions) {
        this.orderId = orderId;
        this.id = id;
        this.status = status;
        this.wmStatus = wmStatus;
        this.statusText = statusText;
        this.uid = uid;
        this.username = username;
        this.fare = fare;
        this.fareText = fareText;
        this.csFare = csFare;
        this.csFareText = csFareText;
        this.deadline = deadline;
        this.orderTime = orderTime;
        this.confirmTime = confirmTime;
        this.content = content;
        this.pic = pic;
        this.typeText = typeText;
        this.modType = modType;
        this.modLabel = modLabel;
        this.gmType = gmType;
        this.gmAddress = gmAddress;
        this.jdAddress = jdAddress;
        this.gmName = gmName;
        this.gmTel = gmTel;
        this.shName = shName;
        this.shTel = shTel;
        this.distance1 = distance1;
        this.distance2 = distance2;
        this.psTime = psTime;
        this.psTimeLabel = psTimeLabel;
        this.fwTime = fwTime;
        this.fwType = fwType;
        this.receiveTime = receiveTime;
        this.pickUpTime = pickUpTime;
        this.timeOfService = timeOfService;
        this.chaoshiStatus = chaoshiStatus;
        this.earnText = earnText;
        this.actions = actions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PtPoolRow)) {
            return false;
        }
        PtPoolRow ptPoolRow = (PtPoolRow) obj;
        // The two doubles are compared with Double.compare rather than ==. As a result NaN matches
        // NaN, while 0.0 and -0.0 do not match. For example, fares of 0.0 and -0.0 make the rows
        // unequal even though 0.0 == -0.0 is true. Every other primitive uses ==.
        return Checks.areEqual(this.orderId, ptPoolRow.orderId) && this.id == ptPoolRow.id && this.status == ptPoolRow.status && this.wmStatus == ptPoolRow.wmStatus && Checks.areEqual(this.statusText, ptPoolRow.statusText) && this.uid == ptPoolRow.uid && Checks.areEqual(this.username, ptPoolRow.username) && Double.compare(this.fare, ptPoolRow.fare) == 0 && Checks.areEqual(this.fareText, ptPoolRow.fareText) && Double.compare(this.csFare, ptPoolRow.csFare) == 0 && Checks.areEqual(this.csFareText, ptPoolRow.csFareText) && this.deadline == ptPoolRow.deadline && Checks.areEqual(this.orderTime, ptPoolRow.orderTime) && Checks.areEqual(this.confirmTime, ptPoolRow.confirmTime) && Checks.areEqual(this.content, ptPoolRow.content) && Checks.areEqual(this.pic, ptPoolRow.pic) && Checks.areEqual(this.typeText, ptPoolRow.typeText) && Checks.areEqual(this.modType, ptPoolRow.modType) && Checks.areEqual(this.modLabel, ptPoolRow.modLabel) && Checks.areEqual(this.gmType, ptPoolRow.gmType) && Checks.areEqual(this.gmAddress, ptPoolRow.gmAddress) && Checks.areEqual(this.jdAddress, ptPoolRow.jdAddress) && Checks.areEqual(this.gmName, ptPoolRow.gmName) && Checks.areEqual(this.gmTel, ptPoolRow.gmTel) && Checks.areEqual(this.shName, ptPoolRow.shName) && Checks.areEqual(this.shTel, ptPoolRow.shTel) && Checks.areEqual(this.distance1, ptPoolRow.distance1) && Checks.areEqual(this.distance2, ptPoolRow.distance2) && Checks.areEqual(this.psTime, ptPoolRow.psTime) && Checks.areEqual(this.psTimeLabel, ptPoolRow.psTimeLabel) && this.fwTime == ptPoolRow.fwTime && Checks.areEqual(this.fwType, ptPoolRow.fwType) && Checks.areEqual(this.receiveTime, ptPoolRow.receiveTime) && Checks.areEqual(this.pickUpTime, ptPoolRow.pickUpTime) && Checks.areEqual(this.timeOfService, ptPoolRow.timeOfService) && this.chaoshiStatus == ptPoolRow.chaoshiStatus && Checks.areEqual(this.earnText, ptPoolRow.earnText) && Checks.areEqual(this.actions, ptPoolRow.actions);
    }

    @Override
    public final int hashCode() {
        // Starts from orderId's hash times 31, which throws a NullPointerException when orderId is
        // null. An orderId of "a" (hash 97) gives a starting value of 3007.
        int result = this.orderId.hashCode() * 31;
        result = androidx.emoji2.text.w_2.b(this.id, result, 31);
        result = androidx.emoji2.text.w_2.b(this.status, result, 31);
        result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.wmStatus, result, 31), 31, this.statusText);
        result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.uid, result, 31), 31, this.username);
        // fare and csFare are hashed through UiHelper.hashDouble. That result has to agree with
        // the Double.compare test in equals, so that rows that are equal also hash equal.
        result = androidx.emoji2.text.w_2.c(UiHelper.hashDouble(this.fare, result, 31), 31, this.fareText);
        result = androidx.emoji2.text.w_2.c(UiHelper.hashDouble(this.csFare, result, 31), 31, this.csFareText);
        result = androidx.emoji2.text.w_2.b(this.deadline, result, 31);
        result = androidx.emoji2.text.w_2.c(result, 31, this.orderTime);
        result = androidx.emoji2.text.w_2.c(result, 31, this.confirmTime);
        result = androidx.emoji2.text.w_2.c(result, 31, this.content);
        result = androidx.emoji2.text.w_2.c(result, 31, this.pic);
        result = androidx.emoji2.text.w_2.c(result, 31, this.typeText);
        result = androidx.emoji2.text.w_2.c(result, 31, this.modType);
        result = androidx.emoji2.text.w_2.c(result, 31, this.modLabel);
        result = androidx.emoji2.text.w_2.c(result, 31, this.gmType);
        result = androidx.emoji2.text.w_2.c(result, 31, this.gmAddress);
        result = androidx.emoji2.text.w_2.c(result, 31, this.jdAddress);
        result = androidx.emoji2.text.w_2.c(result, 31, this.gmName);
        result = androidx.emoji2.text.w_2.c(result, 31, this.gmTel);
        result = androidx.emoji2.text.w_2.c(result, 31, this.shName);
        result = androidx.emoji2.text.w_2.c(result, 31, this.shTel);
        result = androidx.emoji2.text.w_2.c(result, 31, this.distance1);
        result = androidx.emoji2.text.w_2.c(result, 31, this.distance2);
        result = androidx.emoji2.text.w_2.c(result, 31, this.psTime);
        result = androidx.emoji2.text.w_2.c(result, 31, this.psTimeLabel);
        // fwTime is an int mixed in at its declared position, between psTimeLabel and fwType.
        // Moving a step changes every hash that follows it.
        result = androidx.emoji2.text.w_2.b(this.fwTime, result, 31);
        result = androidx.emoji2.text.w_2.c(result, 31, this.fwType);
        result = androidx.emoji2.text.w_2.c(result, 31, this.receiveTime);
        result = androidx.emoji2.text.w_2.c(result, 31, this.pickUpTime);
        result = androidx.emoji2.text.w_2.c(result, 31, this.timeOfService);
        result = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.chaoshiStatus, result, 31), 31, this.earnText);
        // actions is added last without the multiply by 31, and its hashCode is called directly. A
        // null actions list therefore fails here.
        return this.actions.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The first label reads "orderid" in lower case, while every later label matches its field
        // name exactly. Anything that parses this text must use that spelling.
        StringBuilder sb = new StringBuilder("PtPoolRow(orderid=");
        sb.append(this.orderId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", wmStatus=");
        sb.append(this.wmStatus);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", fare=");
        // StringBuilder.append(double) prints the number in Java's default form, so a fare of 3
        // appears as 3.0 and 12.5 as 12.5.
        sb.append(this.fare);
        sb.append(", fareText=");
        sb.append(this.fareText);
        sb.append(", csFare=");
        sb.append(this.csFare);
        sb.append(", csFareText=");
        sb.append(this.csFareText);
        sb.append(", deadline=");
        sb.append(this.deadline);
        sb.append(", orderTime=");
        sb.append(this.orderTime);
        sb.append(", confirmTime=");
        sb.append(this.confirmTime);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", pic=");
        sb.append(this.pic);
        sb.append(", typeText=");
        sb.append(this.typeText);
        sb.append(", modType=");
        sb.append(this.modType);
        sb.append(", modLabel=");
        sb.append(this.modLabel);
        sb.append(", gmType=");
        sb.append(this.gmType);
        sb.append(", gmAddress=");
        sb.append(this.gmAddress);
        sb.append(", jdAddress=");
        sb.append(this.jdAddress);
        sb.append(", gmName=");
        sb.append(this.gmName);
        sb.append(", gmTel=");
        sb.append(this.gmTel);
        sb.append(", shName=");
        sb.append(this.shName);
        sb.append(", shTel=");
        sb.append(this.shTel);
        sb.append(", distance1=");
        sb.append(this.distance1);
        sb.append(", distance2=");
        sb.append(this.distance2);
        sb.append(", psTime=");
        sb.append(this.psTime);
        sb.append(", psTimeLabel=");
        sb.append(this.psTimeLabel);
        sb.append(", fwTime=");
        sb.append(this.fwTime);
        sb.append(", fwType=");
        sb.append(this.fwType);
        sb.append(", receiveTime=");
        sb.append(this.receiveTime);
        sb.append(", pickUpTime=");
        sb.append(this.pickUpTime);
        sb.append(", timeOfService=");
        sb.append(this.timeOfService);
        sb.append(", chaoshiStatus=");
        sb.append(this.chaoshiStatus);
        sb.append(", earnText=");
        sb.append(this.earnText);
        sb.append(", actions=");
        // The builder, the actions list and the closing ")" go to UiHelper.appendListAndString,
        // and its result is returned as the whole string.
        return UiHelper.appendListAndString(sb, this.actions, ")");
    }
}
