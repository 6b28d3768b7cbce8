/*
 * Holds a typed page model: header strings, a hint number, login and posting flags, the daily
 * counters today and todayLimit, nav and seller lists of PubCell, an optional brand PubCell and a
 * list of PubTypeNode items. The constructor rejects null for every reference except brand. equals
 * compares all fifteen fields in declaration order, hashCode folds them with multiplier 31 in the
 * same order, and toString prints them in that order, finishing through
 * UiHelper.appendListAndString. Any field change has to be mirrored in all three methods.
 */
package app.model;

import androidx.emoji2.text.w_2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PubTypePage {

    /**
     * Created once at class initialization and shared through this static field. No code in this
     * class reads it.
     */
    public static final ResponseParsers Companion = new ResponseParsers();

    public final String title;

    public final String tips;

    public final int hint;

    public final String rzUrl;

    public final boolean login;

    public final boolean canPost;

    public final String blockTip;

    public final String mobileUrl;

    public final int today;

    public final int todayLimit;

    /**
     * Declared as List<PubCell>, while the constructor takes a raw List, so the compiler does not
     * check the element type for callers. seller and items are typed the same way. Callers must
     * pass lists holding PubCell or PubTypeNode elements.
     */
    public final List<PubCell> nav;

    public final PubCell brand;

    public final List<PubCell> seller;

    public final String sellerTitle;

    public final List<PubTypeNode> items;

    /**
     * brand is the only reference argument not passed through Intrinsics.checkNotNullParameter. Both equals and hashCode
     * allow it to be null.
     */
    public PubTypePage(String title, String tips, int hint, String rzUrl, boolean login, boolean canPost, String blockTip, String mobileUrl, int today, int todayLimit, List nav, PubCell brand, List seller, String sellerTitle, List items) {
        // Each check throws on null before any field is assigned, so a partly built instance never
        // escapes the constructor.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tips, "tips");
        Intrinsics.checkNotNullParameter(rzUrl, "rzUrl");
        Intrinsics.checkNotNullParameter(blockTip, "blockTip");
        Intrinsics.checkNotNullParameter(mobileUrl, "mobileUrl");
        Intrinsics.checkNotNullParameter(nav, "nav");
        Intrinsics.checkNotNullParameter(seller, "seller");
        Intrinsics.checkNotNullParameter(sellerTitle, "sellerTitle");
        Intrinsics.checkNotNullParameter(items, "items");
        this.title = title;
        this.tips = tips;
        this.hint = hint;
        this.rzUrl = rzUrl;
        this.login = login;
        this.canPost = canPost;
        this.blockTip = blockTip;
        this.mobileUrl = mobileUrl;
        this.today = today;
        this.todayLimit = todayLimit;
        this.nav = nav;
        this.brand = brand;
        this.seller = seller;
        this.sellerTitle = sellerTitle;
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        // Returns early for the same reference. The pattern match below also rejects null and any
        // other type.
        if (o == this) {
            return true;
        }
        if (!(o instanceof PubTypePage other)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tips, other.tips)) {
            return false;
        }
        // hint, today and todayLimit are ints and login and canPost are booleans, so they are
        // compared by value. The strings and lists go through Intrinsics.areEqual.
        if (this.hint != other.hint) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rzUrl, other.rzUrl)) {
            return false;
        }
        if (this.login != other.login) {
            return false;
        }
        if (this.canPost != other.canPost) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockTip, other.blockTip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobileUrl, other.mobileUrl)) {
            return false;
        }
        if (this.today != other.today) {
            return false;
        }
        if (this.todayLimit != other.todayLimit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nav, other.nav)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, other.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seller, other.seller)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sellerTitle, other.sellerTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int titleHash = this.title.hashCode();
        int hash = titleHash * 31;
        hash = w_2.c(hash, 31, this.tips);
        hash = w_2.b(this.hint, hash, 31);
        hash = w_2.c(hash, 31, this.rzUrl);
        hash = w_2.d(hash, 31, this.login);
        hash = w_2.d(hash, 31, this.canPost);
        hash = w_2.c(hash, 31, this.blockTip);
        hash = w_2.c(hash, 31, this.mobileUrl);
        hash = w_2.b(this.today, hash, 31);
        hash = w_2.b(this.todayLimit, hash, 31);
        hash = w_2.f(this.nav, hash, 31);
        // brand is the only nullable field in the chain, so its hash is taken as 0 when it is
        // null.
        PubCell brand = this.brand;
        int brandHash;
        if (brand == null) {
            brandHash = 0;
        } else {
            brandHash = brand.hashCode();
        }
        // The sum is multiplied by 31 here, before seller, sellerTitle and items are folded in. In
        // PtGate the nullable profile is the last field, but here the null check sits in the
        // middle of the chain.
        hash = (hash + brandHash) * 31;
        hash = w_2.f(this.seller, hash, 31);
        hash = w_2.c(hash, 31, this.sellerTitle);
        // items is dereferenced directly. The constructor's null check guarantees it is non-null.
        return this.items.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PubTypePage(title=");
        sb.append(this.title);
        sb.append(", tips=");
        sb.append(this.tips);
        sb.append(", hint=");
        sb.append(this.hint);
        sb.append(", rzUrl=");
        sb.append(this.rzUrl);
        sb.append(", login=");
        sb.append(this.login);
        sb.append(", canPost=");
        sb.append(this.canPost);
        sb.append(", blockTip=");
        sb.append(this.blockTip);
        sb.append(", mobileUrl=");
        sb.append(this.mobileUrl);
        sb.append(", today=");
        sb.append(this.today);
        sb.append(", todayLimit=");
        sb.append(this.todayLimit);
        sb.append(", nav=");
        sb.append(this.nav);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", seller=");
        sb.append(this.seller);
        sb.append(", sellerTitle=");
        sb.append(this.sellerTitle);
        sb.append(", items=");
        // Hands the closing parenthesis to UiHelper.appendListAndString together with sb and
        // items, and returns that call's result as the string.
        return UiHelper.appendListAndString(sb, this.items, ")");
    }

}
