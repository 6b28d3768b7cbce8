/*
 * Holds one card as 20 final fields: int ids sq and fz, name and other display strings, a member
 * count, a status int and its text, the bound, current and browseOnly flags, two long times, and
 * color and web URL strings. Getters expose the fields that have them. copy$default builds a new
 * card with bound and current switched on and everything else copied. equals, hashCode and
 * toString cover every field in constructor-parameter order.
 */
package app.model;

public final class SqCard {
    public final String initials;
    public final String statusText;
    public final String time;
    /**
     * browseOnly, bound and current are independent flags, and neither the constructor nor
     * copy$default checks one against another.
     */
    public final boolean browseOnly;
    public final String intro;
    /**
     * boundTime is a long kept apart from bound. copy$default sets bound to true without touching
     * boundTime, so the copy keeps whatever boundTime the source card had.
     */
    public final long boundTime;
    public final String fzName;
    public final int members;
    public final int sq;
    public final String name;
    public final int fz;
    public final String region;
    public final String desc;
    public final int status;
    public final String webUrl;
    public final boolean bound;
    public final String color;
    public final String logo;

    /**
     * Getters cover twelve fields. sq, fz, desc, status, boundTime, addtime, color and webUrl have
     * no getter and are reachable only as public fields.
     */
    public final String getName() { return name; }
    public final int getMembers() { return members; }
    public final String getTime() { return time; }
    public final String getStatusText() { return statusText; }
    public final String getLogo() { return logo; }
    public final String getInitials() { return initials; }
    public final String getFzName() { return fzName; }
    public final String getRegion() { return region; }
    public final String getIntro() { return intro; }
    /**
     * isCurrent reads current, which is declared below the getters. Java lets a method use a field
     * declared later in the class, and the constructor assigns it before any getter can be called
     * on the object.
     */
    public final boolean isCurrent() { return current; }
    public final boolean isBound() { return bound; }
    public final boolean isBrowseOnly() { return browseOnly; }
    /**
     * addtime and current are declared after the getters but are assigned in the constructor like
     * the rest. addtime is a long kept apart from the time string, and nothing here derives one
     * from the other.
     */
    public final long addtime;
    public final boolean current;

    /**
     * Stores each argument as passed with no null checks, so null strings are accepted here even
     * though copy$default later rejects them.
     */
    public SqCard(
            int sq,
            String name,
            String initials,
            String logo,
            String desc,
            String intro,
            int fz,
            String fzName,
            String region,
            int members,
            boolean browseOnly,
            int status,
            String statusText,
            boolean bound,
            long boundTime,
            boolean current,
            long addtime,
            String time,
            String color,
            String webUrl) {
        // Assignments follow the parameter order. The differing field declaration order above has
        // no effect on them.
        this.sq = sq;
        this.name = name;
        this.initials = initials;
        this.logo = logo;
        this.desc = desc;
        this.intro = intro;
        this.fz = fz;
        this.fzName = fzName;
        this.region = region;
        this.members = members;
        this.browseOnly = browseOnly;
        this.status = status;
        this.statusText = statusText;
        this.bound = bound;
        this.boundTime = boundTime;
        this.current = current;
        this.addtime = addtime;
        this.time = time;
        this.color = color;
        this.webUrl = webUrl;
    }

