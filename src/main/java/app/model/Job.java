/*
 * Immutable job listing of twenty-five fields: ids for the job, its type and its user, texts for
 * title, pay, type, settlement, headcount, company, place, time, date, reason, username, url and
 * distance, counters for views and applications, four flags, a state code and a picture list. The
 * constructor rejects null for every String and for the picture list, so equals, hashCode and
 * toString read them without null handling. equals and hashCode both cover all twenty-five fields,
 * so two jobs that are equal also hash alike.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Job {
    /**
     * Compared on its own before any other field in equals, so jobs with different ids are
     * rejected without any string comparison.
     */
    public final int id;
    public final String title;
    public final String salary;
    public final String type;
    public final int typeId;
    public final String settle;
    public final String headcount;
    public final String company;
    public final String area;
    public final String address;
    public final int views;
    public final int applyCount;
    public final String time;
    public final String date;
    /**
     * The four flags top, urgent, recommended and solved are each compared with == and folded into
     * the hash in that order.
     */
    public final boolean top;
    public final boolean urgent;
    public final boolean recommended;
    public final boolean solved;
    public final int state;
    public final String reason;
    /**
     * The constructor takes a raw List and stores the same reference, so later changes to that
     * list alter equals and hashCode results.
     */
    public final List<String> pictures;
    public final int userId;
    public final String username;
    public final String url;
    /**
     * Hashed last, by adding its own hashCode to the value built from every earlier field.
     */
    public final String distance;

    /**
     * Every String and the pictures list pass through Intrinsics.checkNotNullParameter with a label, while ints and booleans
     * are stored as given. The labels for headcount, company and pictures are "renshu", "gongsi"
     * and "pics", matching the toString keys rather than the field names.
     */
    public Job(int id, String title, String salary, String type, int typeId, String settle, String headcount, String company, String area, String address, int views, int applyCount, String time, String date, boolean top, boolean urgent, boolean recommended, boolean solved, int state, String reason, List pictures, int userId, String username, String url, String distance) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(salary, "salary");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(settle, "settle");
        Intrinsics.checkNotNullParameter(headcount, "renshu");
        Intrinsics.checkNotNullParameter(company, "gongsi");
        Intrinsics.checkNotNullParameter(area, "area");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(pictures, "pics");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(distance, "distance");
        this.id = id;
        this.title = title;
        this.salary = salary;
        this.type = type;
        this.typeId = typeId;
        this.settle = settle;
        this.headcount = headcount;
        this.company = company;
        this.area = area;
        this.address = address;
        this.views = views;
        this.applyCount = applyCount;
        this.time = time;
        this.date = date;
        this.top = top;
        this.urgent = urgent;
        this.recommended = recommended;
        this.solved = solved;
        this.state = state;
        this.reason = reason;
        this.pictures = pictures;
        this.userId = userId;
        this.username = username;
        this.url = url;
        this.distance = distance;
    }

    @Override
    public final int hashCode() {
        // The hash is built in stages, each intermediate value fed into the next, walking the
        // fields in declaration order from id to url before distance is added; a field added to
        // equals must also be added here, or equal jobs could hash differently.
        int hash = w_2.c(w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.title), 31, this.salary), 31, this.type);
        int hash1 = w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.typeId, hash, 31), 31, this.settle), 31, this.headcount), 31, this.company), 31, this.area), 31, this.address);
        int hash2 = w_2.b(this.views, hash1, 31);
        int hash3 = w_2.d(w_2.d(w_2.d(w_2.d(w_2.c(w_2.c(w_2.b(this.applyCount, hash2, 31), 31, this.time), 31, this.date), 31, this.top), 31, this.urgent), 31, this.recommended), 31, this.solved);
        int hash4 = w_2.c(w_2.b(this.state, hash3, 31), 31, this.reason);
        int hash5 = w_2.f(this.pictures, hash4, 31);
        int iC = w_2.c(w_2.c(w_2.b(this.userId, hash5, 31), 31, this.username), 31, this.url);
        return this.distance.hashCode() + iC;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Job)) {
            return false;
        }
        Job job = (Job) other;
        // An id mismatch returns false at once; only jobs with the same id go on to the long
        // field-by-field chain below.
        if (this.id != job.id) {
            return false;
        }
        return Intrinsics.areEqual(this.title, job.title) && Intrinsics.areEqual(this.salary, job.salary) && Intrinsics.areEqual(this.type, job.type) && this.typeId == job.typeId && Intrinsics.areEqual(this.settle, job.settle) && Intrinsics.areEqual(this.headcount, job.headcount) && Intrinsics.areEqual(this.company, job.company) && Intrinsics.areEqual(this.area, job.area) && Intrinsics.areEqual(this.address, job.address) && this.views == job.views && this.applyCount == job.applyCount && Intrinsics.areEqual(this.time, job.time) && Intrinsics.areEqual(this.date, job.date) && this.top == job.top && this.urgent == job.urgent && this.recommended == job.recommended && this.solved == job.solved && this.state == job.state && Intrinsics.areEqual(this.reason, job.reason) && Intrinsics.areEqual(this.pictures, job.pictures) && this.userId == job.userId && Intrinsics.areEqual(this.username, job.username) && Intrinsics.areEqual(this.url, job.url) && Intrinsics.areEqual(this.distance, job.distance);
    }

    /**
     * Output starts with "LgJob(". Besides renshu, gongsi and pics, the short keys apply, rec and
     * uid stand for applyCount, recommended and userId.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("LgJob(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", salary=");
        sb.append(this.salary);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", typeId=");
        sb.append(this.typeId);
        sb.append(", settle=");
        sb.append(this.settle);
        sb.append(", renshu=");
        sb.append(this.headcount);
        sb.append(", gongsi=");
        sb.append(this.company);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", views=");
        sb.append(this.views);
        sb.append(", apply=");
        sb.append(this.applyCount);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", urgent=");
        sb.append(this.urgent);
        sb.append(", rec=");
        sb.append(this.recommended);
        sb.append(", solved=");
        sb.append(this.solved);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", pics=");
        sb.append(this.pictures);
        sb.append(", uid=");
        sb.append(this.userId);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", distance=");
        return w_2.m(sb, this.distance, ")");
    }
}
