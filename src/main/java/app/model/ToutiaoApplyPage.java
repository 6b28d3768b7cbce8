/*
 * Holds an immutable apply page of 16 fields: an open flag, the ints id and status, and the text
 * fields msg, title, tips, fullName, tel, name, content, logo, statusText, reason, button, success
 * and color. getSuccessText and getSubmitText return success and button, while equals, hashCode
 * and toString cover all 16 fields in declaration order.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ToutiaoApplyPage {
    /**
     * Companion is a single shared ModelCompanion instance, created when the class loads.
     */
    public static final ModelCompanion Companion = new ModelCompanion();
    public final boolean open;
    public final String msg;
    public final String title;
    public final String tips;
    public final int id;
    public final String fullName;
    public final String tel;
    public final String name;
    public final String content;
    public final String logo;
    public final int status;
    public final String statusText;
    public final String reason;
    public final String button;
    public final String success;
    public final String color;

    /* The apply form reads the success message and the submit button label under these names. */
    public String getSuccessText() {
        return success;
    }

    public String getSubmitText() {
        return button;
    }

    /**
     * Arguments map to fields one to one in declaration order, with no null checks.
     */
    public ToutiaoApplyPage(boolean open, String msg, String title, String tips, int id, String fullName, String tel, String name, String content, String logo, int status, String statusText, String reason, String button, String success, String color) {
        this.open = open;
        this.msg = msg;
        this.title = title;
        this.tips = tips;
        this.id = id;
        this.fullName = fullName;
        this.tel = tel;
        this.name = name;
        this.content = content;
        this.logo = logo;
        this.status = status;
        this.statusText = statusText;
        this.reason = reason;
        this.button = button;
        this.success = success;
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToutiaoApplyPage)) {
            return false;
        }
        ToutiaoApplyPage that = (ToutiaoApplyPage) other;
        // open and the two ints are compared with !=, and every text field with
        // Intrinsics.areEqual, which accepts null on either side.
        if (this.open != that.open) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, that.msg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tips, that.tips)) {
            return false;
        }
        if (this.id != that.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullName, that.fullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tel, that.tel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, that.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, that.logo)) {
            return false;
        }
        if (this.status != that.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusText, that.statusText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, that.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.button, that.button)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.success, that.success)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, that.color)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so an open page seeds 1231 × 31
        // = 38161 before msg, title and tips are folded in with 31 each.
        int hashTips = w_2.c(w_2.c(w_2.c(Boolean.hashCode(this.open) * 31, 31, this.msg), 31, this.title), 31, this.tips);
        // id is folded in after tips, followed by fullName, tel, name, content and logo.
        int hashLogo = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.id, hashTips, 31), 31, this.fullName), 31, this.tel), 31, this.name), 31, this.content), 31, this.logo);
        // status and then statusText, reason, button and success continue the chain.
        int hashSuccess = w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.status, hashLogo, 31), 31, this.statusText), 31, this.reason), 31, this.button), 31, this.success);
        // color.hashCode() is called directly, so color must be non-null for hashing; it is added
        // last without a further multiply.
        return this.color.hashCode() + hashSuccess;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, so the success and button values appear under
        // those names and not under the getter names.
        StringBuilder builder = new StringBuilder();
        builder.append("ToutiaoApplyPage(");
        builder.append("open=");
        builder.append(this.open);
        builder.append(", ");
        builder.append("msg=");
        builder.append(this.msg);
        builder.append(", ");
        builder.append("title=");
        builder.append(this.title);
        builder.append(", ");
        builder.append("tips=");
        builder.append(this.tips);
        builder.append(", ");
        builder.append("id=");
        builder.append(this.id);
        builder.append(", ");
        builder.append("fullName=");
        builder.append(this.fullName);
        builder.append(", ");
        builder.append("tel=");
        builder.append(this.tel);
        builder.append(", ");
        builder.append("name=");
        builder.append(this.name);
        builder.append(", ");
        builder.append("content=");
        builder.append(this.content);
        builder.append(", ");
        builder.append("logo=");
        builder.append(this.logo);
        builder.append(", ");
        builder.append("status=");
        builder.append(this.status);
        builder.append(", ");
        builder.append("statusText=");
        builder.append(this.statusText);
        builder.append(", ");
        builder.append("reason=");
        builder.append(this.reason);
        builder.append(", ");
        builder.append("button=");
        builder.append(this.button);
        builder.append(", ");
        builder.append("success=");
        builder.append(this.success);
        builder.append(", ");
        builder.append("color=");
        builder.append(this.color);
        builder.append(")");
        return builder.toString();
    }
}
