/*
 * Holds one resume list entry as 26 immutable fields: ids and counts as ints, display text as
 * strings, a tag list and two flags. The constructor rejects null for every reference argument and
 * maps several short parameter names onto longer field names, such as toudi to deliveries. equals
 * and hashCode cover all 26 fields in the same order, while toString prints them under the
 * constructor's parameter names. getVisibility returns privacy unchanged.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 简历列表项。
 */
public final class ResumeItem {

    /** 简历id */
    public final int id;

    /** 姓名 */
    public final String name;

    /** 标题 */
    public final String title;

    /** 求职职位 */
    public final String position;

    /** 求职性质 */
    public final String type;

    /** 求职性质id */
    public final int typeId;

    /** 求职薪资 */
    public final String salary;

    /** 性别 */
    public final String sex;

    /** 年龄 */
    public final int age;

    /** 学历 */
    public final int education;

    /** 工作年限 */
    public final int workYears;

    /** 标签 */
    public final List<String> tags;

    /** 地区 */
    public final String area;

    /** 浏览数 */
    public final int views;

    /** 投递数 */
    public final int deliveries;

    /** 时间文案 */
    public final String time;

    /** 日期 */
    public final String date;

    /** 是否置顶 */
    public final boolean top;

    /** 是否推荐 */
    public final boolean recommended;

    /** 状态 */
    public final int state;

    /** 隐私状态 */
    public final int privacy;

    /** 原因 */
    public final String reason;

    /** 所属用户id */
    public final int uid;

    /** 所属用户名 */
    public final String username;

    /** 头像 */
    public final String avatar;

    /** 简历主页 */
    public final String url;

    /** The privacy state under the name the resume menu toggles. */
    public final int getVisibility() {
        // Returns the raw int with no mapping or range check.
        return this.privacy;
    }

    /**
     * Parameters follow field order. Int and boolean arguments are taken as given with no range
     * check, so a negative age or views value is stored as is.
     */
    public ResumeItem(int id, String name, String title, String pos, String type, int typeId,
            String salary, String sex, int age, int xueli, int workNx, List<String> tags,
            String area, int views, int toudi, String time, String date, boolean top,
            boolean rec, int state, int privacy, String reason, int uid, String username,
            String avatar, String url) {
        // All fourteen reference arguments, tags included, are checked before any assignment, so
        // hashCode can call hashCode on them directly.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(pos, "pos");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(salary, "salary");
        Intrinsics.checkNotNullParameter(sex, "sex");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(area, "area");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.name = name;
        this.title = title;
        // pos is stored as position, but toString still prints it under pos.
        this.position = pos;
        this.type = type;
        this.typeId = typeId;
        this.salary = salary;
        this.sex = sex;
        this.age = age;
        // xueli and workNx become education and workYears, and both stay plain ints.
        this.education = xueli;
        this.workYears = workNx;
        // The tags list is stored by reference, so later changes to the caller's list show up here
        // and change hashCode.
        this.tags = tags;
        this.area = area;
        this.views = views;
        // toudi is stored as deliveries.
        this.deliveries = toudi;
        this.time = time;
        this.date = date;
        this.top = top;
        // rec is stored as recommended, while top keeps its name.
        this.recommended = rec;
        this.state = state;
        this.privacy = privacy;
        this.reason = reason;
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.url = url;
    }

    @Override
    public String toString() {
        // Uses the prefix LgResume and the parameter names pos, xueli, workNx, toudi and rec in
        // place of the field names, so log searches must use those keys.
        return "LgResume(id=" + id + ", name=" + name + ", title=" + title + ", pos=" + position
                + ", type=" + type + ", typeId=" + typeId + ", salary=" + salary + ", sex=" + sex
                + ", age=" + age + ", xueli=" + education + ", workNx=" + workYears + ", tags=" + tags
                + ", area=" + area + ", views=" + views + ", toudi=" + deliveries + ", time=" + time
                + ", date=" + date + ", top=" + top + ", rec=" + recommended + ", state=" + state
                + ", privacy=" + privacy + ", reason=" + reason + ", uid=" + uid + ", username=" + username
                + ", avatar=" + avatar + ", url=" + url + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResumeItem)) {
            return false;
        }
        ResumeItem that = (ResumeItem) other;
        // Checks id first, then every other field in declaration order. Strings and tags are
        // compared by content through their equals.
        return this.id == that.id
                && Intrinsics.areEqual(this.name, that.name)
                && Intrinsics.areEqual(this.title, that.title)
                && Intrinsics.areEqual(this.position, that.position)
                && Intrinsics.areEqual(this.type, that.type)
                && this.typeId == that.typeId
                && Intrinsics.areEqual(this.salary, that.salary)
                && Intrinsics.areEqual(this.sex, that.sex)
                && this.age == that.age
                && this.education == that.education
                && this.workYears == that.workYears
                && Intrinsics.areEqual(this.tags, that.tags)
                && Intrinsics.areEqual(this.area, that.area)
                && this.views == that.views
                && this.deliveries == that.deliveries
                && Intrinsics.areEqual(this.time, that.time)
                && Intrinsics.areEqual(this.date, that.date)
                && this.top == that.top
                && this.recommended == that.recommended
                && this.state == that.state
                && this.privacy == that.privacy
                && Intrinsics.areEqual(this.reason, that.reason)
                && this.uid == that.uid
                && Intrinsics.areEqual(this.username, that.username)
                && Intrinsics.areEqual(this.avatar, that.avatar)
                && Intrinsics.areEqual(this.url, that.url);
    }

    @Override
    public int hashCode() {
        int r = 0;
        // Starts from 0, so after this step r equals id. For id 7 and name "A", the next step
        // gives 7 * 31 + 65 = 282.
        r = r * 31 + this.id;
        r = r * 31 + this.name.hashCode();
        r = r * 31 + this.title.hashCode();
        r = r * 31 + this.position.hashCode();
        r = r * 31 + this.type.hashCode();
        r = r * 31 + this.typeId;
        r = r * 31 + this.salary.hashCode();
        r = r * 31 + this.sex.hashCode();
        r = r * 31 + this.age;
        r = r * 31 + this.education;
        r = r * 31 + this.workYears;
        r = r * 31 + this.tags.hashCode();
        r = r * 31 + this.area.hashCode();
        r = r * 31 + this.views;
        r = r * 31 + this.deliveries;
        r = r * 31 + this.time.hashCode();
        r = r * 31 + this.date.hashCode();
        // Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
        r = r * 31 + (this.top ? 1231 : 1237);
        r = r * 31 + (this.recommended ? 1231 : 1237);
        r = r * 31 + this.state;
        r = r * 31 + this.privacy;
        r = r * 31 + this.reason.hashCode();
        r = r * 31 + this.uid;
        r = r * 31 + this.username.hashCode();
        r = r * 31 + this.avatar.hashCode();
        r = r * 31 + this.url.hashCode();
        // The sum may overflow and wrap, which changes only the hash value; equal objects still
        // get equal hashes.
        return r;
    }
}
