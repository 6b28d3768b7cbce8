/*
 * Wraps one WxqItem with a uid and username, an int status and its text, expired, canEdit and
 * canDel flags, and a full intro string. getId reads the id from the wrapped item, and equals,
 * hashCode and toString cover all nine fields in order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

// 我的圈子列表项：item + action flags
public final class WxqMineItem {
    /**
     * No argument is null-checked; item and introFull are hashed directly, so both must be
     * non-null for hashCode, and item must be non-null for getId.
     */
    public WxqMineItem(WxqItem item, int uid, String username,
                       int status, String statusText,
                       boolean expired, boolean canEdit, boolean canDel,
                       String introFull) {
        this.item = item; this.uid = uid; this.username = username;
        this.status = status; this.statusText = statusText; this.expired = expired;
        this.canEdit = canEdit; this.canDel = canDel; this.introFull = introFull;
    }

    /**
     * The wrapped item's own equals and hashCode decide part of this object's equality, so two
     * entries with equal items and equal flags are equal even when they are different objects.
     */
    public final WxqItem item;
    public final int uid;
    public final String username;
    public final int status;
    public final String statusText;
    public final boolean expired;
    public final boolean canEdit;
    public final boolean canDel;
    public final String introFull;   // 完整简介

    /* The group's id, which the manage list matches entries by. */
    public int getId() {
        // Reads item.id on every call rather than storing it; a null item throws
        // NullPointerException here.
        return item.id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WxqMineItem)) {
            return false;
        }
        WxqMineItem other = (WxqMineItem) o;
        if (!Intrinsics.areEqual(item, other.item)) {
            return false;
        }
        if (uid != other.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(username, other.username)) {
            return false;
        }
        // status and statusText are compared separately, so the same status number with a
        // different text makes two entries unequal.
        if (status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual(statusText, other.statusText)) {
            return false;
        }
        if (expired != other.expired) {
            return false;
        }
        if (canEdit != other.canEdit) {
            return false;
        }
        if (canDel != other.canDel) {
            return false;
        }
        if (!Intrinsics.areEqual(introFull, other.introFull)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = item.hashCode() * 31;
        int hash = w_2.c(w_2.b(uid, result, 31), 31, username);
        int hash1 = w_2.d(w_2.d(w_2.d(w_2.c(w_2.b(status, hash, 31), 31, statusText), 31, expired), 31, canEdit),
                31, canDel);
        return introFull.hashCode() + hash1;
    }

    @Override
    public final String toString() {
        return w_2.m(new StringBuilder("WxqMineItem(item=").append(item).append(", uid=").append(uid)
                .append(", username=").append(username).append(", status=").append(status).append(", statusText=")
                .append(statusText).append(", expired=").append(expired).append(", canEdit=").append(canEdit)
                .append(", canDel=").append(canDel).append(", introFull="), introFull, ")");
    }
}
