/*
 * Holds one detail record: ids and counters, title, html and text bodies, a picture list, timing
 * strings, author and brand objects, goods and related lists, a web URL and a link. All fields are
 * final, so copy$default builds a changed version. It reads every field of an existing detail,
 * swaps in new followed, collected and comments values unless the mask bits keep the old ones, and
 * constructs a fresh object. equals, hashCode and toString all cover the same 20 instance fields.
 */
package app.model;

import java.util.List;

public final class ShdDetail {
    public static final ResponseParsers companion = new ResponseParsers();
    public final int nid;
    public final AuthorInfo author;
    public final String text;
    public final String title;
    public final int views;
    /**
     * related and goods hold the very list references passed in. equals compares them element by
     * element in order, as List.equals does.
     */
    public final List<ShdCard> related;
    public final String timeFull;
    public final int comments;
    public final DiyLink link;
    public final List<ShdGoods> goods;
    public final boolean followed;
    /**
     * time is a long held alongside timeText and timeFull. The constructor does not derive either
     * string from it, and nothing here keeps the three in step.
     */
    public final long time;
    public final String footerTips;
    public final String html;
    public final String webUrl;
    public final String timeText;
    public final String viewsText;
    /**
     * pics is a raw List, unlike the goods and related fields, which carry element types. equals
     * and hashCode treat it like the other lists.
     */
    public final List pics;
    public final boolean collected;
    public final ShdBrand brand;

    /**
     * Parameters come in a different order from the field declarations. The assignments below go
     * by name, so the parameter order is what callers and copy$default must match.
     */
    public ShdDetail(int nid, String title, String html, String text, List pics, int views, String viewsText, long time,
            String timeText, String timeFull, String footerTips, AuthorInfo author, ShdBrand brand, boolean followed,
            boolean collected, int comments, List goods, List related, String webUrl, DiyLink link) {
        // Only link goes through Intrinsics.checkNotNullParameter here. Every other argument is stored exactly as passed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "link");
        this.nid = nid;
        this.title = title;
        this.html = html;
        this.text = text;
        this.pics = pics;
        this.views = views;
        this.viewsText = viewsText;
        this.time = time;
        this.timeText = timeText;
        this.timeFull = timeFull;
        this.footerTips = footerTips;
        this.author = author;
        this.brand = brand;
        this.followed = followed;
        this.collected = collected;
        this.comments = comments;
        this.goods = goods;
        this.related = related;
        this.webUrl = webUrl;
        this.link = link;
    }

