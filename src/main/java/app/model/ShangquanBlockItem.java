/*
 * Immutable entry of a block: id and gid numbers, a name, a double price, pic and sub strings, an
 * action and a url, and a chan code with its chanName. The constructor makes no checks. equals
 * compares all ten fields in constructor order, and hashCode folds them in the same order, ending
 * with chanName.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ShangquanBlockItem {
    public final String action;
    public final String chan;
    public final String chanName;
    public final int gid;
    public final int id;
    public final String name;
    public final double price;
    public final String pic;
    public final String sub;
    public final String url;

    public ShangquanBlockItem(int id, int gid, String name, double price, String pic, String sub, String action, String url, String chan, String chanName) {
        this.id = id;
        this.gid = gid;
        this.name = name;
        this.price = price;
        this.pic = pic;
        this.sub = sub;
        this.action = action;
        this.url = url;
        this.chan = chan;
        this.chanName = chanName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShangquanBlockItem)) {
            return false;
        }
        ShangquanBlockItem shangquanBlockItem = (ShangquanBlockItem) obj;
        // price is compared with Double.compare, so two NaN prices count as equal and 0.0 differs
        // from -0.0, unlike a plain == test. The strings go through Intrinsics.areEqual, which
        // treats two nulls as equal.
        if (this.id != shangquanBlockItem.id || this.gid != shangquanBlockItem.gid || !Intrinsics.areEqual(this.name, shangquanBlockItem.name) || Double.compare(this.price, shangquanBlockItem.price) != 0 || !Intrinsics.areEqual(this.pic, shangquanBlockItem.pic) || !Intrinsics.areEqual(this.sub, shangquanBlockItem.sub) || !Intrinsics.areEqual(this.action, shangquanBlockItem.action) || !Intrinsics.areEqual(this.url, shangquanBlockItem.url) || !Intrinsics.areEqual(this.chan, shangquanBlockItem.chan) || !Intrinsics.areEqual(this.chanName, shangquanBlockItem.chanName)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // chanName is dereferenced directly, so it must be non-null before the item is hashed; the
        // price enters through UiHelper.hashDouble after id, gid and name.
        return this.chanName.hashCode() + w_2.c(w_2.c(w_2.c(w_2.c(w_2.c(UiHelper.hashDouble(this.price, w_2.c(w_2.b(this.gid, Integer.hashCode(this.id) * 31, 31), 31, this.name), 31), 31, this.pic), 31, this.sub), 31, this.action), 31, this.url), 31, this.chan);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ShangquanBlockItem(id=");
        sb.append(this.id);
        sb.append(", gid=");
        sb.append(this.gid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", pic=");
        sb.append(this.pic);
        sb.append(", sub=");
        sb.append(this.sub);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", chan=");
        sb.append(this.chan);
        sb.append(", chanName=");
        return w_2.m(sb, this.chanName, ")");
    }
}
