/*
 * Holds one audit record with sixteen fields: four int ids id, uid, sq and from, the last three
 * each paired with a name string, plus kind, avatar, name, tel, intro, reason, a status code with
 * its label, and a time string. All sixteen take part in equals, hashCode and toString, always in
 * declaration order. The constructor neither validates nor copies its arguments; the type has no
 * behavior beyond these value methods.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class QualificationAudit {
    public final int id;
    public final String kind;
    public final int uid;
    public final String username;
    public final String avatar;
    public final int sq;
    public final String sqName;
    public final int from;
    public final String fromName;
    public final String name;
    public final String tel;
    public final String intro;
    public final String reason;
    public final int status;
    public final String statusText;
    public final String time;

    /**
     * Takes sixteen arguments whose order matches the field order and stores them without null
     * checks, so any string may be null after construction.
     */
    public QualificationAudit(int id, String kind, int uid, String username, String avatar, int sq, String sqName, int from, String fromName, String name, String tel, String intro, String reason, int status, String statusText, String time) {
        this.id = id;
        this.kind = kind;
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
        this.sq = sq;
        this.sqName = sqName;
        this.from = from;
        this.fromName = fromName;
        this.name = name;
        this.tel = tel;
        this.intro = intro;
        this.reason = reason;
        this.status = status;
        this.statusText = statusText;
        this.time = time;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QualificationAudit)) {
            return false;
        }
        QualificationAudit other = (QualificationAudit) obj;
        // The int fields id, uid, sq, from and status are compared with != and the strings with
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, other.kind)) {
            return false;
        }
        if (this.uid != other.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, other.avatar)) {
            return false;
        }
        if (this.sq != other.sq) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sqName, other.sqName)) {
            return false;
        }
        if (this.from != other.from) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromName, other.fromName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tel, other.tel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intro, other.intro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, other.reason)) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusText, other.statusText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, other.time)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Only time has hashCode called on it directly, so time must be non-null while the other
        // strings are handed to w_2.c; the ints enter through w_2.b, and the chain starts at
        // Integer.hashCode(id) * 31, so id 2 gives 62.
        return this.time.hashCode() + w_2.c(w_2.b(this.status, w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(w_2.b(this.from, w_2.c(w_2.b(this.sq, w_2.c(w_2.c(w_2.b(this.uid, w_2.c(Integer.hashCode(this.id) * 31, 31, this.kind), 31), 31, this.username), 31, this.avatar), 31), 31, this.sqName), 31), 31, this.fromName), 31, this.name), 31, this.tel), 31, this.intro), 31, this.reason), 31), 31, this.statusText);
    }

    public final String toString() {
        // The text begins with SqAudit and prints all sixteen fields, including name and tel, so
        // logging it writes them out.
        StringBuilder sb = new StringBuilder("SqAudit(id=");
        sb.append(this.id);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", avatar=");
        sb.append(this.avatar);
        sb.append(", sq=");
        sb.append(this.sq);
        sb.append(", sqName=");
        sb.append(this.sqName);
        sb.append(", from=");
        sb.append(this.from);
        sb.append(", fromName=");
        sb.append(this.fromName);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", tel=");
        sb.append(this.tel);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", statusText=");
        sb.append(this.statusText);
        sb.append(", time=");
        return w_2.m(sb, this.time, ")");
    }
}