    // Bits 0x2000, 0x4000 and 0x8000 of mask keep the current followed, collected and comments values.
    public static ShdDetail copy$default(ShdDetail detail, boolean followed, boolean collected, int comments, int mask) {
        // Every field other than followed, collected and comments is read from detail unchanged.
        // The copy therefore shares the same list, author, brand and link objects rather than
        // copying them.
        int nid = detail.nid;
        String title = detail.title;
        String html = detail.html;
        String text = detail.text;
        List pics = detail.pics;
        int views = detail.views;
        String viewsText = detail.viewsText;
        long time = detail.time;
        String timeText = detail.timeText;
        String timeFull = detail.timeFull;
        String footerTips = detail.footerTips;
        AuthorInfo author = detail.author;
        ShdBrand brand = detail.brand;
        boolean newFollowed;
        boolean newCollected;
        int newComments;
        List goods;
        List related;
        String webUrl;
        DiyLink link;
        // The mask bits 0x2000, 0x4000 and 0x8000 are bits 13, 14 and 15, which line up with the
        // zero-based positions of followed, collected and comments among the constructor
        // parameters. For example, mask 0x6000 with comments 9 keeps followed and collected from
        // detail and sets comments to 9. Mask 0 uses all three passed values.
        if((mask & 0x2000) != 0)
        {
            newFollowed = detail.followed;
        } else
        {
            newFollowed = followed;
        }
        if((mask & 0x4000) != 0)
        {
            newCollected = detail.collected;
        } else
        {
            newCollected = collected;
        }
        if((mask & 0x8000) != 0)
        {
            newComments = detail.comments;
        } else
        {
            newComments = comments;
        }
        // goods, related, webUrl and link are read after the mask checks but, like the fields
        // above, are never replaced.
        goods = detail.goods;
        related = detail.related;
        webUrl = detail.webUrl;
        link = detail.link;
        detail.getClass();
        // Unlike the constructor, the copy passes every reference field to Intrinsics.checkNotNullParameter under its own
        // name before building the new object.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(html, "html");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pics, "pics");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewsText, "viewsText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeText, "timeText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeFull, "timeFull");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(footerTips, "footerTips");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(author, "author");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(brand, "brand");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goods, "goods");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(related, "related");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webUrl, "webUrl");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "link");
        // newFollowed, newCollected and newComments, passed in the 14th to 16th slots, are what
        // make the copy differ. If any reference field was null, a check above has already thrown
        // before this line runs.
        return new ShdDetail(nid, title, html, text, pics, views, viewsText, time, timeText, timeFull, footerTips, author, brand, newFollowed, newCollected, newComments, goods, related, webUrl, link);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true. Otherwise fields are compared in constructor order, with
        // == for nid, views, time, followed, collected and comments and Intrinsics.areEqual for
        // the rest, stopping at the first difference.
        boolean result = true;
        if(this != obj) {
            if(!(obj instanceof ShdDetail))
                return false;
            ShdDetail other = (ShdDetail)obj;
            int otherNid = other.nid;
            if(nid != otherNid)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(title, other.title))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(html, other.html))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(text, other.text))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(pics, other.pics))
                return false;
            if(views != other.views)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(viewsText, other.viewsText))
                return false;
            if(time != other.time)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(timeText, other.timeText))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(timeFull, other.timeFull))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(footerTips, other.footerTips))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(author, other.author))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(brand, other.brand))
                return false;
            if(followed != other.followed)
                return false;
            if(collected != other.collected)
                return false;
            if(comments != other.comments)
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(goods, other.goods))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(related, other.related))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(webUrl, other.webUrl))
                return false;
            if(!kotlin.jvm.internal.Intrinsics.areEqual(link, other.link))
                return false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Seeded with nid*31, since Integer.hashCode(nid) is nid, then folds the fields in
        // constructor order through w_2 helpers with 31. author and brand are added through their
        // own hashCode() with extra multiplications by 31, and link's hash is added last. author,
        // brand and link must therefore be non-null here.
        return link.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(related, androidx.emoji2.text.w_2.f(goods, androidx.emoji2.text.w_2.b(comments, androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.d((brand.hashCode() + (author.hashCode() + androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.e(time, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.b(views, androidx.emoji2.text.w_2.f(pics, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(nid) * 31, 31, title), 31, html), 31, text), 31), 31), 31, viewsText), 31), 31, timeText), 31, timeFull), 31, footerTips)) * 31) * 31, 31, followed), 31, collected), 31), 31), 31), 31, webUrl);
    }

    @Override
    public final String toString() {
        // Prints all 20 fields in constructor order. Lists, author, brand and link print through
        // their own toString, so the full html body appears in the text.
        StringBuilder stringbuilder = new StringBuilder("ShdDetail(nid=");
        stringbuilder.append(nid);
        stringbuilder.append(", title=");
        stringbuilder.append(title);
        stringbuilder.append(", html=");
        stringbuilder.append(html);
        stringbuilder.append(", text=");
        stringbuilder.append(text);
        stringbuilder.append(", pics=");
        stringbuilder.append(pics);
        stringbuilder.append(", views=");
        stringbuilder.append(views);
        stringbuilder.append(", viewsText=");
        stringbuilder.append(viewsText);
        stringbuilder.append(", time=");
        stringbuilder.append(time);
        stringbuilder.append(", timeText=");
        stringbuilder.append(timeText);
        stringbuilder.append(", timeFull=");
        stringbuilder.append(timeFull);
        stringbuilder.append(", footerTips=");
        stringbuilder.append(footerTips);
        stringbuilder.append(", author=");
        stringbuilder.append(author);
        stringbuilder.append(", brand=");
        stringbuilder.append(brand);
        stringbuilder.append(", followed=");
        stringbuilder.append(followed);
        stringbuilder.append(", collected=");
        stringbuilder.append(collected);
        stringbuilder.append(", comments=");
        stringbuilder.append(comments);
        stringbuilder.append(", goods=");
        stringbuilder.append(goods);
        stringbuilder.append(", related=");
        stringbuilder.append(related);
        stringbuilder.append(", webUrl=");
        stringbuilder.append(webUrl);
        stringbuilder.append(", link=");
        stringbuilder.append(link);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
