/*
 * Holds one user-center snapshot as 26 final fields covering an on flag and color, a GdState, the
 * user's identity and referee, rank data, two scale strings, a GdExpire, a Money, three counts,
 * invite data, help and tips text, a GdPoster and a web URL. Three accessors return username,
 * referee and rankTitle under other names. equals compares primitives with == and references with
 * areEqual. hashCode calls hashCode directly on state, expire, money, poster and webUrl, so those
 * five must be non-null before an instance is hashed.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class GdCenter {
    /**
     * A PageParser separate from DjMine's, created once when GdCenter is initialized and shared by
     * all users of GdCenter.FACTORY.
     */
    public static final PageParser FACTORY = new PageParser();
    public final int cashlogCount;
    public final String color;
    public final String copyTip;
    public final String firstScale;
    public final String help;
    public final String inviteCode;
    public final String inviteTip;
    public final String inviteUrl;
    public final GdExpire expire;
    public final Money money;
    public final boolean on;
    public final int orderCount;
    public final int paymentDays;
    public final GdPoster poster;
    public final String rankPrice;
    public final int rankId;
    public final String rankTitle;
    public final GdState state;
    public final String referee;
    public final String secondScale;
    public final int teamCount;
    public final String tips;
    public final String webUrl;
    public final String avatar;
    public final String username;
    public final int uid;

    /**
     * No argument is null-checked. Field declarations are ordered differently from this parameter
     * list; equals, hashCode and toString follow the parameter order, and a new field should
     * follow it too.
     */
    // GdActivity's header reads these under its own names.
    public final String getNickname() { return username; }
    /**
     * Returns the referee string exactly as stored, with no fallback when it is null or empty.
     */
    public final String getRefereeName() { return referee; }
    /**
     * Only the rank title gets an alias; rankId and rankPrice are read from their fields directly.
     */
    public final String getLevelName() { return rankTitle; }

    public GdCenter(boolean on, String color, GdState state, int uid, String username, String avatar, String referee, int rankId, String rankTitle, String rankPrice, int paymentDays, String firstScale, String secondScale, GdExpire expire, Money money, int cashlogCount, int orderCount, int teamCount, String inviteCode, String inviteTip, String inviteUrl, String copyTip, String help, String tips, GdPoster poster, String webUrl) {
        this.on = on;
        this.color = color;
        // state, expire, money and poster are held by reference, so their own equals and hashCode
        // decide how a GdCenter compares and hashes.
        this.state = state;
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.referee = referee;
        this.rankId = rankId;
        this.rankTitle = rankTitle;
        this.rankPrice = rankPrice;
        this.paymentDays = paymentDays;
        this.firstScale = firstScale;
        this.secondScale = secondScale;
        this.expire = expire;
        this.money = money;
        // The three counts and paymentDays are stored without range checks, so negative values are
        // kept as given.
        this.cashlogCount = cashlogCount;
        this.orderCount = orderCount;
        this.teamCount = teamCount;
        this.inviteCode = inviteCode;
        this.inviteTip = inviteTip;
        this.inviteUrl = inviteUrl;
        this.copyTip = copyTip;
        this.help = help;
        this.tips = tips;
        this.poster = poster;
        this.webUrl = webUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GdCenter)) {
            return false;
        }
        GdCenter gdCenter = (GdCenter) obj;
        // areEqual treats two nulls as equal, so equals accepts null in any reference field,
        // unlike hashCode.
        return this.on == gdCenter.on && Intrinsics.areEqual(this.color, gdCenter.color) && Intrinsics.areEqual(this.state, gdCenter.state) && this.uid == gdCenter.uid && Intrinsics.areEqual(this.username, gdCenter.username) && Intrinsics.areEqual(this.avatar, gdCenter.avatar) && Intrinsics.areEqual(this.referee, gdCenter.referee) && this.rankId == gdCenter.rankId && Intrinsics.areEqual(this.rankTitle, gdCenter.rankTitle) && Intrinsics.areEqual(this.rankPrice, gdCenter.rankPrice) && this.paymentDays == gdCenter.paymentDays && Intrinsics.areEqual(this.firstScale, gdCenter.firstScale) && Intrinsics.areEqual(this.secondScale, gdCenter.secondScale) && Intrinsics.areEqual(this.expire, gdCenter.expire) && Intrinsics.areEqual(this.money, gdCenter.money) && this.cashlogCount == gdCenter.cashlogCount && this.orderCount == gdCenter.orderCount && this.teamCount == gdCenter.teamCount && Intrinsics.areEqual(this.inviteCode, gdCenter.inviteCode) && Intrinsics.areEqual(this.inviteTip, gdCenter.inviteTip) && Intrinsics.areEqual(this.inviteUrl, gdCenter.inviteUrl) && Intrinsics.areEqual(this.copyTip, gdCenter.copyTip) && Intrinsics.areEqual(this.help, gdCenter.help) && Intrinsics.areEqual(this.tips, gdCenter.tips) && Intrinsics.areEqual(this.poster, gdCenter.poster) && Intrinsics.areEqual(this.webUrl, gdCenter.webUrl);
    }

    public final int hashCode() {
        // Boolean.hashCode(on) * 31 is the innermost seed and webUrl.hashCode() the outermost
        // addend. The remaining fields wrap around the seed in turn, so a new field has to be
        // inserted at the matching nesting depth.
        return this.webUrl.hashCode() + ((this.poster.hashCode() + w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.teamCount, w_2.b(this.orderCount, w_2.b(this.cashlogCount, (this.money.hashCode() + ((this.expire.hashCode() + w_2.c(w_2.c(w_2.b(this.paymentDays, w_2.c(w_2.c(w_2.b(this.rankId, w_2.c(w_2.c(w_2.c(w_2.b(this.uid, (this.state.hashCode() + w_2.c(Boolean.hashCode(this.on) * 31, 31, this.color)) * 31, 31), 31, this.username), 31, this.avatar), 31, this.referee), 31), 31, this.rankTitle), 31, this.rankPrice), 31), 31, this.firstScale), 31, this.secondScale)) * 31)) * 31, 31), 31), 31), 31, this.inviteCode), 31, this.inviteTip), 31, this.inviteUrl), 31, this.copyTip), 31, this.help), 31, this.tips)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GdCenter(on=");
        // Fields appended with sb.append print a null string as the text "null" rather than
        // throwing.
        sb.append(this.on);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", referee=");
        sb.append(this.referee);
        sb.append(", rankId=");
        sb.append(this.rankId);
        sb.append(", rankTitle=");
        sb.append(this.rankTitle);
        sb.append(", rankPrice=");
        sb.append(this.rankPrice);
        sb.append(", paymentDays=");
        sb.append(this.paymentDays);
        sb.append(", firstScale=");
        sb.append(this.firstScale);
        sb.append(", secondScale=");
        sb.append(this.secondScale);
        sb.append(", expire=");
        sb.append(this.expire);
        sb.append(", money=");
        sb.append(this.money);
        sb.append(", cashlogCount=");
        sb.append(this.cashlogCount);
        sb.append(", orderCount=");
        sb.append(this.orderCount);
        sb.append(", teamCount=");
        sb.append(this.teamCount);
        sb.append(", inviteCode=");
        sb.append(this.inviteCode);
        sb.append(", inviteTip=");
        sb.append(this.inviteTip);
        sb.append(", inviteUrl=");
        sb.append(this.inviteUrl);
        sb.append(", copyTip=");
        sb.append(this.copyTip);
        sb.append(", help=");
        sb.append(this.help);
        sb.append(", tips=");
        sb.append(this.tips);
        sb.append(", poster=");
        sb.append(this.poster);
        sb.append(", webUrl=");
        return w_2.m(sb, this.webUrl, ")");
    }
}
