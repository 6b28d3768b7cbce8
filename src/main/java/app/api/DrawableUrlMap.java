/*
 * Resolves image URLs to drawable resources bundled with the app, so that a caller can use a local
 * image instead of fetching the remote one. A single static table, built once when the class is
 * initialised, keys each drawable by the part of a URL that follows its host. getDrawableId cuts
 * that part out of a full URL and looks it up, so the result depends only on the path and never on
 * the scheme or host. The class is abstract and has only static members, so callers use it without
 * creating an instance, and nothing here changes the table after it is built.
 */
package app.api;

import cn.velbedex.R;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Maps the paths of remote image URLs to bundled drawable resources.
 */
public abstract class DrawableUrlMap {
    /**
     * Keys are paths with no leading slash and no scheme or host, such as
     * "source/plugin/aljkj/static/img/bg1.png", and values are boxed drawable ids. Lookups match
     * the whole key exactly and are case-sensitive. Several keys share one drawable: for example,
     * bg1.png under aljkj, aljspf, aljspt and aljsqg all map to the same resource. A reverse
     * lookup from drawable to path therefore has no single answer. Note that aljspt's title1.png
     * maps to a different drawable than the other plugins' title1.png.
     */
    public static final Map urlToDrawable;

    static {
        // Built with Kotlin's mapOf over pairs, so if the same key were listed twice the later
        // pair would replace the earlier one. Every key listed here is distinct, because the
        // repeated file names sit under different plugin folders. A new entry must be written in
        // the same form, relative to the host and without a leading slash, or getDrawableId will
        // never produce a matching key.
        urlToDrawable = MapsKt.mapOf(
            new Pair("aljbd/20230608/1686188864128.png", Integer.valueOf(R.drawable.art_04320c4e25)),
            new Pair("aljbd/20230707/1688700822226.png", Integer.valueOf(R.drawable.art_027415e915)),
            new Pair("aljbd/20240121/1705792171998.png", Integer.valueOf(R.drawable.art_b7f48887fb)),
            new Pair("aljhtx/setting/20200525/1590393611878.png", Integer.valueOf(R.drawable.art_2a60d62aaf)),
            new Pair("aljhtx/setting/20220906/1662456896652.png", Integer.valueOf(R.drawable.art_6b5a954456)),
            new Pair("aljhtx/setting/20220908/1662618923830.png", Integer.valueOf(R.drawable.art_e727b345fa)),
            new Pair("aljhtx/setting/20220908/1662619190924.png", Integer.valueOf(R.drawable.art_3bab7bb52e)),
            new Pair("aljhtx/setting/20220908/1662619369935.png", Integer.valueOf(R.drawable.art_f50f4e6199)),
            new Pair("aljhtx/setting/20220908/1662619802925.png", Integer.valueOf(R.drawable.art_42bcc42d3d)),
            new Pair("aljhtx/setting/20220908/1662620029457.png", Integer.valueOf(R.drawable.art_2757723049)),
            new Pair("aljhtx/setting/20220913/1663052602454.png", Integer.valueOf(R.drawable.art_17785a9d41)),
            new Pair("aljhtx/setting/20220914/1663135264402.png", Integer.valueOf(R.drawable.art_33adf554ab)),
            new Pair("aljhtx/setting/20220914/1663135278517.png", Integer.valueOf(R.drawable.art_b713f9a514)),
            new Pair("aljhtx/setting/20220914/1663135295966.png", Integer.valueOf(R.drawable.art_1acf2a60be)),
            new Pair("aljhtx/setting/20220914/1663135345149.png", Integer.valueOf(R.drawable.art_31a956121f)),
            new Pair("aljhtx/setting/20230405/1680654288784.png", Integer.valueOf(R.drawable.art_a306beab6c)),
            new Pair("aljhtx/setting/20230413/1681354621456.png", Integer.valueOf(R.drawable.art_4365bd4cb9)),
            new Pair("aljhtx/setting/20230529/1685342923137.png", Integer.valueOf(R.drawable.art_b2122fc5cb)),
            new Pair("aljhtx/setting/20230529/1685343231161.png", Integer.valueOf(R.drawable.art_10b10fba37)),
            new Pair("aljhtx/setting/20240103/1704260402653.png", Integer.valueOf(R.drawable.art_be92c3e7b4)),
            new Pair("aljhtx/setting/20240105/1704418202402.png", Integer.valueOf(R.drawable.art_5ba7600e09)),
            new Pair("aljhtx/setting/20240105/1704418236365.png", Integer.valueOf(R.drawable.art_d207d962f2)),
            new Pair("aljhtx/setting/20240105/1704418260856.png", Integer.valueOf(R.drawable.art_6bf66e9805)),
            new Pair("aljhtx/setting/20240109/1704795593985.png", Integer.valueOf(R.drawable.art_32728f0897)),
            new Pair("aljhtx/setting/20240109/1704796351790.png", Integer.valueOf(R.drawable.art_942a25d57b)),
            new Pair("aljhtx/setting/20240109/1704797744152.png", Integer.valueOf(R.drawable.art_c574acdf92)),
            new Pair("aljhtx/setting/20240109/1704797872189.png", Integer.valueOf(R.drawable.art_32ece810ba)),
            new Pair("aljhtx/setting/20240109/1704798143123.png", Integer.valueOf(R.drawable.art_17fb79def7)),
            new Pair("aljhtx/setting/20240109/1704798652310.png", Integer.valueOf(R.drawable.art_b62562ca38)),
            new Pair("aljhtx/setting/20240109/1704798795622.png", Integer.valueOf(R.drawable.art_1fafad4ed7)),
            new Pair("aljhtx/setting/20240109/1704801179520.png", Integer.valueOf(R.drawable.art_a145b27b5d)),
            new Pair("aljhtx/setting/20240129/1706484798783.png", Integer.valueOf(R.drawable.art_6eb2ea8717)),
            new Pair("aljhtx/setting/20240129/1706485131213.png", Integer.valueOf(R.drawable.art_a416ab1000)),
            new Pair("aljhtx/setting/20240309/1709945432405.png", Integer.valueOf(R.drawable.art_5f1fba34b8)),
            new Pair("aljhtx/setting/20241228/1735346204567.png", Integer.valueOf(R.drawable.art_308362c1e1)),
            new Pair("aljhtx/setting/20241228/1735346219505.png", Integer.valueOf(R.drawable.art_3d03a9f669)),
            new Pair("aljhtx/setting/20241228/1735346233671.png", Integer.valueOf(R.drawable.art_09d1d71ce2)),
            new Pair("aljhtx/setting/20241228/1735346251342.png", Integer.valueOf(R.drawable.art_b1aaa30d8e)),
            new Pair("aljhtx/setting/20241228/1735346264585.png", Integer.valueOf(R.drawable.art_72c8ae6fed)),
            new Pair("aljhtx/setting/20241228/1735346287344.png", Integer.valueOf(R.drawable.art_b2f23417d9)),
            new Pair("aljhtx/setting/20241228/1735346321663.png", Integer.valueOf(R.drawable.art_9279db7aa4)),
            new Pair("aljhtx/setting/20241228/1735346339252.png", Integer.valueOf(R.drawable.art_9a52bf3ae7)),
            new Pair("aljhtx/setting/20250304/1741066305292.png", Integer.valueOf(R.drawable.art_f85f5ea8bb)),
            new Pair("aljhtx/setting/20250304/1741068035495.png", Integer.valueOf(R.drawable.art_5cfd98fc44)),
            new Pair("aljhtx/setting/20250304/1741068046142.png", Integer.valueOf(R.drawable.art_9c4b8a7bda)),
            new Pair("aljhtx/setting/20250304/1741068055140.png", Integer.valueOf(R.drawable.art_c48bdb7d03)),
            new Pair("aljhtx/setting/20250304/1741068078350.png", Integer.valueOf(R.drawable.art_85b2232822)),
            new Pair("aljhtx/setting/20250305/1741143214236.png", Integer.valueOf(R.drawable.art_998823545c)),
            new Pair("aljhtx/setting/20250305/1741143228618.png", Integer.valueOf(R.drawable.art_ac4255b6cb)),
            new Pair("aljhtx/setting/20250305/1741143242419.png", Integer.valueOf(R.drawable.art_2a25d49897)),
            new Pair("aljhtx/setting/20250305/1741143250494.png", Integer.valueOf(R.drawable.art_90559869b7)),
            new Pair("aljhtx/setting/20250402/1743554810425.png", Integer.valueOf(R.drawable.art_34f7492aed)),
            new Pair("aljhtx/setting/20250523/1747987252558.png", Integer.valueOf(R.drawable.art_b776362a62)),
            new Pair("aljhtx/setting/20250523/1747987279138.png", Integer.valueOf(R.drawable.art_d1dd2ea7d3)),
            new Pair("aljhtx/setting/20250523/1747987311686.png", Integer.valueOf(R.drawable.art_5d9e6114e9)),
            new Pair("aljhtx/setting/20251219/1766127614841.png", Integer.valueOf(R.drawable.art_0198d748c9)),
            new Pair("aljhtx/setting/20251219/1766127643352.png", Integer.valueOf(R.drawable.art_6090aac819)),
            new Pair("aljhtx/setting/20260106/1767686556246.png", Integer.valueOf(R.drawable.art_b5b1974ba5)),
            new Pair("aljhtx/setting/20260417/1776387200916.png", Integer.valueOf(R.drawable.art_61bedbe31e)),
            new Pair("aljhtx/setting/20260417/1776387321238.png", Integer.valueOf(R.drawable.art_13e079aca4)),
            new Pair("aljhtx/setting/20260417/1776387830455.png", Integer.valueOf(R.drawable.art_fb0bf0a18e)),
            new Pair("aljhtx/setting/20260417/1776387842858.png", Integer.valueOf(R.drawable.art_5d67471f7a)),
            new Pair("aljhtx/setting/20261013/1791852764584.png", Integer.valueOf(R.drawable.art_b99688001e)),
            new Pair("source/plugin/aljtc/images/cache/20241229/20241229141825364.jpg", Integer.valueOf(R.drawable.art_a4641bf315)),
            new Pair("source/plugin/aljtc/images/cache/20241229/20241229141844440.jpg", Integer.valueOf(R.drawable.art_1fa486ce20)),
            new Pair("source/plugin/aljtc/images/cache/20241229/20241229141852346.jpg", Integer.valueOf(R.drawable.art_8fdc51beac)),
            new Pair("source/plugin/aljtc/images/cache/20241229/20241229141903772.jpg", Integer.valueOf(R.drawable.art_75a633f0d9)),
            new Pair("source/plugin/aljtc/images/cache/20241229/20241229141916503.jpg", Integer.valueOf(R.drawable.art_b7af9b5b09)),
            new Pair("source/plugin/aljtc/images/cache/20241229/20241229142001976.jpg", Integer.valueOf(R.drawable.art_7fd10aaed6)),
            new Pair("source/plugin/aljtc/images/nav/sfc.png", Integer.valueOf(R.drawable.art_18ce3c5a0f)),
            new Pair("source/plugin/aljkj/static/img/bg1.png", Integer.valueOf(R.drawable.art_980a4f9650)),
            new Pair("source/plugin/aljkj/static/img/bg2.png", Integer.valueOf(R.drawable.art_8ae1f0737f)),
            new Pair("source/plugin/aljkj/static/img/title1.png", Integer.valueOf(R.drawable.art_b869155695)),
            new Pair("source/plugin/aljkj/static/img/tg1.jpg", Integer.valueOf(R.drawable.art_fb44c98f73)),
            new Pair("source/plugin/aljkj/static/img/tg2.jpg", Integer.valueOf(R.drawable.art_b9142dc0af)),
            new Pair("source/plugin/aljkj/static/img/pt_nav_1.png", Integer.valueOf(R.drawable.art_13530460f3)),
            new Pair("source/plugin/aljkj/static/img/pt_nav_2.png", Integer.valueOf(R.drawable.art_83cce32384)),
            new Pair("source/plugin/aljkj/static/img/pt_nav_3.png", Integer.valueOf(R.drawable.art_54b863bc44)),
            new Pair("source/plugin/aljkj/static/img/pt_nav_4.png", Integer.valueOf(R.drawable.art_c3f6fc749b)),
            new Pair("source/plugin/aljkj/static/img/pt_nav_5.png", Integer.valueOf(R.drawable.art_aa55aaacea)),
            new Pair("source/plugin/aljkj/static/img/banner.jpg", Integer.valueOf(R.drawable.art_566ca3cad8)),
            new Pair("source/plugin/aljkj/static/img/tf.png", Integer.valueOf(R.drawable.art_3427dfd799)),
            new Pair("source/plugin/aljkj/static/img/yuan.png", Integer.valueOf(R.drawable.art_4c33bb2021)),
            new Pair("source/plugin/aljspf/static/img/bg1.png", Integer.valueOf(R.drawable.art_980a4f9650)),
            new Pair("source/plugin/aljspf/static/img/bg2.png", Integer.valueOf(R.drawable.art_8ae1f0737f)),
            new Pair("source/plugin/aljspf/static/img/title1.png", Integer.valueOf(R.drawable.art_b869155695)),
            new Pair("source/plugin/aljspf/static/img/tg1.jpg", Integer.valueOf(R.drawable.art_fb44c98f73)),
            new Pair("source/plugin/aljspf/static/img/tg2.jpg", Integer.valueOf(R.drawable.art_b9142dc0af)),
            new Pair("source/plugin/aljspf/static/img/tg3.jpg", Integer.valueOf(R.drawable.art_9e6fcd9376)),
            new Pair("source/plugin/aljspt/static/img/bg1.png", Integer.valueOf(R.drawable.art_980a4f9650)),
            new Pair("source/plugin/aljspt/static/img/bg2.png", Integer.valueOf(R.drawable.art_8ae1f0737f)),
            new Pair("source/plugin/aljspt/static/img/title1.png", Integer.valueOf(R.drawable.art_7f1597e410)),
            new Pair("source/plugin/aljspt/static/img/pt1.jpg", Integer.valueOf(R.drawable.art_0907ff2de3)),
            new Pair("source/plugin/aljspt/static/img/pt2.jpg", Integer.valueOf(R.drawable.art_cee5ad558a)),
            new Pair("source/plugin/aljspt/static/img/new_people.png", Integer.valueOf(R.drawable.art_fa42981221)),
            new Pair("source/plugin/aljspt/static/img/fullpage.png", Integer.valueOf(R.drawable.art_eae04f9b24)),
            new Pair("source/plugin/aljspt/static/img/pt_nav_1.png", Integer.valueOf(R.drawable.art_13530460f3)),
            new Pair("source/plugin/aljspt/static/img/pt_nav_2.png", Integer.valueOf(R.drawable.art_83cce32384)),
            new Pair("source/plugin/aljspt/static/img/pt_nav_3.png", Integer.valueOf(R.drawable.art_54b863bc44)),
            new Pair("source/plugin/aljspt/static/img/pt_nav_4.png", Integer.valueOf(R.drawable.art_c3f6fc749b)),
            new Pair("source/plugin/aljspt/static/img/pt_nav_5.png", Integer.valueOf(R.drawable.art_aa55aaacea)),
            new Pair("source/plugin/aljsqg/static/img/bg1.png", Integer.valueOf(R.drawable.art_980a4f9650)),
            new Pair("source/plugin/aljsqg/static/img/bg2.png", Integer.valueOf(R.drawable.art_8ae1f0737f)),
            new Pair("source/plugin/aljsqg/static/img/title1.png", Integer.valueOf(R.drawable.art_b869155695)),
            new Pair("source/plugin/aljsqg/static/img/tg1.jpg", Integer.valueOf(R.drawable.art_fb44c98f73)),
            new Pair("source/plugin/aljsqg/static/img/tg2.jpg", Integer.valueOf(R.drawable.art_b9142dc0af)),
            new Pair("source/plugin/aljsqg/static/img/tg3.jpg", Integer.valueOf(R.drawable.art_9e6fcd9376)),
            new Pair("source/plugin/aljsqg/static/img/pt_nav_1.png", Integer.valueOf(R.drawable.art_13530460f3)),
            new Pair("source/plugin/aljsqg/static/img/pt_nav_2.png", Integer.valueOf(R.drawable.art_83cce32384)),
            new Pair("source/plugin/aljsqg/static/img/pt_nav_3.png", Integer.valueOf(R.drawable.art_54b863bc44)),
            new Pair("source/plugin/aljsqg/static/img/pt_nav_4.png", Integer.valueOf(R.drawable.art_c3f6fc749b)),
            new Pair("source/plugin/aljsqg/static/img/pt_nav_5.png", Integer.valueOf(R.drawable.art_aa55aaacea)),
            new Pair("source/plugin/aljbd/images/index/love_top_ad.gif", Integer.valueOf(R.drawable.art_aba9a911a0))
        );
    }

