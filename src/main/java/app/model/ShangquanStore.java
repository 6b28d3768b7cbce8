/*
 * Holds one store record of twenty-six public final fields: ids, text fields such as name, addr
 * and tel, a label list, integer flags and counters, region and type codes, a latitude and
 * longitude pair, business hours and a url. The full constructor rejects null for every String and
 * for the label list, and the no-argument constructor fills in zeros and empty values. equals,
 * hashCode and toString each walk the fields in declaration order. Adding or moving a field means
 * updating all three methods and both constructors together.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class for merchants.
 */
public final class ShangquanStore {
    public final int id;

    public final int uid;

    public final String username;

    public final String name;

    public final String logo;

    public final String intro;

    public final String slogan;

    public final String addr;

    public final String tel;

    public final int view;

    public final int recommend;

    public final int displayOrder;

    /**
     * This is a raw List, so this class does not fix its element type. equals compares two labels
     * through the lists' own equals.
     */
    public final List label;

    public final int certified;

    public final int deposit;

    public final int rating;

    public final int isFood;

    public final String vipLogo;

    public final int region;

    public final int subregion;

    public final int type;

    public final int subtype;

    public final double lat;

    public final double lng;

    public final String businessHours;

    public final String url;

    /**
     * The arguments follow the field order exactly. There are 26 parameters, with runs of adjacent
     * ints: view, recommend, displayOrder; certified, deposit, rating, isFood; and region,
     * subregion, type, subtype. A swapped pair in any of these runs compiles silently and only
     * shows up as wrong data.
     */
    public ShangquanStore(int id, int uid, String username, String name, String logo, String intro, String slogan, String addr, String tel, int view, int recommend, int displayOrder, List label, int certified, int deposit, int rating, int isFood, String vipLogo, int region, int subregion, int type, int subtype, double lat, double lng, String businessHours, String url) {
        // All eleven reference arguments are checked here before any assignment, so every String
        // field and label is non-null afterwards. The direct url.hashCode() call in hashCode
        // relies on this.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(logo, "logo");
        Intrinsics.checkNotNullParameter(intro, "intro");
        Intrinsics.checkNotNullParameter(slogan, "slogan");
        Intrinsics.checkNotNullParameter(addr, "addr");
        Intrinsics.checkNotNullParameter(tel, "tel");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(vipLogo, "vipLogo");
        Intrinsics.checkNotNullParameter(businessHours, "businessHours");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.uid = uid;
        this.username = username;
        this.name = name;
        this.logo = logo;
        this.intro = intro;
        this.slogan = slogan;
        this.addr = addr;
        this.tel = tel;
        this.view = view;
        this.recommend = recommend;
        this.displayOrder = displayOrder;
        this.label = label;
        this.certified = certified;
        this.deposit = deposit;
        this.rating = rating;
        this.isFood = isFood;
        this.vipLogo = vipLogo;
        this.region = region;
        this.subregion = subregion;
        this.type = type;
        this.subtype = subtype;
        this.lat = lat;
        this.lng = lng;
        this.businessHours = businessHours;
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShangquanStore other)) {
            return false;
        }
        // The int fields compare with !=, and the first mismatch returns false. Fields are checked
        // in declaration order, so id and uid are tested before any string.
        if (this.id != other.id) {
            return false;
        }
        if (this.uid != other.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, other.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, other.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intro, other.intro)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slogan, other.slogan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addr, other.addr)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tel, other.tel)) {
            return false;
        }
        if (this.view != other.view) {
            return false;
        }
        if (this.recommend != other.recommend) {
            return false;
        }
        if (this.displayOrder != other.displayOrder) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (this.certified != other.certified) {
            return false;
        }
        if (this.deposit != other.deposit) {
            return false;
        }
        if (this.rating != other.rating) {
            return false;
        }
        if (this.isFood != other.isFood) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vipLogo, other.vipLogo)) {
            return false;
        }
        if (this.region != other.region) {
            return false;
        }
        if (this.subregion != other.subregion) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        if (this.subtype != other.subtype) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN, unlike ==. A store with NaN coordinates
        // therefore still equals a copy of itself, which keeps equals consistent with hashing.
        if (Double.compare(this.lat, other.lat) != 0) {
            return false;
        }
        if (Double.compare(this.lng, other.lng) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.businessHours, other.businessHours)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns id unchanged, so the chain starts at id * 31. For example, id 5
        // gives a start value of 155.
        int idHash = Integer.hashCode(this.id);
        int hash = idHash * 31;
        hash = w_2.b(this.uid, hash, 31);
        hash = w_2.c(hash, 31, this.username);
        hash = w_2.c(hash, 31, this.name);
        hash = w_2.c(hash, 31, this.logo);
        hash = w_2.c(hash, 31, this.intro);
        hash = w_2.c(hash, 31, this.slogan);
        hash = w_2.c(hash, 31, this.addr);
        hash = w_2.c(hash, 31, this.tel);
        hash = w_2.b(this.view, hash, 31);
        hash = w_2.b(this.recommend, hash, 31);
        hash = w_2.b(this.displayOrder, hash, 31);
        hash = w_2.f(this.label, hash, 31);
        hash = w_2.b(this.certified, hash, 31);
        hash = w_2.b(this.deposit, hash, 31);
        hash = w_2.b(this.rating, hash, 31);
        hash = w_2.b(this.isFood, hash, 31);
        hash = w_2.c(hash, 31, this.vipLogo);
        hash = w_2.b(this.region, hash, 31);
        hash = w_2.b(this.subregion, hash, 31);
        hash = w_2.b(this.type, hash, 31);
        hash = w_2.b(this.subtype, hash, 31);
        // lat and lng each go through UiHelper.hashDouble with the running hash and multiplier 31,
        // in the same order that equals uses.
        hash = UiHelper.hashDouble(this.lat, hash, 31);
        // Folds lng and then businessHours in one nested expression. The field order stays lat,
        // lng, businessHours, url.
        hash = w_2.c(UiHelper.hashDouble(this.lng, hash, 31), 31, this.businessHours);
        // url is the last field and is added without a further multiplication.
        return this.url.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShangquanStore(id=");
        sb.append(this.id);
        sb.append(", uid=");
        sb.append(this.uid);
        sb.append(", username=");
        sb.append(this.username);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", slogan=");
        sb.append(this.slogan);
        sb.append(", addr=");
        sb.append(this.addr);
        sb.append(", tel=");
        sb.append(this.tel);
        sb.append(", view=");
        sb.append(this.view);
        sb.append(", recommend=");
        sb.append(this.recommend);
        // The printed keys displayorder, rz, bzj and rl differ from the field names displayOrder,
        // certified, deposit and rating. Anything that reads this output must search for the
        // printed keys.
        sb.append(", displayorder=");
        sb.append(this.displayOrder);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", rz=");
        sb.append(this.certified);
        sb.append(", bzj=");
        sb.append(this.deposit);
        sb.append(", rl=");
        sb.append(this.rating);
        sb.append(", isFood=");
        sb.append(this.isFood);
        sb.append(", vipLogo=");
        sb.append(this.vipLogo);
        sb.append(", region=");
        sb.append(this.region);
        sb.append(", subregion=");
        sb.append(this.subregion);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", subtype=");
        sb.append(this.subtype);
        sb.append(", lat=");
        // Doubles print through StringBuilder.append(double), so the default store shows lat=0.0
        // and lng=0.0.
        sb.append(this.lat);
        sb.append(", lng=");
        sb.append(this.lng);
        sb.append(", businessHours=");
        sb.append(this.businessHours);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Creates a store with zero and empty defaults.
     */
    public ShangquanStore() {
        // label gets EmptyList.INSTANCE rather than a new list. lat and lng are 0.0, which equals an explicit
        // 0.0 but not -0.0.
        this(0, 0, "", "", "", "", "", "", "", 0, 0, 0, EmptyList.INSTANCE, 0, 0, 0, 0, "", 0, 0, 0, 0, 0.0, 0.0, "", "");
    }

}
