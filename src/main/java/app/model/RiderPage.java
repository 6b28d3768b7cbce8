/*
 * Holds one rider page state as an immutable value: flags, a state number, tip and button text, a
 * web link map, an optional profile, three lists and several summary values. Every reference value
 * except the profile is checked non-null when it is built. equals, hashCode and toString all
 * accept a null profile. copy$default rebuilds a page with a new state, tips, button text or
 * profile, chosen by mask bits, and takes every other value from the original. getMessages hands
 * out the web link map under another name.
 */
package app.model;

import java.util.List;
import java.util.Map;

public final class RiderPage {
    /**
     * A single ResponseParsers instance, created when the class is initialized and reachable as
     * RiderPage.Companion.
     */
    public static final ResponseParsers Companion = new ResponseParsers();
    /**
     * The only reference field not checked for null; equals, hashCode and toString all accept null
     * here, and hashCode counts it as 0.
     */
    public final PtProfile profile;
    public final boolean riderOpen;
    public final boolean canTake;
    public final int state;
    public final String tips;
    public final String btn;
    /**
     * getMessages returns this same map, not a copy.
     */
    public final Map<String, String> webUrl;
    /**
     * Raw lists, each stored as the very object passed in.
     */
    public final List ranks;
    public final List logs;
    public final List candidates;
    public final String todayMoney;
    public final int todayNum;
    public final String color;
    public final String platformName;
    /**
     * Checked non-null and stored as passed.
     */
    public final Map<String, Integer> counts;

    /* The rider status refresher reads the web links under this name; the "rider" link goes to its error dialog. */
    public Map<String, String> getMessages() {
        // Returns the stored map itself, so changes made through it show in this page and in every
        // copy that shares it.
        return webUrl;
    }