    /**
     * Returns the bundled drawable for the path that follows the host of the
     * given URL, or null if the URL has no scheme, no path or no known path.
     */
    public static Integer getDrawableId(String url) {
        // A null url fails here with an exception instead of returning null, so callers must
        // filter out missing URLs themselves. The null result of this method is reserved for URLs
        // that are present but do not resolve.
        Intrinsics.checkNotNullParameter(url, "url");
        // Locates the first "://" from the start of the string, which marks the end of the scheme.
        // The false argument makes the search case-sensitive, which does not matter for these
        // punctuation characters. A URL with no scheme, such as a bare relative path, yields -1
        // here.
        int i = StringsKt.indexOf(url, "://", 0, false);
        // Without a scheme separator there is no reliable way to tell where a host ends, so such
        // input is rejected rather than treated as a path. A relative path that matches a key
        // exactly still returns null.
        if (i < 0) {
            return null;
        }
        // The search starts three characters past the "://" so that its own slashes are skipped,
        // and finds the slash that ends the host. Example: for https with the one-letter host h,
        // "://" is found at 5, the search starts at 8, and the slash after the host is at 9.
        int j = StringsKt.indexOf(url, '/', i + 3, false);
        // A URL made of only a scheme and a host, with no slash after the host, has no path to
        // look up and returns null. A port inside the host part stays before this slash and is
        // discarded along with the host.
        if (j < 0) {
            return null;
        }
        Map drawables = urlToDrawable;
        // The key is everything after the slash that ends the host. In the example above it is
        // taken from index 10 onward, so a URL of that form ending in aljbd's images path yields
        // exactly the stored key. A query string or fragment stays attached to the key, so
        // "bg1.png?v=2" does not match "bg1.png".
        String substring = url.substring(j + 1);
        // substring always returns a String, so this Kotlin non-null assertion cannot fail here.
        // It does not change the value.
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        // The result is null when the path is not in the table. This is the normal outcome for any
        // image that has no bundled copy, so callers must treat null as "load remotely". The host
        // takes no part in the match, so two URLs on different hosts with the same path resolve to
        // the same drawable.
        return (Integer)drawables.get(substring);
    }
}