    // Copies the card with bound and current both set to true.
    public static SqCard copy$default(SqCard card) {
        // Reads every field except bound and current, which the copy fixes to true. A card that is
        // already bound and current therefore comes out equal to its source under equals.
        int sq = card.sq;
        String name = card.name;
        String initials = card.initials;
        String logo = card.logo;
        String desc = card.desc;
        String intro = card.intro;
        int fz = card.fz;
        String fzName = card.fzName;
        String region = card.region;
        int members = card.members;
        boolean browseOnly = card.browseOnly;
        int status = card.status;
        String statusText = card.statusText;
        long boundTime = card.boundTime;
        long addtime = card.addtime;
        String time = card.time;
        String color = card.color;
        String webUrl = card.webUrl;
        card.getClass();
        // Each String field goes through Intrinsics.checkNotNullParameter under its own name. The constructor itself does
        // no such step.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(initials, "initials");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logo, "logo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(desc, "desc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intro, "intro");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fzName, "fzName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(region, "region");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusText, "statusText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "time");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        // The two true literals sit in the bound and current slots, 14th and 16th. The boundTime
        // between them is the source card's.
        return new SqCard(sq, name, initials, logo, desc, intro, fz, fzName, region, members, browseOnly, status, statusText, true, boundTime, true, addtime, time, color, webUrl);
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance returns true. Otherwise fields are compared in constructor order, with
        // == for ints, longs and booleans and Intrinsics.areEqual for strings, returning false at
        // the first difference.
        boolean result = true;
        if(this != o) {
            if(!(o instanceof SqCard))
                return false;
            SqCard other = (SqCard)o;
            int otherSq = other.sq;
            if(sq != otherSq)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(initials, other.initials))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(logo, other.logo))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(desc, other.desc))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(intro, other.intro))
                return false;
            if(fz != other.fz)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(fzName, other.fzName))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(region, other.region))
                return false;
            if(members != other.members)
                return false;
            if(browseOnly != other.browseOnly)
                return false;
            if(status != other.status)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(statusText, other.statusText))
                return false;
            if(bound != other.bound)
                return false;
            if(boundTime != other.boundTime)
                return false;
            if(current != other.current)
                return false;
            if(addtime != other.addtime)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(time, other.time))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(color, other.color))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(webUrl, other.webUrl))
                return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Seeded with sq*31, since Integer.hashCode(sq) is sq, so sq 3 gives 93. Each later field
        // is then folded in constructor order through w_2 helpers with 31, with the longs
        // boundTime and addtime going through their own helper. webUrl's hash is added last, so
        // webUrl must be non-null.
        return webUrl.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.e(addtime, androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.e(boundTime, androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(status, androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.b(members, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(fz, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(sq) * 31, 31, name), 31, initials), 31, logo), 31, desc), 31, intro), 31), 31, fzName), 31, region), 31), 31, browseOnly), 31), 31, statusText), 31, bound), 31), 31, current), 31), 31, time), 31, color);
    }

    @Override
    public final String toString() {
        // Prints SqCard(sq=..., ...) with all 20 fields in constructor order. Longs print as plain
        // digits and a null string as null.
        StringBuilder stringbuilder = new StringBuilder("SqCard(sq=");
        stringbuilder.append(sq);
        stringbuilder.append(", name=");
        stringbuilder.append(name);
        stringbuilder.append(", initials=");
        stringbuilder.append(initials);
        stringbuilder.append(", logo=");
        stringbuilder.append(logo);
        stringbuilder.append(", desc=");
        stringbuilder.append(desc);
        stringbuilder.append(", intro=");
        stringbuilder.append(intro);
        stringbuilder.append(", fz=");
        stringbuilder.append(fz);
        stringbuilder.append(", fzName=");
        stringbuilder.append(fzName);
        stringbuilder.append(", region=");
        stringbuilder.append(region);
        stringbuilder.append(", members=");
        stringbuilder.append(members);
        stringbuilder.append(", browseOnly=");
        stringbuilder.append(browseOnly);
        stringbuilder.append(", status=");
        stringbuilder.append(status);
        stringbuilder.append(", statusText=");
        stringbuilder.append(statusText);
        stringbuilder.append(", bound=");
        stringbuilder.append(bound);
        stringbuilder.append(", boundTime=");
        stringbuilder.append(boundTime);
        stringbuilder.append(", current=");
        stringbuilder.append(current);
        stringbuilder.append(", addtime=");
        stringbuilder.append(addtime);
        stringbuilder.append(", time=");
        stringbuilder.append(time);
        stringbuilder.append(", color=");
        stringbuilder.append(color);
        stringbuilder.append(", webUrl=");
        stringbuilder.append(webUrl);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