    /**
     * Parameter order differs from field order: ptProfile comes seventh, right after webUrl. Ten
     * reference parameters throw on null before any field is set, while ptProfile may be null.
     */
    public RiderPage(boolean riderOpen, boolean canTake, int state, String tips, String btn, Map webUrl, PtProfile ptProfile, List ranks, List logs, List candidates, String todayMoney, int todayNum, String color, String platformName, Map counts) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tips, "tips");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(btn, "btn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ranks, "ranks");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logs, "logs");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(candidates, "candidates");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(todayMoney, "todayMoney");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platformName, "platformName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(counts, "counts");
        this.riderOpen = riderOpen;
        this.canTake = canTake;
        this.state = state;
        this.tips = tips;
        this.btn = btn;
        this.webUrl = webUrl;
        this.profile = ptProfile;
        this.ranks = ranks;
        this.logs = logs;
        this.candidates = candidates;
        this.todayMoney = todayMoney;
        this.todayNum = todayNum;
        this.color = color;
        this.platformName = platformName;
        this.counts = counts;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RiderPage)) {
            return false;
        }
        RiderPage other = (RiderPage) obj;
        // Compares every field, profile included; references go through Intrinsics.areEqual, so
        // two pages that both have a null profile can be equal.
        return this.riderOpen == other.riderOpen && this.canTake == other.canTake && this.state == other.state && kotlin.jvm.internal.Intrinsics.areEqual(this.tips, other.tips) && kotlin.jvm.internal.Intrinsics.areEqual(this.btn, other.btn) && kotlin.jvm.internal.Intrinsics.areEqual(this.webUrl, other.webUrl) && kotlin.jvm.internal.Intrinsics.areEqual(this.profile, other.profile) && kotlin.jvm.internal.Intrinsics.areEqual(this.ranks, other.ranks) && kotlin.jvm.internal.Intrinsics.areEqual(this.logs, other.logs) && kotlin.jvm.internal.Intrinsics.areEqual(this.candidates, other.candidates) && kotlin.jvm.internal.Intrinsics.areEqual(this.todayMoney, other.todayMoney) && this.todayNum == other.todayNum && kotlin.jvm.internal.Intrinsics.areEqual(this.color, other.color) && kotlin.jvm.internal.Intrinsics.areEqual(this.platformName, other.platformName) && kotlin.jvm.internal.Intrinsics.areEqual(this.counts, other.counts);
    }

    public int hashCode() {
        // Covers riderOpen, canTake, state, tips and btn, and this value seeds the rest of the
        // hash.
        int c = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.state, androidx.emoji2.text.w_2.d(Boolean.hashCode(this.riderOpen) * 31, 31, this.canTake), 31), 31, this.tips), 31, this.btn);
        PtProfile ptProfile = this.profile;
        // A null profile adds 0 instead of calling hashCode; counts contributes its own hashCode
        // directly, relying on the constructor's check.
        return this.counts.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(this.todayNum, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.candidates, androidx.emoji2.text.w_2.f(this.logs, androidx.emoji2.text.w_2.f(this.ranks, (((this.webUrl.hashCode() + c) * 31) + (ptProfile != null ? ptProfile.hashCode() : 0)) * 31, 31), 31), 31), 31, this.todayMoney), 31), 31, this.color), 31, this.platformName);
    }

    public String toString() {
        // Prints all fifteen fields in constructor order under the PtRiderPage prefix;
        // StringBuilder prints a null profile as null.
        StringBuilder sb = new StringBuilder("PtRiderPage(riderOpen=");
        sb.append(this.riderOpen);
        sb.append(", canTake=");
        sb.append(this.canTake);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", tips=");
        sb.append(this.tips);
        sb.append(", btn=");
        sb.append(this.btn);
        sb.append(", webUrl=");
        sb.append(this.webUrl);
        sb.append(", profile=");
        sb.append(this.profile);
        sb.append(", ranks=");
        sb.append(this.ranks);
        sb.append(", logs=");
        sb.append(this.logs);
        sb.append(", candidates=");
        sb.append(this.candidates);
        sb.append(", todayMoney=");
        sb.append(this.todayMoney);
        sb.append(", todayNum=");
        sb.append(this.todayNum);
        sb.append(", color=");
        sb.append(this.color);
        sb.append(", platformName=");
        sb.append(this.platformName);
        sb.append(", counts=");
        sb.append(this.counts);
        sb.append(")");
        return sb.toString();
    }

    // A set bit in mask keeps the page's own value; a clear bit takes the given one (canTake becomes false).
    public static RiderPage copy$default(final RiderPage riderPage, int state, String tips, String btn, PtProfile ptProfile, int mask) {
        // Mask bits: 2 keeps canTake, 4 state, 8 tips, 16 btn and 64 profile. Bits 1 and 32 are
        // not read. riderOpen, webUrl, the lists, todayMoney, todayNum, color, platformName and
        // counts always come from riderPage.
        boolean riderOpen = riderPage.riderOpen;
        // With bit 2 clear, canTake becomes false whatever the original held, since there is no
        // canTake argument to take.
        boolean canTake = (mask & 2) != 0 ? riderPage.canTake : false;
        if ((mask & 4) != 0) {
            state = riderPage.state;
        }
        if ((mask & 8) != 0) {
            tips = riderPage.tips;
        }
        if ((mask & 16) != 0) {
            btn = riderPage.btn;
        }
        Map webUrl = riderPage.webUrl;
        if ((mask & 64) != 0) {
            // With bit 64 clear, the given ptProfile is used even when it is null, so the copy can
            // drop the profile.
            ptProfile = riderPage.profile;
        }
        List ranks = riderPage.ranks;
        List logs = riderPage.logs;
        List candidates = riderPage.candidates;
        String todayMoney = riderPage.todayMoney;
        int todayNum = riderPage.todayNum;
        String color = riderPage.color;
        String platformName = riderPage.platformName;
        Map counts = riderPage.counts;
        riderPage.getClass();
        // tips and btn taken from the arguments are checked here and throw when null; values read
        // from riderPage already passed these checks when it was built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tips, "tips");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(btn, "btn");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ranks, "ranks");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logs, "logs");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(candidates, "candidates");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(todayMoney, "todayMoney");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platformName, "platformName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(counts, "counts");
        // Example: mask 88, which is 8, 16 and 64 together, with state 3 gives the original tips,
        // btn and profile, state 3 and canTake false. Mask 90 keeps everything except state.
        return new RiderPage(riderOpen, canTake, state, tips, btn, webUrl, ptProfile, ranks, logs, candidates, todayMoney, todayNum, color, platformName, counts);
    }
}
