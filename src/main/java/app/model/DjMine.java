/*
 * Holds one user's profile data as final fields: uid, username, avatar, spaceUrl, credits with
 * creditTitle, six integer counters, a DjServiceInfo with srvState, and two lists, posts and
 * quotes. The constructor null-checks the four strings and both lists but not srv. hashCode maps a
 * null srv to 0, and equals compares srv with areEqual, so srv is the one reference field meant to
 * be nullable. FACTORY is a static PageParser that every caller shares.
 */
package app.model;

import java.util.List;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class DjMine {
    /**
     * Created once when DjMine is initialized and shared by every use of DjMine.FACTORY.
     */
    public static final PageParser FACTORY = new PageParser();
    public final int bjNum;
    public final int credits;
    public final String creditTitle;
    public final int favNum;
    public final int footNum;
    public final int ingNum;
    public final List posts;
    public final int postNum;
    public final List quotes;
    public final DjServiceInfo srv;
    public final int srvState;
    public final String avatar;
    public final String spaceUrl;
    public final String username;
    public final int uid;
    public final int waitNum;

    public DjMine(int uid, String username, String avatar, String spaceUrl, int credits, String creditTitle, int postNum, int waitNum, int bjNum, int ingNum, int favNum, int footNum, DjServiceInfo srv, int srvState, List posts, List quotes) {
        // Each check throws NullPointerException with the parameter name, so callers must pass ""
        // or an empty list rather than null for these six; srv is left unchecked.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(spaceUrl, "spaceUrl");
        Intrinsics.checkNotNullParameter(creditTitle, "creditTitle");
        Intrinsics.checkNotNullParameter(posts, "posts");
        Intrinsics.checkNotNullParameter(quotes, "quotes");
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.spaceUrl = spaceUrl;
        this.credits = credits;
        this.creditTitle = creditTitle;
        this.postNum = postNum;
        this.waitNum = waitNum;
        this.bjNum = bjNum;
        this.ingNum = ingNum;
        this.favNum = favNum;
        this.footNum = footNum;
        this.srv = srv;
        this.srvState = srvState;
        // posts and quotes keep the caller's list objects, not copies, so later changes to those
        // lists change equals and hashCode.
        this.posts = posts;
        this.quotes = quotes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DjMine)) {
            return false;
        }
        DjMine djMine = (DjMine) obj;
        // Primitives compare with == and references with areEqual, which treats two nulls as
        // equal, so two snapshots that both lack srv match on that field.
        return this.uid == djMine.uid && Intrinsics.areEqual(this.username, djMine.username) && Intrinsics.areEqual(this.avatar, djMine.avatar) && Intrinsics.areEqual(this.spaceUrl, djMine.spaceUrl) && this.credits == djMine.credits && Intrinsics.areEqual(this.creditTitle, djMine.creditTitle) && this.postNum == djMine.postNum && this.waitNum == djMine.waitNum && this.bjNum == djMine.bjNum && this.ingNum == djMine.ingNum && this.favNum == djMine.favNum && this.footNum == djMine.footNum && Intrinsics.areEqual(this.srv, djMine.srv) && this.srvState == djMine.srvState && Intrinsics.areEqual(this.posts, djMine.posts) && Intrinsics.areEqual(this.quotes, djMine.quotes);
    }

    public final int hashCode() {
        // b folds in, in the order equals uses, every field that comes before srv: uid, the three
        // strings, credits, creditTitle and the six counters.
        int b = w_2.b(this.footNum, w_2.b(this.favNum, w_2.b(this.ingNum, w_2.b(this.bjNum, w_2.b(this.waitNum, w_2.b(this.postNum, w_2.c(w_2.b(this.credits, w_2.c(w_2.c(w_2.c(Integer.hashCode(this.uid) * 31, 31, this.username), 31, this.avatar), 31, this.spaceUrl), 31), 31, this.creditTitle), 31), 31), 31), 31), 31), 31);
        DjServiceInfo djServiceInfo = this.srv;
        // srv adds 0 when null and its own hashCode otherwise; srvState, posts and quotes follow,
        // and quotes.hashCode() is called directly, which the constructor's null check allows.
        return this.quotes.hashCode() + w_2.f(this.posts, w_2.b(this.srvState, (b + (djServiceInfo == null ? 0 : djServiceInfo.hashCode())) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DjMine(uid=");
        sb.append(this.uid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", spaceUrl=");
        sb.append(this.spaceUrl);
        sb.append(", credits=");
        sb.append(this.credits);
        sb.append(", creditTitle=");
        sb.append(this.creditTitle);
        sb.append(", postNum=");
        sb.append(this.postNum);
        sb.append(", waitNum=");
        sb.append(this.waitNum);
        sb.append(", bjNum=");
        sb.append(this.bjNum);
        sb.append(", ingNum=");
        sb.append(this.ingNum);
        sb.append(", favNum=");
        sb.append(this.favNum);
        sb.append(", footNum=");
        sb.append(this.footNum);
        sb.append(", srv=");
        sb.append(this.srv);
        sb.append(", srvState=");
        sb.append(this.srvState);
        sb.append(", posts=");
        sb.append(this.posts);
        sb.append(", quotes=");
        return UiHelper.appendListAndString(sb, this.quotes, ")");
    }
}
