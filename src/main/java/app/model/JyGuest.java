/*
 * Represents a guest profile card: identity, sex, age and height, marriage, education, pay and
 * other text fields, location, images, vip, recommended and top flags, counters, tags and a time
 * string. Value equality and hashing cover all 24 fields in the same order. buildSummary assembles
 * a short line from whichever profile fields are set, displayNickname supplies a fallback name,
 * and the plain getters expose a few fields under the names a list adapter reads.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;

public final class JyGuest {
    public final String active;
    public final String avatar;
    public final int age;
    public final String city;
    public final String education;
    public final int height;
    public final int id;
    public final String markingType;
    public final String marriage;
    public final String monolog;
    public final String nickname;
    public final String pay;
    public final String photo;
    public final String region;
    public final int view;
    public final boolean vip;
    /**
     * A numeric code kept beside sexLabel, its text form. The two are stored independently, and
     * nothing here checks that they agree.
     */
    public final int sex;
    public final String sexLabel;
    public final boolean recommend;
    public final boolean top;
    public final int topTime;
    public final int state;
    /**
     * Must be non-null. toString prints it through the list's own toString.
     */
    public final List<String> tags;
    public final String time;

    public final String toString() {
        // The labels follow the constructor's check names, so id prints as uid and topTime prints
        // as topetime.
        StringBuilder sb = new StringBuilder("JyGuest(uid=");
        sb.append(this.id);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", sex=");
        sb.append(this.sex);
        sb.append(", sexLabel=");
        sb.append(this.sexLabel);
        sb.append(", age=");
        sb.append(this.age);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", marriage=");
        sb.append(this.marriage);
        sb.append(", education=");
        sb.append(this.education);
        sb.append(", pay=");
        sb.append(this.pay);
        sb.append(", markingtype=");
        sb.append(this.markingType);
        sb.append(", monolog=");
        sb.append(this.monolog);
        sb.append(", region=");
        sb.append(this.region);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", vip=");
        sb.append(this.vip);
        sb.append(", recommend=");
        sb.append(this.recommend);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", topetime=");
        sb.append(this.topTime);
        sb.append(", view=");
        sb.append(this.view);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", active=");
        sb.append(this.active);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", time=");
        return w_2.m(sb, this.time, ")");
    }

    public final int hashCode() {
        // Folds the fields in the same order equals compares them and calls time.hashCode
        // directly. The constructor's null checks ensure that time and the other reference fields
        // are set.
        return this.time.hashCode() + w_2.f(this.tags, w_2.c(w_2.b(this.state, w_2.b(this.view, w_2.b(this.topTime, w_2.d(w_2.d(w_2.d(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.height, w_2.b(this.age, w_2.c(w_2.b(this.sex, w_2.c(Integer.hashCode(this.id) * 31, 31, this.nickname), 31), 31, this.sexLabel), 31), 31), 31, this.marriage), 31, this.education), 31, this.pay), 31, this.markingType), 31, this.monolog), 31, this.region), 31, this.city), 31, this.avatar), 31, this.photo), 31, this.vip), 31, this.recommend), 31, this.top), 31), 31), 31), 31, this.active), 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JyGuest)) {
            return false;
        }
        JyGuest other2 = (JyGuest) other;
        if (this.id != other2.id || !Intrinsics.areEqual(this.nickname, other2.nickname) || this.sex != other2.sex || !Intrinsics.areEqual(this.sexLabel, other2.sexLabel) || this.age != other2.age || this.height != other2.height || !Intrinsics.areEqual(this.marriage, other2.marriage) || !Intrinsics.areEqual(this.education, other2.education) || !Intrinsics.areEqual(this.pay, other2.pay) || !Intrinsics.areEqual(this.markingType, other2.markingType) || !Intrinsics.areEqual(this.monolog, other2.monolog) || !Intrinsics.areEqual(this.region, other2.region) || !Intrinsics.areEqual(this.city, other2.city) || !Intrinsics.areEqual(this.avatar, other2.avatar) || !Intrinsics.areEqual(this.photo, other2.photo) || this.vip != other2.vip || this.recommend != other2.recommend || this.top != other2.top || this.topTime != other2.topTime || this.view != other2.view || this.state != other2.state || !Intrinsics.areEqual(this.active, other2.active) || !Intrinsics.areEqual(this.tags, other2.tags) || !Intrinsics.areEqual(this.time, other2.time)) {
            return false;
        }
        return true;
    }

    /**
     * Collects up to five parts in a fixed order: age, height, marriage, education and city.
     * Region, pay and the other text fields never appear.
     */
    public final String buildSummary() {
        ArrayList arrayList = new ArrayList();
        int i = this.age;
        // A zero or negative age is left out rather than shown, and the same holds for height
        // below.
        if (i > 0) {
            // UiHelper.addConcatItem is given the number, its unit suffix and the list being
            // built.
            UiHelper.addConcatItem(i, "岁", arrayList);
        }
        int i2 = this.height;
        if (i2 > 0) {
            UiHelper.addConcatItem(i2, "cm", arrayList);
        }
        // Blank text fields are skipped, so a guest with age 0, height 0 and all three texts blank
        // yields the empty string.
        if (!StringUtils.isBlank(this.marriage)) {
            arrayList.add(this.marriage);
        }
        if (!StringUtils.isBlank(this.education)) {
            arrayList.add(this.education);
        }
        if (!StringUtils.isBlank(this.city)) {
            arrayList.add(this.city);
        }
        // Joined with " · ", no prefix or postfix, and limit -1, so nothing is truncated and "..."
        // is never appended.
        return CollectionsKt.joinToString(arrayList, " · ", "", "", -1, "...", null);
    }

    public final String displayNickname() {
        String str = this.nickname;
        // A nickname that StringUtils.isBlank reports as blank is replaced by a fixed placeholder.
        // Otherwise the stored nickname is returned unchanged.
        return StringUtils.isBlank(str) ? "嘉宾" : str;
    }

    /* The guest card's fields under the accessor names FeedAdapter2 reads. */
    public final String getiPic() {
        // Returns photo, not avatar, although both images are stored.
        return this.photo;
    }

    public final boolean isTop() {
        return this.top;
    }

    public final boolean isVip() {
        return this.vip;
    }

    public final boolean isRecommend() {
        return this.recommend;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getActive() {
        return this.active;
    }

    public final int getView() {
        return this.view;
    }

    /**
     * Every String argument and tags must be non-null, or Intrinsics.checkNotNullParameter throws
     * naming the parameter, with markingType reported as "markingtype". The ints and booleans take
     * any value, and tags is stored without copying.
     */
    public JyGuest(int id, String nickname, int sex, String sexLabel, int age, int height, String marriage, String education, String pay, String markingType, String monolog, String region, String city, String avatar, String photo, boolean vip, boolean recommend, boolean top, int topTime, int view, int state, String active, List<String> tags, String time) {
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(sexLabel, "sexLabel");
        Intrinsics.checkNotNullParameter(marriage, "marriage");
        Intrinsics.checkNotNullParameter(education, "education");
        Intrinsics.checkNotNullParameter(pay, "pay");
        Intrinsics.checkNotNullParameter(markingType, "markingtype");
        Intrinsics.checkNotNullParameter(monolog, "monolog");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(photo, "photo");
        Intrinsics.checkNotNullParameter(active, "active");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(time, "time");
        this.id = id;
        this.nickname = nickname;
        this.sex = sex;
        this.sexLabel = sexLabel;
        this.age = age;
        this.height = height;
        this.marriage = marriage;
        this.education = education;
        this.pay = pay;
        this.markingType = markingType;
        this.monolog = monolog;
        this.region = region;
        this.city = city;
        this.avatar = avatar;
        this.photo = photo;
        this.vip = vip;
        this.recommend = recommend;
        this.top = top;
        this.topTime = topTime;
        this.view = view;
        this.state = state;
        this.active = active;
        this.tags = tags;
        this.time = time;
    }
}
