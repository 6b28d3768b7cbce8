/*
 * Holds a store's profile: id, name, logo, phone, address, opening hours, intro text, uid, a
 * count, a link and a trade category. getHdCount and getLink expose hdNum and url under other
 * names. equals compares all eleven fields, while hashCode and toString leave category out. Equal
 * stores still hash alike, because hashCode uses only fields that equals also compares.
 */
package app.model;

public final class HdStore {
    public final int id;
    public final String name;
    public final String logo;
    public final String tel;
    public final String address;
    public final String hours;
    public final String intro;
    public final int uid;
    public final int hdNum;
    public final String url;
    /** The store's trade, shown first in its line under the event ("" when unset). */
    public final String category;

    // HdDetailActivity reads these under its own names.
    public final int getHdCount() { return hdNum; }
    public final String getLink() { return url; }

    /**
     * Parameters feed differently named fields: phone to tel, addr to address, talkabout to intro,
     * data to uid and nh to hdNum. Nothing is null-checked.
     */
    public HdStore(int id, String name, String logo, String phone, String addr, String hours, String talkabout, int data, int nh, String url, String category) {
        this.id = id; this.name = name; this.logo = logo; this.tel = phone; this.address = addr; this.hours = hours; this.intro = talkabout; this.uid = data; this.hdNum = nh; this.url = url;
        this.category = category;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof app.model.HdStore)) {
            return false;
        }
        app.model.HdStore hdStore = (app.model.HdStore) other;
        if (this.id != hdStore.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, hdStore.name)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.logo, hdStore.logo)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tel, hdStore.tel)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.address, hdStore.address)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.hours, hdStore.hours)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.intro, hdStore.intro)) {
            return false;
        }
        if (this.uid != hdStore.uid) {
            return false;
        }
        if (this.hdNum != hdStore.hdNum) {
            return false;
        }
        // category is compared before url, so two stores that differ only in category are unequal,
        // yet their hashCodes can match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.category, hdStore.category)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.url, hdStore.url);
    }

    @Override
    public final int hashCode() {
        // Starts from id, chains name through intro, then uid and hdNum, and adds url.hashCode()
        // last; url is dereferenced directly, so a null url throws here.
        return this.url.hashCode() + androidx.emoji2.text.w_2.b(this.hdNum, androidx.emoji2.text.w_2.b(this.uid, androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(Integer.hashCode(this.id) * 31, 31, this.name), 31, this.logo), 31, this.tel), 31, this.address), 31, this.hours), 31, this.intro), 31), 31);
    }

    @Override
    public final String toString() {
        // category does not appear in the printed form.
        return androidx.emoji2.text.w_2.m(new StringBuilder("HdStore(id=").append(this.id).append(", name=").append(this.name)
                .append(", logo=").append(this.logo).append(", tel=").append(this.tel).append(", address=").append(this.address)
                .append(", hours=").append(this.hours).append(", intro=").append(this.intro).append(", uid=").append(this.uid).append(", hdNum=")
                .append(this.hdNum).append(", url="), this.url, ")");
    }
}
