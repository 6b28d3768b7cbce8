/*
 * Immutable value holding one goods comment: reviewer name and avatar, text, time, score, sku and
 * picture list, plus an int id. equals, hashCode and toString each cover all eight fields in the
 * same order. Two comments with equal fields therefore compare equal, hash alike and print alike.
 */
package app.ui;

import app.model.UiHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScGoodsComment {
    public final String avatar;
    public final String content;
    public final int id;
    public final String name;
    public final List pics;
    public final int score;
    public final String sku;
    public final String time;

    /**
     * The int i becomes score. No argument is null-checked, but pics must be non-null because
     * hashCode calls pics.hashCode() directly.
     */
    public ScGoodsComment(int id, String name, String avatar, String content, String time, int i, String sku, List list) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.content = content;
        this.time = time;
        this.score = i;
        this.sku = sku;
        this.pics = list;
    }

    @Override
    public final boolean equals(Object obj) {
        // Same-reference shortcut. Otherwise fields are compared in turn, the int id first,
        // returning false at the first mismatch.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScGoodsComment)) {
            return false;
        }
        ScGoodsComment scGoodsComment = (ScGoodsComment) obj;
        if (this.id != scGoodsComment.id) {
            return false;
        }
        // Intrinsics.areEqual is a null-aware equals, so two null names count as equal.
        if (!Intrinsics.areEqual(this.name, scGoodsComment.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, scGoodsComment.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, scGoodsComment.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, scGoodsComment.time)) {
            return false;
        }
        if (this.score != scGoodsComment.score) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sku, scGoodsComment.sku)) {
            return false;
        }
        // The list is compared with its equals, so for standard lists the same pictures in the
        // same order are needed.
        return Intrinsics.areEqual(this.pics, scGoodsComment.pics);
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(id) * 31, passes 31 with each further field to the helpers
        // in the order equals compares them, and adds pics.hashCode() last.
        return this.pics.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.score, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.avatar), 31, this.content), 31, this.time), 31), 31, this.sku);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScGoodsComment(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", sku=");
        sb.append(this.sku);
        sb.append(", pics=");
        // UiHelper.appendListAndString adds the pics list and the closing parenthesis and returns
        // the String that toString gives back.
        return UiHelper.appendListAndString(sb, this.pics, ")");
    }
}
