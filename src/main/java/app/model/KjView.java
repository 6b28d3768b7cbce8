/*
 * Bundles one view's data into an immutable value. It holds name and btnName, six more strings
 * (color, banner, titleBg, titleFg, btnBg, btnFg), a hideStock flag, the Goods, an optional
 * KjInfo, a list of KjInfo logs, gate and rule strings, a long now and a web URL. The constructor
 * checks nothing and keeps the logs list by reference. equals, hashCode and toString cover all
 * sixteen fields, and kj is the only field whose null case hashCode handles explicitly.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class KjView {

    /**
     * Shared instance created at class load; the methods of this class do not use it.
     */
    public static final MenuParser Companion = new MenuParser();

    public final String name;
    public final String btnName;

    /** btnName, the text put before the buy button's action words. */
    public final String getButtonPrefix() {
        return btnName;
    }
    public final String color;
    public final String banner;
    public final String titleBg;
    public final String titleFg;
    public final String btnBg;
    public final String btnFg;
    public final boolean hideStock;
    public final Goods goods;
    /**
     * May be null: hashCode maps a null kj to 0, and equals compares it with the null-safe
     * Intrinsics.areEqual.
     */
    public final KjInfo kj;
    public final List<KjInfo> logs;
    public final String gate;
    public final String rule;
    /**
     * Compared with != on the primitive, so two views built with different now values are unequal
     * even when everything else matches.
     */
    public final long now;
    public final String webUrl;

    /**
     * logs arrives as an ArrayList but is stored in a List field without copying, so it stays
     * shared with the caller.
     */
    public KjView(String name, String btnName, String color, String banner, String titleBg, String titleFg, String btnBg, String btnFg, boolean hideStock, Goods goods, KjInfo kj, ArrayList logs, String gate, String rule, long now, String webUrl) {
        this.name = name;
        this.btnName = btnName;
        this.color = color;
        this.banner = banner;
        this.titleBg = titleBg;
        this.titleFg = titleFg;
        this.btnBg = btnBg;
        this.btnFg = btnFg;
        this.hideStock = hideStock;
        this.goods = goods;
        this.kj = kj;
        this.logs = logs;
        this.gate = gate;
        this.rule = rule;
        this.now = now;
        this.webUrl = webUrl;
    }

    @Override // java.lang.Object
    public String toString() {
        return androidx.emoji2.text.w_2.m(new StringBuilder("KjView(name=").append(this.name).append(", btnName=").append(this.btnName)
                .append(", color=").append(this.color).append(", banner=").append(this.banner).append(", titleBg=").append(this.titleBg)
                .append(", titleFg=").append(this.titleFg).append(", btnBg=").append(this.btnBg).append(", btnFg=").append(this.btnFg)
                .append(", hideStock=").append(this.hideStock).append(", goods=").append(this.goods).append(", kj=").append(this.kj)
                .append(", logs=").append(this.logs).append(", gate=").append(this.gate).append(", rule=").append(this.rule).append(", now=")
                .append(this.now).append(", webUrl="), this.webUrl, ")");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // name's own hashCode seeds the chain, so name must be non-null here; the remaining seven
        // strings and hideStock are then folded in.
        int d = androidx.emoji2.text.w_2.d(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(this.name.hashCode() * 31, 31, this.btnName), 31, this.color), 31, this.banner), 31, this.titleBg), 31, this.titleFg), 31, this.btnBg), 31, this.btnFg), 31, this.hideStock);
        // goods must be non-null here because its hashCode is called directly, unlike kj just
        // below.
        int hashCode = (this.goods.hashCode() + d) * 31;
        KjInfo kjInfo = this.kj;
        // Example: with kj null this adds 0, so hashCode2 is simply hashCode times 31.
        int hashCode2 = (hashCode + (kjInfo == null ? 0 : kjInfo.hashCode())) * 31;
        int c = androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.c(androidx.emoji2.text.w_2.f(this.logs, hashCode2, 31), 31, this.gate), 31, this.rule);
        int e = androidx.emoji2.text.w_2.e(this.now, c, 31);
        // webUrl is added last with no further multiply, and it too must be non-null because its
        // hashCode is called directly.
        return this.webUrl.hashCode() + e;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KjView)) {
            return false;
        }
        KjView kjView = (KjView) obj;
        if (!Intrinsics.areEqual(this.name, kjView.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.btnName, kjView.btnName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.color, kjView.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banner, kjView.banner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleBg, kjView.titleBg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleFg, kjView.titleFg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.btnBg, kjView.btnBg)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.btnFg, kjView.btnFg)) {
            return false;
        }
        if (this.hideStock != kjView.hideStock) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goods, kjView.goods)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kj, kjView.kj)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logs, kjView.logs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gate, kjView.gate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rule, kjView.rule)) {
            return false;
        }
        if (this.now != kjView.now) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webUrl, kjView.webUrl)) {
            return false;
        }
        return true;
    }
}
