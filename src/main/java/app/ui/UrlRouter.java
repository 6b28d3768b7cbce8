/*
 * Routes site links to native screens, the in-app web view or an outside app. openRawUrl is the
 * main entry point. It lower-cases the URL, tests substring markers in a fixed order, and either
 * handles the link inline or hands it to a section helper such as openBmxUrl, openHdUrl,
 * openDjUrl, openQzUrl, openPaotuiUrl, openCouponUrl, openLocalUrl, openThreadsUrl or
 * openOrderUrl; the first branch that opens something wins. Most helpers read the query through
 * parseQuery, take the action from act with a as the fallback, and turn a missing or malformed
 * number into 0. The constant sets and maps decide which actions open the web view under a section
 * title and which map to native tabs. A link no branch claims ends in the web view when it is
 * http, https or has no scheme (then resolved against the configured siteUrl), and in openExternal
 * otherwise; the remaining methods are small view and toast helpers.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.AppPrefs;
import app.config.ConfigParser;
import app.model.AppConfig;
import app.model.AppUtils;
import app.model.FeedItem;
import app.model.UiHelper;

import cn.velbedex.ui.AdFormActivity;
import cn.velbedex.ui.ArticleActivity;
import cn.velbedex.ui.BargainViewActivity;
import cn.velbedex.ui.CollageRuleActivity;
import cn.velbedex.ui.EsPublishActivity;
import cn.velbedex.ui.FollowActivity;
import cn.velbedex.ui.JfBuyActivity;
import cn.velbedex.ui.LocalActivity;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.MyBargainActivity;
import cn.velbedex.ui.QzPeopleActivity;
import cn.velbedex.ui.QzPostActivity;
import cn.velbedex.ui.QzSearchActivity;
import cn.velbedex.ui.ScGoodsActivity;
import cn.velbedex.ui.SearchActivity;
import cn.velbedex.ui.ThreadActivity;
import cn.velbedex.ui.VideoActivity;
import cn.velbedex.ui.ZpPublishActivity;
import cn.velbedex.ui.ZpResumeActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes site links to native screens, falling back to the web view or an external app.
 */
public abstract class UrlRouter {

    /**
     * In openQzUrl an action in this set opens the circle publish screen before any other check,
     * so it wins even when aid, qz_id or ht_id is set. Every lookup in these sets and maps uses a
     * lower-cased action, so entries must stay lower case to ever match.
     */
    public static final Set<String> publishActions = SetsKt.setOf("post", "publish");
    /**
     * openQzUrl sends these actions to the topics tab, but only after a positive qz_id and a
     * positive ht_id have been tried. So "act=topic&ht_id=9" opens topic 9, not the tab.
     */
    public static final Set<String> topicActions = SetsKt.setOf("huati", "htlist", "topic");
    /**
     * openQzUrl passes the matched action itself as the tab name to Navigator.openQz, so each
     * entry must be a tab name that screen accepts.
     */
    public static final Set<String> tabActions = SetsKt.setOf("follow", "fav", "mine");
    /**
     * openQzUrl opens these actions in the web view under a fixed title. The check runs after the
     * aid test, so "act=up_down&aid=3" opens post 3 natively instead.
     */
    public static final Set<String> reviewActions = SetsKt.setOf("adminsh", "shreplylist", "shstatus", "replylist",
            "up_down", "delarticle", "delorder", "orderlist", "cashstatus", "showqrcode", "getcommentlist",
            "ajaxarticlelist");
    /**
     * openHdUrl keeps the tab parameter, lower-cased, only when it is one of these; any other
     * value, or no tab, becomes "all".
     */
    public static final Set<String> activityTabs = SetsKt.setOf("all", "live", "soon", "rec", "end");
    /**
     * Maps an openHdUrl action to the tab of the user's own-events screen. It is consulted only
     * after the web, detail, form, ticket and enrollment checks have declined the link.
     */
    public static final Map<String, String> activityAliases = MapsKt.mapOf(new Pair<>("my_activity", "act"),
            new Pair<>("my_collection", "fav"), new Pair<>("entry_record", "order"));
    /**
     * Tested first in openHdUrl, so these actions open the web view even when hd_id or lid is
     * present. "view" is not listed, which keeps event details native.
     */
    public static final Set<String> activityActions = SetsKt.setOf("pay", "continue_pay", "reflash", "pass_not",
            "hd_pass_not", "del_hd", "del_order", "cancel_enroll", "collect", "bm_edit", "entry_form_del",
            "ticket_type_del", "adminsh", "memberview", "shopwriteoffresult", "addstore", "up_low", "ajax", "follow",
            "sh_mes");
    /**
     * The mod_type (or mod) value, lower-cased, reaches Navigator.openPaotui only if it is listed
     * here. "mod=BM" yields "bm", while "mod=xx" yields "".
     */
    public static final Set<String> paotuiModes = SetsKt.setOf("bm", "bs", "bq", "pd", "wnbs");
    /**
     * The empty string is included so a link with neither act nor a opens the home screen rather
     * than the web view.
     */
    public static final Set<String> paotuiHomeActions = SetsKt.setOf("addbm", "index", "");
    /**
     * Checked before orderview and mypost in openPaotuiUrl, so these actions open the web view
     * whatever lid or status say.
     */
    public static final Set<String> paotuiWebActions = SetsKt.setOf("refund", "payurl", "ajaxprice", "pois",
            "sendmes", "qs_zhuandan", "weuiresult", "mydel", "freightcharge", "aljqbchargemoney");
    /**
     * openDjUrl checks this set before any id-based branch, so "act=orderview&lid=5" still opens
     * the web view.
     */
    public static final Set<String> serviceActions = SetsKt.setOf("pay", "payurl", "cart_submit", "gwc", "gwcprice",
            "confirm", "confirmbj", "confirmorder", "orderlist", "orderview", "delorder", "buy", "refund", "comment",
            "commentlist", "ask", "asklist", "bjask", "bjreply", "myreply", "viewreply", "orderreply", "stafflist",
            "staff", "servicelist", "paytel", "qb_pay_tel", "aljqbchargemoney", "mes_top", "top_set_meal", "reflash",
            "myrefresh", "serviceprovider", "attrsku", "type", "typelist", "regionlist", "getpos", "getregion", "admin",
            "ajax", "get_servicer_list", "get_company_list", "shstatus", "mydel", "myordertaking", "tjrec");
    /**
     * Maps an openDjUrl action to the tab of the user's own area; five actions share "bj". It is
     * looked up early but applied only after the detail, form and quote branches have declined the
     * link.
     */
    public static final Map<String, String> collectAliases = MapsKt.mapOf(new Pair<>("mypost", "post"),
            new Pair<>("collectionlist", "fav"), new Pair<>("footprint", "foot"), new Pair<>("bjlist", "bj"),
            new Pair<>("offerlog", "bj"), new Pair<>("bjrw", "bj"), new Pair<>("getbjlist", "bj"),
            new Pair<>("s_bjlist", "bj"));
    /**
     * In openRawUrl's aljtc_lg branch these actions open the web view, ahead of the view, resume
     * and publish checks.
     */
    public static final Set<String> jobActions = SetsKt.setOf("companyview", "mycompany", "articleview",
            "articlelist", "vip", "mes_top", "grade", "attestation", "top_set_meal", "resume_top_set_meal",
            "release_package", "reflash", "myrefresh", "edit_field", "addtype", "typelist", "addnav", "navlist",
            "subregion", "position", "admin", "interviewstatus", "jlstatus", "zpstatus", "zpdelete", "zpurgent",
            "getjoblist", "getresumelist");
    /**
     * Maps an aljtc_lg action to a tab of the user's own area. Plain and r_ prefixed variants
     * share tabs. It is applied after resumelist and before the default job list.
     */
    public static final Map<String, String> jobAliases = MapsKt.mapOf(new Pair<>("mypost", "jobs"),
            new Pair<>("user", "jobs"), new Pair<>("myresumelist", "resumes"),
            new Pair<>("collectionlist", "collect_job"), new Pair<>("r_collectionlist", "collect_job"),
            new Pair<>("footprint", "footprint"), new Pair<>("r_footprint", "footprint"),
            new Pair<>("sentresume", "sent"), new Pair<>("getresume", "received"),
            new Pair<>("interviewlist", "interview"));
    /**
     * Maps the aljjy profile action (or op) to a tab of the edit form. "base" and "basic" both
     * open "basic", and an action missing from the map falls back to "basic" as well.
     */
    public static final Map<String, String> profileTabs = MapsKt.mapOf(new Pair<>("basic", "basic"),
            new Pair<>("base", "basic"), new Pair<>("monolog", "monolog"), new Pair<>("more", "more"),
            new Pair<>("cond", "cond"), new Pair<>("contact", "contact"));
    /**
     * openBmxUrl sends these actions to the web view before it looks at tid, so "act=post&tid=5"
     * does not open detail 5.
     */
    public static final Set<String> infoActions = SetsKt.setOf("post", "add", "pay", "top", "toptime", "etime",
            "jiucuo", "onconfirm", "album", "albums", "albumview", "albumlist", "deletepics", "rec", "status", "del",
            "admin", "ajax");
    /**
     * The actions isInfoViewUrl counts as a detail page. The caller compares them after
     * lower-casing, so "Detail" also counts.
     */
    public static final Set<String> viewActions = SetsKt.setOf("view", "detail", "info", "show");

    /**
     * Reads only the id parameter: lower-cased and cut at the first ':', it must equal "aljtc"
     * exactly. "id=aljtc:list" and "id=ALJTC" pass. "id=aljtc_dj" fails because, with no colon,
     * the whole value is compared. A missing id compares "" and fails.
     */
    public static final boolean isTongchengUrl(String rawUrl) {
        String id = parseQuery(rawUrl).get("id");
        String lowerCase = (id == null ? "" : id).toLowerCase(Locale.ROOT);
        return StringsKt.substringBefore(lowerCase, ':', lowerCase).equals("aljtc");
    }

    /**
     * Splits everything after the first '?' on '&' and keeps the pairs whose '=' is not at
     * position 0. Keys are lower-cased; values stay raw, neither percent-decoded nor lower-cased,
     * and a '#' fragment stays on the last value. A repeated key keeps its last value, and a URL
     * with no '?' gives an empty map. Example: "?ID=aljtc&A=View&x&=1" yields {id=aljtc, a=View}.
     */
    public static final HashMap<String, String> parseQuery(String rawUrl) {
        HashMap<String, String> map = new HashMap<>();
        for (String p : StringsKt.split(StringsKt.substringAfter(rawUrl, '?', ""), new char[]{'&'}, false, 0)) {
            int idx = p.indexOf('=');
            // idx > 0 drops parts with no '=' and parts such as "=1" with an empty name. "k=" is
            // kept, with an empty value.
            if (idx > 0) {
                String key = p.substring(0, idx);
                String lowerCase = key.toLowerCase(Locale.ROOT);
                String value = p.substring(idx + 1);
                map.put(lowerCase, value);
            }
        }
        return map;
    }

    /**
     * True for an aljtc link whose act (or a, when act is absent) is a view action. act wins
     * whenever the key is present, even when empty: "act=&a=view" yields "" and returns false.
     */
    public static final boolean isInfoViewUrl(String rawUrl) {
        if (!isTongchengUrl(rawUrl)) {
            return false;
        }
        String q = parseQuery(rawUrl).get("act");
        if (q == null) {
            q = parseQuery(rawUrl).get("a");
        }
        String lowerCase = (q == null ? "" : q).toLowerCase(Locale.ROOT);
        return viewActions.contains(lowerCase);
    }

    /**
     * The action comes from act or a, and the id from tid, else lid; the id is 0 when missing or
     * not an integer. Branches run in order: web-view actions, detail, favorites tab, own-posts
     * tab, and finally the filtered list. The list takes everything else, including "view" with no
     * positive id.
     */
    public static final void openBmxUrl(Context ctx, String rawUrl) {
        HashMap<String, String> params = parseQuery(rawUrl);
        String q = params.get("act");
        if (q == null) {
            q = params.get("a");
        }
        String lowerCase = (q == null ? "" : q).toLowerCase(Locale.ROOT);
        String tidText = params.get("tid");
        if (tidText == null) {
            tidText = params.get("lid");
        }
        Integer num = tidText != null ? StringsKt.toIntOrNull(tidText) : null;
        int tid = num != null ? num : 0;
        if (infoActions.contains(lowerCase)) {
            SqNavigation.openWeb(ctx, rawUrl, "\u540c\u57ce\u7535\u8bdd\u672c");
            return;
        }
        if ((lowerCase.equals("view") || lowerCase.equals("vcard")) && tid > 0) {
            NavHelpersKt.openBmxDetail(ctx, tid, "");
            return;
        }
        if (lowerCase.equals("my") || lowerCase.equals("collection") || lowerCase.equals("star")) {
            NavHelpersKt.openBmxMine(ctx, "fav");
            return;
        }
        if (lowerCase.equals("mypost") || lowerCase.equals("mym")) {
            NavHelpersKt.openBmxMine(ctx, "mine");
            return;
        }

        HashMap<String, String> query = new HashMap<>();
        // list filter name -> site query parameter
        Map<String, String> aliases = MapsKt.mapOf(
                new Pair<>("cat", "typeid"),
                new Pair<>("sub", "subtypeid"),
                new Pair<>("region", "region"),
                new Pair<>("region1", "region1"),
                new Pair<>("region2", "region2"),
                new Pair<>("sort", "order")
        );
        // Copies each site parameter (the map value) under its list name (the key) when its
        // trimmed value is not empty. For example, "typeid=3&order= " gives {cat=3}. These values
        // go to the list raw, without percent-decoding.
        for (Map.Entry<String, String> e : aliases.entrySet()) {
            String publicName = e.getKey();
            String qv = params.get(e.getValue());
            if (qv == null) qv = "";
            String trimmed = StringsKt.trim(qv).toString();
            if (trimmed.length() > 0) {
                query.put(publicName, trimmed);
            }
        }
        // keyword is preferred; kw is used only when keyword is missing or blank. The result is
        // decoded before being stored under "kw". A blank keyword leaves the key out, so the list
        // opens unfiltered by text.
        String kw = params.get("keyword");
        if (kw == null) {
            kw = "";
        }
        if (StringsKt.isBlank(kw)) {
            String alias = params.get("kw");
            kw = alias != null ? alias : "";
        }
        if (!StringsKt.isBlank(kw)) {
            try {
                kw = Uri.decode(kw);
            } catch (Exception e2) { }
            query.put("kw", kw);
        }
        AppUi.openBmxList(ctx, query);
    }

    /**
     * Returns true only when it opened a screen; false lets openRawUrl keep routing. Both tests
     * are substring matches on the lower-cased URL. When id=aljsyh is present, this method decides
     * on that branch alone and never reaches the aljbd checks.
     */
    public static final boolean openCouponUrl(Context ctx, String rawUrl) {
        Locale locale = Locale.ROOT;
        String urlLower = rawUrl.toLowerCase(locale);
        HashMap<String, String> params = parseQuery(rawUrl);
        if (urlLower.contains("id=aljsyh")) {
            String c = params.get("c");
            String lowerCase = (c == null ? "" : c).toLowerCase(locale);
            // Only c=voucher links are handled, and only when a is couponlist or do is ajax. Any
            // other aljsyh link returns false.
            if (lowerCase.equals("voucher")) {
                String a = params.get("a");
                String lowerCase2 = (a == null ? "" : a).toLowerCase(locale);
                if (!lowerCase2.equals("couponlist")) {
                    String attr = params.get("do");
                    String lowerCase3 = (attr != null ? attr : "").toLowerCase(locale);
                    if (!lowerCase3.equals("ajax")) {
                        return false;
                    }
                }
                String status = params.get("status");
                Integer num = status != null ? StringsKt.toIntOrNull(status) : null;
                // The status value picks the coupon section. "status=2" gives 2; a missing status,
                // or "status=x", gives 1.
                int section = num != null ? num : 1;
                NavHelper.openMyCoupons(ctx, section);
                return true;
            }
            return false;
        }
        if (!urlLower.contains("id=aljbd")) {
            return false;
        }
        String q2 = params.get("act");
        if (q2 == null) {
            q2 = params.get("a");
        }
        String str = (q2 == null ? "" : q2).toLowerCase(locale);
        // Three aljbd actions are handled here. Anything else returns false, so openOrderUrl and
        // the later aljbd switch in openRawUrl can still claim the link.
        switch (str) {
            case "clist": {
                String type = params.get("type");
                String typeText = type == null ? "" : type;
                String keyword = params.get("kw");
                // type and kw are passed raw, not decoded, with a missing one as "".
                AppUi.openCoupons(ctx, typeText, keyword != null ? keyword : "", 0, 8);
                return true;
            }
            case "view": {
                String op = params.get("op");
                String lowerCase5 = (op != null ? op : "").toLowerCase(locale);
                // A view link is handled only as a consume view (op=consume). Other view links
                // return false.
                if (!lowerCase5.equals("consume")) {
                    return false;
                }
                int bid = 0;
                String bidText = params.get("bid");
                if (bidText != null) {
                    Integer num3 = StringsKt.toIntOrNull(bidText);
                    if (num3 != null) {
                        bid = num3;
                    }
                }
                // bid is 0 when missing or not an integer. Type and keyword go as null here rather
                // than "".
                AppUi.openCoupons(ctx, null, null, bid, 6);
                return true;
            }
            case "consumeview": {
                String cid = params.get("cid");
                Integer num4 = cid != null ? StringsKt.toIntOrNull(cid) : null;
                int cid2 = num4 != null ? num4 : 0;
                // consumeview needs a positive cid. "cid=0" or "cid=abc" returns false and leaves
                // the link to later routing.
                if (cid2 <= 0) {
                    return false;
                }
                NavHelpersKt.openCouponDetail(ctx, cid2);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Gathers the action, lid, wanted, keyword and pos first, then picks the list source. The
     * branches below run in order, and a link none of them claims opens the list with that pos,
     * source type and keyword.
     */
    public static final void openDjUrl(Context ctx, String rawUrl) {
        String keywordText = "";
        HashMap<String, String> params = parseQuery(rawUrl);
        String q = params.get("act");
        if (q == null) {
            q = params.get("a");
        }
        String actionName = (q == null ? "" : q).toLowerCase(Locale.ROOT);
        String lidText = params.get("lid");
        Integer num = lidText != null ? StringsKt.toIntOrNull(lidText) : null;
        int lid = num != null ? num : 0;
        String wantedText = params.get("wanted");
        Integer num2 = wantedText != null ? StringsKt.toIntOrNull(wantedText) : null;
        int wanted = num2 != null ? num2 : 0;
        try {
            String p4 = params.get("kw");
            if (p4 == null) {
                p4 = "";
            }
            if (StringsKt.isBlank(p4)) {
                p4 = params.get("keyword");
                if (p4 == null) {
                    p4 = "";
                }
            }
            // kw is preferred; keyword is used when kw is blank. The decoded result becomes
            // keywordText, which stays "" if decoding throws.
            keywordText = Uri.decode(p4);
        } catch (Exception e) { }
        int pos = 0;
        // pos comes from pos, else typeid. Only the first key present is tried, so
        // "pos=x&typeid=4" gives 0, not 4.
        String posText = params.get("pos");
        if (posText == null) {
            posText = params.get("typeid");
        }
        if (posText != null) {
            Integer num3 = StringsKt.toIntOrNull(posText);
            if (num3 != null) {
                pos = num3;
            }
        }
        // wanted=3 keeps "fuwu", wanted=4 gives "renwu", and otherwise post_xuqiu gives "xuqiu".
        // wanted is checked first: "wanted=4&act=post_xuqiu" gives renwu, and
        // "wanted=3&act=post_xuqiu" gives fuwu.
        String source = "fuwu";
        if (wanted != 3) {
            if (wanted == 4) {
                source = "renwu";
            } else if (actionName.equals("post_xuqiu")) {
                source = "xuqiu";
            }
        }
        String followTab = collectAliases.get(actionName);
        if (serviceActions.contains(actionName)) {
            SqNavigation.openWeb(ctx, rawUrl, "\u540c\u57ce\u5230\u5bb6");
            return;
        }
        // "view" with lid 0 is not a detail link. It falls through the remaining checks to the
        // list.
        if (actionName.equals("view") && lid > 0) {
            NavHelpersKt.openDjDetail(ctx, lid, "\u5230\u5bb6\u8be6\u60c5");
            return;
        }
        if ((actionName.equals("c_view") || actionName.equals("s_view")) && lid > 0) {
            NavHelpersKt.openDjSrv(ctx, lid, "\u670d\u52a1\u5546\u4e3b\u9875");
            return;
        }
        if (actionName.equals("adddj")) {
            NavHelpersKt.openDjForm(ctx, "dj", lid);
            return;
        }
        if (actionName.equals("addservicer") || actionName.equals("myservicer")) {
            NavHelpersKt.openDjForm(ctx, "srv", lid);
            return;
        }
        // Quote actions open the detail under a quote title when lid is positive; without a lid
        // they open the quote tab of the user's area.
        if (actionName.equals("addbj") || actionName.equals("addquote") || actionName.equals("bj_view") || actionName.equals("querenbj")) {
            if (lid > 0) {
                NavHelpersKt.openDjDetail(ctx, lid, "\u5230\u5bb6\u62a5\u4ef7");
                return;
            } else {
                NavHelpersKt.openDjMine(ctx, "bj");
                return;
            }
        }
        if (followTab != null) {
            NavHelpersKt.openDjMine(ctx, followTab);
            return;
        }
        // All three user variants open the favorites tab.
        if (actionName.equals("user") || actionName.equals("c_user") || actionName.equals("d_user")) {
            NavHelpersKt.openDjMine(ctx, "fav");
            return;
        }
        // Only the two servicer list actions replace the source. For example,
        // "act=servicerlist&wanted=4" lists servicers, not renwu.
        String type = actionName.equals("servicerlist") || actionName.equals("getservicerlist") ? "servicer" : source;
        AppUi.openDjList(ctx, pos, type, keywordText);
    }

    /** Opens url, or says the feature is not open yet when it is blank. */
    public static final void openUrlOrToast(Activity act, String url) {
        NavHelper.INSTANCE.openUrlOrToast(act, url, "");
    }

    /** openLink with no title. */
    public static final void openLink(Context ctx, String url) {
        openLink(ctx, url, "");
    }

    /**
     * Unlike openRawUrl, this method does not route by site markers. A non-stream link is only
     * made absolute when needed and handed to openExternal, that is, to whatever app the system
     * picks for ACTION_VIEW.
     */
    public static final void openLink(Context ctx, String url, String title) {
        // Links taken from HTML carry "&amp;", which would otherwise leave "amp;" at the start of
        // parameter names.
        String s = StringsKt.trim(url.replace("&amp;", "&")).toString();
        // A link that is blank after the &amp; replacement and trimming shows a toast and starts
        // nothing.
        if (StringsKt.isBlank(s)) {
            showToast(ctx, "\u6682\u65e0\u53ef\u7528\u94fe\u63a5");
            return;
        }
        if (SqNavigation.isStreamUrl(s)) {
            // Stream URLs play in VideoActivity. A blank title is replaced by a fixed default.
            String videoTitle = StringsKt.isBlank(title) ? "\u89c6\u9891" : title;
            Intent intent = UiHelper.intentWithString(ctx, VideoActivity.class, "url", s);
            intent.putExtra("title", videoTitle);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity
            // is started from a context that is not an Activity, such as the application context.
            if (!(ctx instanceof Activity)) {
                intent.addFlags(268435456);
            }
            ctx.startActivity(intent);
            return;
        }
        String scheme = null;
        try {
            scheme = Uri.parse(s).getScheme();
        } catch (Exception e) { }
        // A link with no scheme is resolved against siteUrl with exactly one slash between the
        // parts. A root ending in '/' joined with "/news.php" or "news.php" gives root +
        // "/news.php" either way.
        if (scheme == null || StringsKt.isBlank(scheme)) {
            // relative link: resolve against the site root
            AppConfig config = ApiClient.getAppConfig();
            s = StringsKt.trimEnd(config.siteUrl, new char[]{'/'}) + "/" + StringsKt.trimStart(s, '/');
        }
        openExternal(ctx, s);
    }

    public static final void openFeedItem(Context ctx, FeedItem item) {
        boolean local = item.isLocal();
        int id = item.id;
        Intent intent;
        // A local item needs a positive id. A local item with id 0 falls to the kind checks, which
        // also need a positive id, so it ends on the url path.
        if (local && id > 0) {
            intent = new Intent(ctx, LocalActivity.class).putExtra("id", id);
        } else {
            String kind = item.kind;
            if ("qz".equals(kind) && id > 0) {
                intent = new Intent(ctx, QzPostActivity.class).putExtra("aid", id);
            } else if ("portal".equals(kind) && id > 0) {
                intent = new Intent(ctx, ArticleActivity.class).putExtra("aid", id);
            } else if (id > 0) {
                intent = new Intent(ctx, ThreadActivity.class).putExtra("tid", id);
            } else {
                intent = null;
            }
        }
        if (intent != null) {
            ctx.startActivity(intent);
            return;
        }
        // With no native screen chosen, the item's url goes through openRawUrl under the item's
        // title. A blank url does nothing, with no toast.
        String itemUrl = item.url;
        if (!StringsKt.isBlank(itemUrl)) {
            openRawUrl(ctx, itemUrl, item.title);
        }
    }

    /**
     * Opens url with the activities of package packageName (the app's own), as the web button of
     * ActListActivity's page does. Returns false when the url is blank or nothing there opens it.
     */
    public static final boolean openPage(String packageName, String url) {
        if (StringsKt.isBlank(url) || AppPrefs.appContext == null) {
            return false;
        }
        // setPackage limits resolution to that package's activities, so no chooser or outside app
        // appears. NEW_TASK is needed because the start goes through the application context
        // rather than an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppPrefs.appContext.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    /** Opens a page's url under its title, as a link of the site's own pages is routed. */
    public static final void openPage(Context ctx, String url, String title) {
        openRawUrl(ctx, url, title);
    }

    /** Opens the detail page of the event card tapped in ActivityListFragment's list. */
    public static final void openHdDetail(Context ctx, Object card) {
        // card must be an HdCard: any other object makes this cast throw ClassCastException, and a
        // null card fails on the field reads.
        app.model.HdCard hdCard = (app.model.HdCard) card;
        NavHelpersKt.openHdDetail(ctx, hdCard.lid, hdCard.title);
    }

    /** Opens the user's own events, HdMineActivity on its default tab. */
    public static final void openMineHost(Context ctx) {
        AppUi.openHdMine(0, 0, ctx, "");
    }

    /** Opens the form that publishes a new event. */
    public static final void openHdPublish(Context ctx) {
        AppUi.openHdForm(ctx, 0, 0);
    }

    /**
     * The action comes from act or a; lid from hd_id, else lid; plus oid, store_id, pos (or
     * typeid), a decoded keyword and a validated tab. The branches then run in order: web actions,
     * detail, form, ticket, enrollments, own-area tab. Anything left opens the list with tab,
     * keyword, pos and store.
     */
    public static final void openHdUrl(Context ctx, String rawUrl) {
        HashMap<String, String> params = parseQuery(rawUrl);
        String q = params.get("act");
        if (q == null) {
            q = params.get("a");
        }
        String lowerCase = (q == null ? "" : q).toLowerCase(Locale.ROOT);
        String lidText = params.get("hd_id");
        if (lidText == null) {
            lidText = params.get("lid");
        }
        Integer num = lidText != null ? StringsKt.toIntOrNull(lidText) : null;
        int lid = num != null ? num : 0;
        String oidText = params.get("oid");
        Integer num2 = oidText != null ? StringsKt.toIntOrNull(oidText) : null;
        int oid = num2 != null ? num2 : 0;
        String storeText = params.get("store_id");
        Integer num3 = storeText != null ? StringsKt.toIntOrNull(storeText) : null;
        int storeId = num3 != null ? num3 : 0;
        String posText = params.get("pos");
        if (posText == null) {
            posText = params.get("typeid");
        }
        Integer num4 = posText != null ? StringsKt.toIntOrNull(posText) : null;
        int pos = num4 != null ? num4 : 0;
        String str = "";
        try {
            String p7 = params.get("kw");
            if (p7 == null) {
                p7 = "";
            }
            if (StringsKt.isBlank(p7)) {
                p7 = params.get("keyword");
                if (p7 == null) {
                    p7 = "";
                }
            }
            // kw is preferred, falling back to keyword when blank. The value is decoded, and if
            // decoding throws, str stays "".
            str = Uri.decode(p7);
        } catch (Exception e) { }
        // The tab is lower-cased and checked: "tab=LIVE" becomes "live", while "tab=foo" or no tab
        // becomes "all".
        String tabText = params.get("tab");
        String lowerCase2 = (tabText == null ? "" : tabText).toLowerCase(Locale.ROOT);
        if (!activityTabs.contains(lowerCase2)) {
            lowerCase2 = "all";
        }
        String activityMineTab = activityAliases.get(lowerCase);
        if (activityActions.contains(lowerCase)) {
            SqNavigation.openWeb(ctx, rawUrl, "\u540c\u57ce\u6d3b\u52a8");
            return;
        }
        if (lowerCase.equals("view") && lid > 0) {
            NavHelpersKt.openHdDetail(ctx, lid, "");
            return;
        }
        // post opens the form even with lid 0, where 0 means a new event; store_id is passed
        // along.
        if (lowerCase.equals("post")) {
            AppUi.openHdForm(ctx, lid, storeId);
            return;
        }
        if (lowerCase.equals("ticket_view") && oid > 0) {
            NavHelpersKt.openHdTicket(ctx, oid);
            return;
        }
        // Both actions open the "bm" enrollment list for lid, which is 0 when the link has neither
        // hd_id nor lid.
        if (lowerCase.equals("gengduocanyu") || lowerCase.equals("enroll_manage")) {
            AppUi.openHdEnrollments(ctx, "bm", lid, "");
            return;
        }
        if (activityMineTab != null) {
            AppUi.openHdMine(0, 12, ctx, activityMineTab);
            return;
        }

        AppUi.openHdList(ctx, lowerCase2, str, pos, 0, storeId);
    }

    /**
     * The central router. It tests markers against the lower-cased URL in a fixed order, and the
     * first branch that opens something returns. The markers are substring tests, so they also
     * match inside parameter values. Several branches fall through when their details do not fit:
     * sq_id not positive, aljtsq other than addstore, aljbd actions outside the switch. After the
     * named sections come the coupon, local, lid, threads, order, info-view and aljbd checks, and
     * finally the scheme fallback.
     */
    public static final void openRawUrl(Context ctx, String rawUrl, String title) {
        // Only the &amp; replacement happens here, with no trimming as in openLink. A blank url
        // returns silently, without a toast.
        String url = rawUrl.replace("&amp;", "&");
        if (StringsKt.isBlank(url)) {
            return;
        }
        // The display title is used only by the final web-view fallbacks; every section branch
        // passes its own fixed title.
        String displayTitle = StringsKt.isBlank(title) ? "内容" : title;
        Locale locale = Locale.ROOT;
        String urlLower = url.toLowerCase(locale);
        if (urlLower.contains("id=aljtfz_shequ")) {
            Navigator.openSquareTab(ctx, 14, null, null);
            return;
        }
        // shequlist is matched anywhere in the URL. fz_id defaults to -1 rather than 0 when
        // missing or not an integer, which keeps it apart from an explicit fz_id=0.
        if (urlLower.contains("a=shequlist")) {
            String fz = parseQuery(url).get("fz_id");
            Integer num = fz != null ? StringsKt.toIntOrNull(fz) : null;
            int fzId = num != null ? num : -1;
            Navigator.openSq(ctx, "all", "", fzId);
            return;
        }
        // "id=aljtc" is a substring of "id=aljtc_dj", "id=aljtc_qz" and the other aljtc ids. So
        // any such link with a positive sq_id opens the city screen here, before its own branch.
        // An sq_id of 0, or one that is not a number, falls through.
        if (urlLower.contains("id=aljtc") && urlLower.contains("sq_id=")) {
            String sqIdText = parseQuery(url).get("sq_id");
            Integer num2 = sqIdText != null ? StringsKt.toIntOrNull(sqIdText) : null;
            int sqId = num2 != null ? num2 : 0;
            if (sqId > 0) {
                AppUi.openCity(ctx, 0, null, sqId, 6);
                return;
            }
        }
        if (urlLower.contains("a=adform")) {
            // The slot is read with a regex on the raw URL instead of parseQuery. The name must be
            // lower-case "slot", the value stops at '&' or '#', and the first occurrence wins.
            // "?a=adform&slot=top%20bar" gives "top bar"; a link with no slot opens the form with
            // "".
            Matcher m = Pattern.compile("(?:[?&])slot=([^&#]*)").matcher(url);
            String slot = m.find() ? m.group(1) : null;
            if (slot != null) {
                try {
                    slot = Uri.decode(slot);
                } catch (Exception e) { }
            }
            String content = slot != null ? slot : "";
            ctx.startActivity(new Intent(ctx, AdFormActivity.class).putExtra("slot", content));
            return;
        }
        // parseSqType is positive only for aljtsq list links with a positive type. Those open the
        // shangquan list on its "rec" tab. The keyword is kw, else keyword, passed without
        // decoding.
        int sqType = parseSqType(url);
        if (sqType > 0) {
            HashMap<String, String> params = parseQuery(url);
            String kw = params.get("kw");
            if (kw == null) {
                kw = "";
            }
            if (StringsKt.isBlank(kw)) {
                String alias = params.get("keyword");
                kw = alias != null ? alias : "";
            }
            NavHelper.openShangquan(ctx, "rec", kw, sqType);
            return;
        }
        if (urlLower.contains("id=aljtsq")) {
            HashMap<String, String> params2 = parseQuery(url);
            String q = params2.get("act");
            if (q == null) {
                q = params2.get("a");
            }
            String channelAction = (q == null ? "" : q).toLowerCase(locale);
            // Only addstore is handled for aljtsq here. Other aljtsq actions fall through to the
            // later checks and usually end at the web fallback.
            if (channelAction.equals("addstore")) {
                NavHelpersKt.openStoreEntry(ctx);
                return;
            }
        }
        // The next four markers hand the whole link to a section helper. They are matched anywhere
        // in the URL and tried in this order, so a URL with several markers goes to the first one
        // listed.
        if (urlLower.contains("aljbmx")) {
            openBmxUrl(ctx, url);
            return;
        }
        if (urlLower.contains("aljthd")) {
            openHdUrl(ctx, url);
            return;
        }
        if (urlLower.contains("aljtc_dj")) {
            openDjUrl(ctx, url);
            return;
        }
        if (urlLower.contains("aljtc_qz")) {
            openQzUrl(ctx, url);
            return;
        }
        if (urlLower.contains("aljtc_lg")) {
            // The lg parameters come from regexes on the lower-cased URL rather than parseQuery.
            // Only a parameter named exactly a gives the action (act is not read), and the ids
            // take only leading digits. For example, "?id=aljtc_lg&a=resumeview&rid=7" opens
            // resume 7.
            String lgUrlLower = url.toLowerCase(locale);
            Matcher m2 = Pattern.compile("[?&]a=(\\w+)").matcher(lgUrlLower);
            String lgAction = m2.find() ? m2.group(1) : null;
            if (lgAction == null) {
                lgAction = "";
            }
            Matcher m3 = Pattern.compile("[?&]lid=(\\d+)").matcher(lgUrlLower);
            String lidText = m3.find() ? m3.group(1) : null;
            Integer num3 = lidText != null ? StringsKt.toIntOrNull(lidText) : null;
            int lid = num3 != null ? num3 : 0;
            Matcher m4 = Pattern.compile("[?&]rid=(\\d+)").matcher(lgUrlLower);
            String ridText = m4.find() ? m4.group(1) : null;
            Integer num4 = ridText != null ? StringsKt.toIntOrNull(ridText) : null;
            int rid = num4 != null ? num4 : 0;
            Matcher m5 = Pattern.compile("[?&]pt_job_typeid=(\\d+)").matcher(lgUrlLower);
            String typeText = m5.find() ? m5.group(1) : null;
            Integer num5 = typeText != null ? StringsKt.toIntOrNull(typeText) : null;
            int jobTypeId = num5 != null ? num5 : 0;
            // The keyword is read from the original-case URL, matched case-insensitively. It stops
            // only at '&', so a trailing '#' fragment stays in the value before decoding.
            Matcher m6 = Pattern.compile("[?&]keyword=([^&]+)", Pattern.CASE_INSENSITIVE).matcher(url);
            String kwText = m6.find() ? m6.group(1) : null;
            String lgKeyword = kwText != null ? Uri.decode(kwText) : null;
            if (lgKeyword == null) {
                lgKeyword = "";
            }
            String jobMineTab = jobAliases.get(lgAction);
            // Order matters: web actions first, then view with a lid, resumeview with a rid, the
            // two publish forms, the resume list, an own-area tab, and the job list for anything
            // else.
            if (jobActions.contains(lgAction)) {
                SqNavigation.openWeb(ctx, url, "\u540c\u57ce\u96f6\u5de5");
            } else if (lgAction.equals("view") && lid > 0) {
                NavHelper.openLgDetail(ctx, lid, "");
            } else if (lgAction.equals("resumeview") && rid > 0) {
                NavHelper.openLgResume(ctx, rid, "");
            } else if (lgAction.equals("resumeadd")) {
                AppUi.openLgResumeForm(ctx, rid, lid, 8);
            } else if (lgAction.equals("addjob")) {
                AppUi.openLgPublish(ctx, lid, 4);
            } else if (lgAction.equals("resumelist")) {
                AppUi.openLgList(ctx, jobTypeId, "resume", lgKeyword);
            } else if (jobMineTab != null) {
                NavHelper.openLgMine(ctx, jobMineTab);
            } else {
                AppUi.openLgList(ctx, jobTypeId, "job", lgKeyword);
            }
            return;
        }
        if (urlLower.contains("aljtc_es")) {
            HashMap<String, String> params3 = parseQuery(url);
            String q2 = params3.get("act");
            if (q2 == null) {
                q2 = params3.get("a");
            }
            String esAction = (q2 != null ? q2 : "").toLowerCase(locale);
            // lid comes from lid, else id. Since id normally holds the plugin id such as
            // "aljtc_es", it parses to no integer and gives 0. wanted is 2 only for exactly "2";
            // anything else is 1.
            String lidText = params3.get("lid");
            if (lidText == null) {
                lidText = params3.get("id");
            }
            Integer num6 = lidText != null ? StringsKt.toIntOrNull(lidText) : null;
            int lid4 = num6 != null ? num6 : 0;
            int wanted2 = "2".equals(params3.get("wanted")) ? 2 : 1;
            // addes with no listing id opens the native publisher. addes with an id opens the web
            // editor, and every other es action opens the web view.
            if (esAction.equals("addes") && lid4 == 0) {
                ctx.startActivity(new Intent(ctx, EsPublishActivity.class).putExtra("wanted", wanted2).putExtra("pos", 0));
            } else if (esAction.equals("addes")) {
                SqNavigation.openWeb(ctx, url, "\u7f16\u8f91\u95f2\u7f6e");
            } else {
                SqNavigation.openWeb(ctx, url, "\u95f2\u7f6e\u7269\u54c1");
            }
            return;
        }
        // aljtc_zppc links contain "aljtc_zp", so they are excluded here and continue to the later
        // checks.
        if (urlLower.contains("aljtc_zp") && !urlLower.contains("aljtc_zppc")) {
            HashMap<String, String> params4 = parseQuery(url);
            String q5 = params4.get("act");
            if (q5 == null) {
                q5 = params4.get("a");
            }
            String zpAction = (q5 != null ? q5 : "").toLowerCase(locale);
            String lidText = params4.get("lid");
            if (lidText == null) {
                lidText = params4.get("id");
            }
            Integer num7 = lidText != null ? StringsKt.toIntOrNull(lidText) : null;
            int lid5 = num7 != null ? num7 : 0;
            int wanted3 = "2".equals(params4.get("wanted")) ? 2 : 1;
            // addjob without a listing opens the native publisher. resumeadd reads lid only, never
            // id, and turns a negative value into 0. All other zp actions open the web view.
            if (zpAction.equals("addjob") && lid5 == 0) {
                ctx.startActivity(new Intent(ctx, ZpPublishActivity.class).putExtra("wanted", wanted3 == 2 ? 2 : 1));
            } else if (zpAction.equals("resumeadd")) {
                String q8 = params4.get("lid");
                Integer num8 = StringsKt.toIntOrNull(q8 == null ? "0" : q8);
                int lid7 = num8 != null ? num8 : 0;
                ctx.startActivity(new Intent(ctx, ZpResumeActivity.class).putExtra("lid", lid7 <= 0 ? 0 : lid7));
            } else {
                SqNavigation.openWeb(ctx, url, "\u62db\u8058\u6c42\u804c");
            }
            return;
        }
        if (urlLower.contains("aljtc_re") || urlLower.contains("aljtjd")) {
            // openPaotuiUrl tells the two markers apart itself, using aljtjd for the rider
            // screens.
            openPaotuiUrl(ctx, url);
            return;
        }

        if (urlLower.contains("aljjy")) {
            HashMap<String, String> params5 = parseQuery(url);
            String idValue = params5.get("id");
            // the page is the part of the plugin id after ':'
            String jyPage = StringsKt.substringAfter(idValue == null ? "" : idValue, ':', "").toLowerCase(locale);
            String q9 = params5.get("act");
            if (q9 == null) {
                q9 = params5.get("a");
            }
            String jyAction = (q9 == null ? "" : q9).toLowerCase(locale);
            String op2 = params5.get("op");
            String jyOp = (op2 == null ? "" : op2).toLowerCase(locale);
            String uidText = params5.get("uid");
            Integer num9 = uidText != null ? StringsKt.toIntOrNull(uidText) : null;
            int jyUid = num9 != null ? num9 : 0;
            String jyKeyword;
            try {
                String q11 = params5.get("keyword");
                // The keyword is decoded when possible; if decoding throws, the raw value is used.
                jyKeyword = Uri.decode(q11 == null ? "" : q11);
            } catch (Exception e3) {
                jyKeyword = params5.get("keyword");
                if (jyKeyword == null) {
                    jyKeyword = "";
                }
            }
            String sex = params5.get("sex");
            // sex=1 filters to "boy", sex=2 to "girl", and anything else, including no sex, to
            // "all".
            String sexFilter = "1".equals(sex) ? "boy" : "2".equals(sex) ? "girl" : "all";
            // Branches in order: home with a positive uid, profile, vip, the photo and gift lists,
            // collection, then footprint or the general list. home with uid 0 skips the first
            // branch and reaches the list set below.
            if (jyPage.equals("home") && jyUid > 0) {
                NavHelpersKt.openJyDetail(ctx, jyUid, "");
            } else if (jyPage.equals("profile")) {
                // A profile link with a blank act or a uses op instead. Empty or "user" opens the
                // user's own page; any other value opens the form tab. For example,
                // "id=aljjy:profile&op=base" opens the "basic" tab.
                if (StringsKt.isBlank(jyAction)) {
                    jyAction = jyOp;
                }
                if (jyAction.length() == 0 || jyAction.equals("user")) {
                    NavHelpersKt.openJyMine(ctx);
                } else {
                    String k = profileTabs.get(jyAction);
                    AppUi.openJyForm(ctx, k == null ? "basic" : k);
                }
            } else if (jyPage.equals("vip") || jyPage.equals("grade")
                    || SetsKt.setOf("vip", "mes_top", "reflash", "top_set_meal").contains(jyAction)) {
                NavHelper.openJyVip(ctx);
            } else if (jyPage.equals("photo") && jyAction.equals("isee")) {
                NavHelpersKt.openJyList(ctx, "see");
            } else if (jyPage.equals("photo") && jyAction.equals("whosee")) {
                NavHelpersKt.openJyList(ctx, "who");
            } else if (jyPage.equals("ugift") && !jyAction.equals("give")) {
                NavHelpersKt.openJyList(ctx, "gift");
            } else if (jyAction.equals("addcollection")) {
                NavHelpersKt.openJyList(ctx, "fav");
            } else {
                // footprint, given as act or as the form parameter, skips the list checks and
                // reaches the "see" list below.
                if (!jyAction.equals("footprint")) {
                    String q13 = params5.get("form");
                    String lowerCase7 = (q13 != null ? q13 : "").toLowerCase(Locale.ROOT);
                    if (!lowerCase7.equals("footprint")) {
                        if (SetsKt.setOf("advsearch", "cond", "online", "tongchen", "photowall", "home").contains(jyPage)) {
                            AppUi.openJyList(ctx, sexFilter, jyKeyword);
                            return;
                        }
                        // A bare aljjy link with an empty, index or getjylist action opens the
                        // full list and ignores the sex filter.
                        if (jyPage.length() == 0
                                && (jyAction.length() == 0 || jyAction.equals("index") || jyAction.equals("getjylist"))) {
                            AppUi.openJyList(ctx, "all", jyKeyword);
                            return;
                        }
                        SqNavigation.openWeb(ctx, url, "\u4ea4\u53cb");
                        return;
                    }
                }
                NavHelpersKt.openJyList(ctx, "see");
            }
            return;
        }
        if (urlLower.contains("id=aljsqg")) {
            HashMap<String, String> params6 = parseQuery(url);
            String q14 = params6.get("act");
            if (q14 == null) {
                q14 = params6.get("a");
            }
            String qgAction = (q14 == null ? "" : q14).toLowerCase(locale);
            Map<String, String> groups = MapsKt.mapOf(
                    new Pair<>("newpeople", "new"),
                    new Pair<>("ninefreeshipping", "nine"),
                    new Pair<>("hot", "hot"),
                    new Pair<>("index", "")
            );
            String qgGroup = groups.get(qgAction);
            // A blank action and "index" both give group "". Any other action missing from the map
            // opens the web view. type defaults to 0 and kw is passed raw.
            if (!StringsKt.isBlank(qgAction) && qgGroup == null) {
                SqNavigation.openWeb(ctx, url, "\u9650\u65f6\u62a2\u8d2d");
            } else {
                String group = qgGroup != null ? qgGroup : "";
                String type2 = params6.get("type");
                Integer num10 = type2 != null ? StringsKt.toIntOrNull(type2) : null;
                int typeId = num10 != null ? num10 : 0;
                String kw2 = params6.get("kw");
                NavHelper.openQg(ctx, group, typeId, kw2 != null ? kw2 : "");
            }
            return;
        }
        if (urlLower.contains("id=aljspt")) {
            HashMap<String, String> params7 = parseQuery(url);
            String q15 = params7.get("act");
            if (q15 == null) {
                q15 = params7.get("a");
            }
            String collageAction = (q15 == null ? "" : q15).toLowerCase(locale);
            if (collageAction.equals("rule") || collageAction.equals("ptrule")) {
                // play is true only for ptrule; both rule actions open the same screen.
                boolean play = collageAction.equals("ptrule");
                Intent intent = new Intent(ctx, CollageRuleActivity.class);
                intent.putExtra("play", play);
                if (!(ctx instanceof Activity)) {
                    intent.addFlags(268435456);
                }
                ctx.startActivity(intent);
                return;
            }
            if (collageAction.equals("ptorder")) {
                String status = params7.get("status");
                if (status == null) {
                    status = "";
                }
                // keyword is preferred over kw. Only a missing keyword falls back, so
                // "keyword=&kw=x" searches "".
                String kw4 = params7.get("keyword");
                if (kw4 == null) {
                    kw4 = params7.get("kw");
                }
                Navigator.openScOrders(ctx, status, kw4 != null ? kw4 : "");
                return;
            }
            Map<String, String> groups2 = MapsKt.mapOf(
                    new Pair<>("newpeople", "new"),
                    new Pair<>("ninefreeshipping", "nine"),
                    new Pair<>("hot", "hot"),
                    new Pair<>("index", "")
            );
            String collageGroup = groups2.get(collageAction);
            // The same groups as the aljsqg branch. A non-blank action outside them opens the web
            // view.
            if (!StringsKt.isBlank(collageAction) && collageGroup == null) {
                SqNavigation.openWeb(ctx, url, "\u7279\u5356\u62fc\u56e2");
                return;
            }
            String group2 = collageGroup != null ? collageGroup : "";
            String pt2 = params7.get("type");
            Integer num11 = pt2 != null ? StringsKt.toIntOrNull(pt2) : null;
            int ptId = num11 != null ? num11 : 0;
            String kw3 = params7.get("kw");
            NavHelpersKt.openCollage(ctx, ptId, group2, kw3 != null ? kw3 : "");
            return;
        }
        if (urlLower.contains("id=aljspf")) {
            HashMap<String, String> params8 = parseQuery(url);
            String q16 = params8.get("act");
            if (q16 == null) {
                q16 = params8.get("a");
            }
            String wholesaleAction = (q16 == null ? "" : q16).toLowerCase(locale);
            // Only a blank action, index or ptlist opens the native wholesale list; other actions
            // open the web view.
            if (!StringsKt.isBlank(wholesaleAction) && !wholesaleAction.equals("index") && !wholesaleAction.equals("ptlist")) {
                SqNavigation.openWeb(ctx, url, "\u5546\u54c1\u6279\u53d1");
            } else {
                String pt3 = params8.get("type");
                Integer x3 = pt3 != null ? StringsKt.toIntOrNull(pt3) : null;
                int pjTypeId = x3 != null ? x3 : 0;
                String kw5 = params8.get("kw");
                SqNavigation.openWholesale(ctx, pjTypeId, kw5 != null ? kw5 : "");
            }
            return;
        }
        if (urlLower.contains("id=aljkj")) {
            HashMap<String, String> params9 = parseQuery(url);
            String q17 = params9.get("act");
            if (q17 == null) {
                q17 = params9.get("a");
            }
            String bargainAction = (q17 == null ? "" : q17).toLowerCase(Locale.ROOT);
            switch (bargainAction) {
                case "view": {
                    String gid = params9.get("gid");
                    Integer num13 = gid != null ? StringsKt.toIntOrNull(gid) : null;
                    int gid2 = num13 != null ? num13 : 0;
                    // view needs a positive gid, otherwise it opens the web view. kid is 0 when
                    // missing or not an integer.
                    if (gid2 <= 0) {
                        SqNavigation.openWeb(ctx, url, "\u780d\u4ef7");
                        return;
                    }
                    String kid = params9.get("kid");
                    Integer num14 = kid != null ? StringsKt.toIntOrNull(kid) : null;
                    int kidId = num14 != null ? num14 : 0;
                    if (gid2 <= 0) {
                        return;
                    }
                    Intent intent8 = UiHelper.intentWithInt(ctx, BargainViewActivity.class, "gid", gid2);
                    intent8.putExtra("kid", kidId);
                    if (!(ctx instanceof Activity)) {
                        intent8.addFlags(268435456);
                    }
                    ctx.startActivity(intent8);
                    return;
                }
                case "index":
                // The empty case is a link with neither act nor a.
                case "":
                case "ptlist": {
                    String type3 = params9.get("type");
                    Integer num15 = type3 != null ? StringsKt.toIntOrNull(type3) : null;
                    int typeId3 = num15 != null ? num15 : 0;
                    String kw6 = params9.get("kw");
                    AppUtils.startBargainActivity(ctx, typeId3, kw6 != null ? kw6 : "");
                    return;
                }
                case "my_bargain": {
                    // status defaults to 0 when missing or not an integer.
                    String status2 = params9.get("status");
                    Integer num12 = status2 != null ? StringsKt.toIntOrNull(status2) : null;
                    int statusId = num12 != null ? num12 : 0;
                    Intent intent7 = UiHelper.intentWithInt(ctx, MyBargainActivity.class, "status", statusId);
                    if (!(ctx instanceof Activity)) {
                        intent7.addFlags(268435456);
                    }
                    ctx.startActivity(intent7);
                    return;
                }
                default:
                    SqNavigation.openWeb(ctx, url, "\u780d\u4ef7");
                    return;
            }
        }
        if (urlLower.contains("id=aljsdj")) {
            HashMap<String, String> params10 = parseQuery(url);
            String q18 = params10.get("act");
            if (q18 == null) {
                q18 = params10.get("a");
            }
            String presaleAction = (q18 == null ? "" : q18).toLowerCase(Locale.ROOT);
            // Only a blank action, index or ptlist opens the native presale list; other actions
            // open the web view.
            if (!StringsKt.isBlank(presaleAction) && !presaleAction.equals("index") && !presaleAction.equals("ptlist")) {
                SqNavigation.openWeb(ctx, url, "\u5546\u54c1\u9884\u552e");
            } else {
                String type7 = params10.get("type");
                Integer x4 = type7 != null ? StringsKt.toIntOrNull(type7) : null;
                int typeId2 = x4 != null ? x4 : 0;
                String kw10 = params10.get("kw");
                NavHelper.openSdj(ctx, typeId2, kw10 != null ? kw10 : "");
            }
            return;
        }
        if (urlLower.contains("id=aljtrw")) {
            HashMap<String, String> params11 = parseQuery(url);
            String q19 = params11.get("act");
            if (q19 == null) {
                q19 = params11.get("a");
            }
            String creditAction = (q19 == null ? "" : q19).toLowerCase(Locale.ROOT);
            // Detail and buy links need a positive id and fall back to the web view without one.
            // The list cases take typeid and a raw kw, and unknown actions open the web view.
            switch (creditAction) {
                case "orderlist":
                case "recordlogs":
                    Navigator.openMyPage(ctx, "rw", "", "积分兑换");
                    return;
                case "orderview": {
                    String oid2 = params11.get("oid");
                    Integer num16 = oid2 != null ? StringsKt.toIntOrNull(oid2) : null;
                    int oidId = num16 != null ? num16 : 0;
                    if (oidId <= 0) {
                        SqNavigation.openWeb(ctx, url, "\u5151\u6362\u8be6\u60c5");
                        return;
                    }
                    NavHelpersKt.openJfOrder(ctx, oidId);
                    return;
                }
                case "buy": {
                    String gid5 = params11.get("gid");
                    Integer num17 = gid5 != null ? StringsKt.toIntOrNull(gid5) : null;
                    int gid6 = num17 != null ? num17 : 0;
                    if (gid6 <= 0) {
                        SqNavigation.openWeb(ctx, url, "\u79ef\u5206\u5546\u57ce");
                        return;
                    }
                    if (gid6 <= 0) {
                        return;
                    }
                    Intent intent9 = UiHelper.intentWithInt(ctx, JfBuyActivity.class, "gid", gid6);
                    if (!(ctx instanceof Activity)) {
                        intent9.addFlags(268435456);
                    }
                    ctx.startActivity(intent9);
                    return;
                }
                case "view": {
                    String gid3 = params11.get("gid");
                    Integer num15 = gid3 != null ? StringsKt.toIntOrNull(gid3) : null;
                    int gid4 = num15 != null ? num15 : 0;
                    if (gid4 <= 0) {
                        SqNavigation.openWeb(ctx, url, "\u79ef\u5206\u5546\u57ce");
                        return;
                    }
                    NavHelpersKt.openJfDetail(ctx, gid4);
                    return;
                }
                case "":
                case "index":
                case "goodslist": {
                    String typeid = params11.get("typeid");
                    Integer x5 = typeid != null ? StringsKt.toIntOrNull(typeid) : null;
                    int gtype = x5 != null ? x5 : 0;
                    String kw11 = params11.get("kw");
                    NavHelpersKt.openJf(ctx, gtype, kw11 != null ? kw11 : "");
                    return;
                }
                default:
                    SqNavigation.openWeb(ctx, url, "\u79ef\u5206\u5546\u57ce");
                    return;
            }
        }
        // Both helpers return false when they do not claim the link, so routing continues below.
        if (openCouponUrl(ctx, url)) {
            return;
        }
        if (openLocalUrl(ctx, url)) {
            return;
        }
        int lid = 0;
        // The lid regex runs on the original-case URL, so only lower-case "lid=" followed by
        // digits counts. It applies to any URL containing "aljtc", so an aljtc_zppc link with
        // lid=12 opens LocalActivity with id 12.
        if (url.toLowerCase(Locale.ROOT).contains("aljtc")) {
            Matcher m7 = Pattern.compile("[?&]lid=(\\d+)").matcher(url);
            String localIdText = m7.find() ? m7.group(1) : null;
            if (localIdText != null) {
                Integer localId = StringsKt.toIntOrNull(localIdText);
                if (localId != null) {
                    lid = localId;
                }
            }
        }
        if (lid > 0) {
            ctx.startActivity(new Intent(ctx, LocalActivity.class).putExtra("id", lid));
            return;
        }
        if (openThreadsUrl(ctx, url)) {
            return;
        }
        if (openOrderUrl(ctx, url)) {
            return;
        }
        // Reaching this point means an aljtc view link had no positive lid, so a fixed toast is
        // shown instead of a page.
        if (isInfoViewUrl(url)) {
            showToast(ctx, "\u8fd9\u6761\u540c\u57ce\u4fe1\u606f\u4e0d\u5b58\u5728\u6216\u5df2\u88ab\u5220\u9664");
            return;
        }
        // openCouponUrl and openOrderUrl have already taken their aljbd actions. Here three more
        // are handled, and the rest break out to the scheme fallback.
        if (urlLower.contains("id=aljbd")) {
            HashMap<String, String> params12 = parseQuery(url);
            String q20 = params12.get("act");
            if (q20 == null) {
                q20 = params12.get("a");
            }
            String lowerCase14 = (q20 == null ? "" : q20).toLowerCase(locale);
            switch (lowerCase14) {
                case "attend":
                    NavHelpersKt.openBrandForm(ctx, 0);
                    return;
                case "addgoods": {
                    String store = params12.get("store");
                    String lowerCase15 = (store == null ? "" : store).toLowerCase(locale);
                    // addgoods needs store=yes or a positive store_id. Otherwise the switch breaks
                    // and the link opens in the web view.
                    if (!lowerCase15.equals("yes")) {
                        String storeText = params12.get("store_id");
                        Integer num18 = storeText != null ? StringsKt.toIntOrNull(storeText) : null;
                        int storeCheck = num18 != null ? num18 : 0;
                        if (storeCheck <= 0) {
                            break;
                        }
                    }
                    String storeIdText = params12.get("store_id");
                    Integer num19 = storeIdText != null ? StringsKt.toIntOrNull(storeIdText) : null;
                    int storeId = num19 != null ? num19 : 0;
                    String commodityText = params12.get("commodity_type");
                    Integer num20 = commodityText != null ? StringsKt.toIntOrNull(commodityText) : null;
                    int commodityType = num20 != null ? num20 : 0;
                    ctx.startActivity(new Intent(ctx, ScGoodsActivity.class)
                            .putExtra("store_id", storeId).putExtra("commodity_type", commodityType));
                    return;
                }
                case "member":
                    NavHelpersKt.openBrand(ctx);
                    return;
                default:
                    break;
            }
        }
        // The scheme decides the last step. http and https open the web view under the display
        // title; no scheme resolves against siteUrl first; any other scheme, such as tel:, goes to
        // openExternal.
        String schemeText = "";
        try {
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                schemeText = scheme.toLowerCase(locale);
            }
        } catch (Exception e5) {
        }
        if (schemeText.equals("http") || schemeText.equals("https")) {
            SqNavigation.openWeb(ctx, url, displayTitle);
            return;
        }
        if (schemeText.length() == 0) {
            AppConfig config = ApiClient.getAppConfig();
            SqNavigation.openWeb(ctx, StringsKt.trimEnd(config.siteUrl, new char[]{'/'}) + "/" + StringsKt.trimStart(url, '/'), displayTitle);
        } else {
            openExternal(ctx, url);
        }
    }

    /**
     * The empty title makes the web-view fallbacks use the default title.
     */
    public static void openUrl(Context context, String url) {
        openRawUrl(context, url, "");
    }

    /** openRawUrl under the name the home slides call: a site page opens under the given title. */
    public static void openUrl(Context context, String url, String title) {
        openRawUrl(context, url, title);
    }

    /** openUrl under the name the circle order list calls. */
    public static void openUrlDefault(Context context, String url) {
        openUrl(context, url);
    }

    /**
     * The action comes from act or a; lid from lid, else cid; status from status, else tab,
     * numeric only, so "tab=abc" gives 0; and the mode from mod_type or mod. aljtjd links go to
     * the rider screens; everything else is matched against the paotui sets.
     */
    public static final void openPaotuiUrl(Context ctx, String url) {
        Locale locale = Locale.ROOT;
        String urlLower = url.toLowerCase(locale);
        HashMap<String, String> params = parseQuery(url);
        String q = params.get("act");
        if (q == null) {
            q = params.get("a");
        }
        String action = (q == null ? "" : q).toLowerCase(locale);
        String lidText = params.get("lid");
        if (lidText == null) {
            lidText = params.get("cid");
        }
        Integer num = lidText != null ? StringsKt.toIntOrNull(lidText) : null;
        int lid = num != null ? num : 0;
        String statusText = params.get("status");
        if (statusText == null) {
            statusText = params.get("tab");
        }
        Integer num2 = statusText != null ? StringsKt.toIntOrNull(statusText) : null;
        int status = num2 != null ? num2 : 0;
        String modText = params.get("mod_type");
        if (modText == null) {
            modText = params.get("mod");
        }
        String modType = (modText == null ? "" : modText).toLowerCase(locale);
        if (urlLower.contains("aljtjd")) {
            // ordertakingpt opens the rider screen on its status tab, with negatives becoming 0.
            // order and orderlist open tab 4.
            if (action.equals("ordertakingpt")) {
                NavHelper.openPtRider(ctx, status > 0 ? status : 0);
            } else if (action.equals("order") || action.equals("orderlist")) {
                NavHelper.openPtRider(ctx, 4);
            } else if (StringsKt.isBlank(action) && !urlLower.contains("c=aljtjd")) {
                NavHelper.openPtRider(ctx, 0);
            } else {
                SqNavigation.openWeb(ctx, url, "\u9a91\u624b\u4e2d\u5fc3");
            }
            return;
        }
        // Web actions win. orderview opens the order when lid is positive, else the user's orders;
        // mypost and geteslist open the user's orders on status; home actions open the paotui home
        // with a validated mode.
        if (paotuiWebActions.contains(action)) {
            SqNavigation.openWeb(ctx, url, "\u540c\u57ce\u8dd1\u817f");
        } else if (action.equals("orderview")) {
            if (lid > 0) {
                Navigator.openPtOrder(ctx, lid, "");
            } else {
                Navigator.openPtMine(ctx, 0);
            }
        } else if (action.equals("mypost") || action.equals("geteslist")) {
            Navigator.openPtMine(ctx, status > 0 ? status : 0);
        } else if (paotuiHomeActions.contains(action)) {
            Navigator.openPaotui(ctx, paotuiModes.contains(modType) ? modType : "");
        } else {
            SqNavigation.openWeb(ctx, url, "\u540c\u57ce\u8dd1\u817f");
        }
    }

    /**
     * The action, aid, qz_id (or qid), ht_id (or hid), uid and a decoded keyword are read first.
     * The else-if chain below is order-sensitive: for example, "act=search&qz_id=5" opens search,
     * because search is tested before the qz_id fallback.
     */
    public static final void openQzUrl(Context ctx, String url) {
        HashMap<String, String> params = parseQuery(url);
        String q = params.get("act");
        if (q == null) {
            q = params.get("a");
        }
        String action = (q == null ? "" : q).toLowerCase(Locale.ROOT);
        String aidText = params.get("aid");
        Integer num = aidText != null ? StringsKt.toIntOrNull(aidText) : null;
        int aid = num != null ? num : 0;
        String qzText = params.get("qz_id");
        if (qzText == null) {
            qzText = params.get("qid");
        }
        Integer num2 = qzText != null ? StringsKt.toIntOrNull(qzText) : null;
        int qzId = num2 != null ? num2 : 0;
        String htText = params.get("ht_id");
        if (htText == null) {
            htText = params.get("hid");
        }
        Integer num3 = htText != null ? StringsKt.toIntOrNull(htText) : null;
        int htId = num3 != null ? num3 : 0;
        int uid = 0;
        String uidText = params.get("uid");
        if (uidText != null) {
            Integer num4 = StringsKt.toIntOrNull(uidText);
            if (num4 != null) {
                uid = num4;
            }
        }
        String keyword = "";
        try {
            String kw = params.get("kw");
            if (kw == null) {
                kw = "";
            }
            if (StringsKt.isBlank(kw)) {
                kw = params.get("keyword");
                if (kw == null) {
                    kw = "";
                }
            }
            keyword = Uri.decode(kw);
        } catch (Exception e) { }
        String type = params.get("type");
        boolean fans = (type == null ? "" : type).equals("myfans");
        if (publishActions.contains(action)) {
            Navigator.openQzPublish(ctx, qzId, false, "", htId, "");
        } else if (aid > 0) {
            NavHelper.openQzPost(ctx, aid);
        } else if (action.equals("authorview") && uid > 0) {
            NavHelper.openQzAuthor(ctx, uid);
        } else if (action.equals("myfollow")) {
            // The fans list opens only for type=myfans exactly, compared case-sensitively, with
            // uid 0 when absent; otherwise the follow screen opens.
            if (fans) {
                ctx.startActivity(new Intent(ctx, QzPeopleActivity.class).putExtra("uid", uid).putExtra("kind", "fans")
                        .putExtra("name", "\u6211\u7684\u7c89\u4e1d"));
            } else {
                ctx.startActivity(new Intent(ctx, FollowActivity.class));
            }
        } else if (action.equals("qylist") && qzId > 0) {
            NavHelper.openQzPeople(ctx, qzId, "\u5708\u53cb");
        } else if (action.equals("order")) {
            // The order list's title depends on whether the link names a circle (qzId > 0) or the
            // user's own orders.
            Navigator.openQzOrders(ctx, qzId, qzId > 0 ? "\u5708\u5b50\u6536\u5165" : "\u6211\u7684\u8ba2\u5355", "");
        } else if (action.equals("cashlog")) {
            Navigator.openQzOrders(ctx, qzId, "\u63d0\u73b0\u8bb0\u5f55", "cash");
        } else if (SetsKt.setOf("qz_user", "cash").contains(action)) {
            NavHelper.openQzOwner(ctx, qzId, "");
        } else if (action.equals("user")) {
            Navigator.openQz(0, 0, ctx, "mine");
        } else if (action.equals("search")) {
            ctx.startActivity(new Intent(ctx, QzSearchActivity.class).putExtra("kw", keyword));
        } else if (action.equals("articlelist")) {
            Navigator.openQz(0, 0, ctx, "mine");
        } else if (SetsKt.setOf("mycollection", "collection").contains(action)) {
            Navigator.openQz(0, 0, ctx, "fav");
        } else if (SetsKt.setOf("myquan", "quanzi", "quanlist").contains(action)) {
            Navigator.openQz(0, 0, ctx, "circles");
        } else if (action.equals("createqz")) {
            NavHelper.openQzCreate(ctx);
        } else if (reviewActions.contains(action)) {
            SqNavigation.openWeb(ctx, url, "\u5708\u5b50\u5ba1\u6838");
        } else if (qzId > 0) {
            Navigator.openQzCircle(ctx, qzId, "");
        } else if (htId > 0) {
            NavHelper.openQzTopic(ctx, htId, "");
        } else if (topicActions.contains(action)) {
            Navigator.openQz(0, 0, ctx, "topics");
        } else if (tabActions.contains(action)) {
            Navigator.openQz(0, 0, ctx, action);
        } else {
            Navigator.openQz(0, 0, ctx, "");
        }
    }

    /**
     * Claims only aljbd or aljgwc links whose action is orderlist or orderview, and returns true
     * once it has opened a screen.
     */
    public static final boolean openOrderUrl(Context ctx, String url) {
        Locale locale = Locale.ROOT;
        String urlLower = url.toLowerCase(locale);
        if (!urlLower.contains("id=aljbd") && !urlLower.contains("id=aljgwc")) {
            return false;
        }
        HashMap<String, String> params = parseQuery(url);
        Set<String> orderActions = SetsKt.setOf("orderlist", "orderview");
        String q = params.get("act");
        if (q == null) {
            q = params.get("a");
        }
        String action = (q == null ? "" : q).toLowerCase(locale);
        if (!orderActions.contains(action)) {
            return false;
        }
        String ord = params.get("ord");
        String ordLower = (ord == null ? "" : ord).toLowerCase(locale);
        // ord=dianp is left unclaimed, so openRawUrl keeps routing the link.
        if (ordLower.equals("dianp")) {
            return false;
        }
        String orderId = params.get("orderid");
        if (orderId == null) {
            orderId = "";
        }
        // A non-blank orderid opens the detail with the id as a string, not parsed. Otherwise the
        // list opens filtered by the raw status, or "" when absent.
        if (!StringsKt.isBlank(orderId)) {
            Navigator.openScOrderDetail(ctx, orderId);
        } else {
            String status = params.get("status");
            Navigator.openScOrders(ctx, status == null ? "" : status, "");
        }
        return true;
    }

    /**
     * Any exception from startActivity, such as no app that can handle the link, is turned into a
     * toast.
     */
    public static final void openExternal(Context ctx, String url) {
        try {
            ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception e) {
            showToast(ctx, "\u6ca1\u6709\u5e94\u7528\u53ef\u4ee5\u6253\u5f00\u8be5\u94fe\u63a5");
        }
    }

    /**
     * Claims only aljtc links with act (or a) "all" and a positive uid, and opens that user's
     * listings.
     */
    public static final boolean openThreadsUrl(Context context, String url) {
        if (!isTongchengUrl(url)) {
            return false;
        }
        HashMap<String, String> params = parseQuery(url);
        String q = params.get("act");
        if (q == null) {
            q = params.get("a");
        }
        String action = (q == null ? "" : q).toLowerCase(Locale.ROOT);
        String uidText = params.get("uid");
        Integer num = uidText != null ? StringsKt.toIntOrNull(uidText) : null;
        int uid = num != null ? num : 0;
        if (action.equals("all") && uid > 0) {
            SqNavigation.openTaSameCity(context, uid, "TA\u7684\u540c\u57ce\u4fe1\u606f");
            return true;
        }
        return false;
    }

    /**
     * Returns true once it opened a screen, or once it sent the user to log in; false lets
     * openRawUrl continue. Only aljtc links are considered.
     */
    public static final boolean openLocalUrl(Context ctx, String rawUrl) {
        if (!isTongchengUrl(rawUrl)) {
            return false;
        }
        HashMap<String, String> params = parseQuery(rawUrl);
        String q = params.get("act");
        if (q == null) {
            q = params.get("a");
        }
        String action = (q == null ? "" : q).toLowerCase(Locale.ROOT);
        // The type is taken from the first present of typeid, zufangtype and cat, not the first
        // numeric one. So "typeid=x&cat=3" gives 0.
        String role = params.get("typeid");
        if (role == null) {
            role = params.get("zufangtype");
            if (role == null) {
                role = params.get("cat");
            }
        }
        Integer num = role != null ? StringsKt.toIntOrNull(role) : null;
        int tid2 = num != null ? num : 0;
        String sidRaw = params.get("sid");
        if (sidRaw == null) {
            sidRaw = params.get("sub");
        }
        Integer num2 = sidRaw != null ? StringsKt.toIntOrNull(sidRaw) : null;
        int sid2 = num2 != null ? num2 : 0;
        String id2 = params.get("lid");
        Integer num3 = id2 != null ? StringsKt.toIntOrNull(id2) : null;
        int idInt = num3 != null ? num3 : 0;
        switch (action) {
            case "friendpost":
            case "post":
                // A post link with copy=1 is not claimed here. Without a type or sub it opens the
                // type chooser; otherwise it opens the publisher for that type and sub.
                if ("1".equals(params.get("copy"))) {
                    return false;
                }
                if (tid2 <= 0 && sid2 <= 0) {
                    Navigator.openPostType(ctx, 0);
                } else {
                    Navigator.openLocalPublishDefault(ctx, tid2, sid2, 0, 24);
                }
                return true;
            case "member":
            case "infomanage":
            case "user":
                // Without a login, toastAndStart shows the toast and opens LoginActivity, and the
                // link still counts as handled.
                if (!AppPrefs.isLoggedIn()) {
                    UiHelper.toastAndStart(ctx, "请先登录", ctx, LoginActivity.class);
                    return true;
                }
                NavHelper.openLocalCenter(ctx);
                return true;
            case "search": {
                // The keyword comes from keyword, then kw, then q, whichever is present first. A
                // blank one leaves the link unclaimed.
                String p2 = params.get("keyword");
                if (p2 == null) {
                    p2 = params.get("kw");
                    if (p2 == null) {
                        p2 = params.get("q");
                    }
                }
                if (p2 == null) {
                    p2 = "";
                }
                if (StringsKt.isBlank(p2)) {
                    return false;
                }
                Intent intent = new Intent(ctx, SearchActivity.class);
                try {
                    p2 = Uri.decode(p2);
                } catch (Exception e) { }
                ctx.startActivity(intent.putExtra("q", p2));
                return true;
            }
            case "edit":
                if (idInt > 0) {
                    Navigator.openLocalPublish(ctx, 0, 0, 0, idInt);
                    return true;
                }
                return false;
            // list and index open the main screen's city tab on the type taken above.
            case "list":
            case "index":
                Navigator.openMain(ctx, tid2, "city");
                return true;
            case "posttype":
                Navigator.openPostType(ctx, tid2);
                return true;
            default:
                return false;
        }
    }

    /**
     * An empty title, so only the web-view fallbacks use the default title.
     */
    public static final void openReturnUrlDefault(Context ctx, String url) {
        openRawUrl(ctx, url, "");
    }

    /**
     * Does its own &amp; replacement, so raw HTML links can be passed. Unlike most helpers it
     * prefers a over act. It returns the type value, which may be 0 or negative, only for aljtsq
     * links whose action is alist, list or viewall; otherwise it returns 0. For example,
     * "?id=aljtsq&a=list&type=3" gives 3, and a=view gives 0.
     */
    public static final int parseSqType(String rawUrl) {
        String url = rawUrl.replace("&amp;", "&");
        Locale locale = Locale.ROOT;
        int sqType = 0;
        if (!url.toLowerCase(locale).contains("id=aljtsq")) {
            return 0;
        }
        HashMap<String, String> params = parseQuery(url);
        String q = params.get("a");
        if (q == null) {
            q = params.get("act");
        }
        String sqAction = (q == null ? "" : q).toLowerCase(locale);
        if (!SetsKt.setOf("alist", "list", "viewall").contains(sqAction)) {
            return 0;
        }
        String type = params.get("type");
        if (type != null) {
            Integer num = StringsKt.toIntOrNull(type);
            if (num != null) {
                sqType = num;
            }
        }
        return sqType;
    }

    public static final void setVisible(View view, boolean visible) {
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? 0 : 8);
    }

    public static final void setTextSizeRes(TextView view, int res) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX. getDimension already returns pixels scaled for the
        // screen, so passing them as px applies no second scaling.
        view.setTextSize(0, view.getResources().getDimension(res));
    }

    /** An icon's word, in the grey chip that the bars give their icons; its tap goes to the icon, or to the parent that takes the icon's taps. */
    public static TextView iconWord(Context context, String word, View icon) {
        TextView view = new TextView(context);
        view.setOnClickListener(v -> cn.velbedex.ui.IconWord.tapIcon(icon));
        view.setText(word);
        view.setBackgroundResource(cn.velbedex.R.drawable.bg_pill_grey);
        // The padding is 6dp on the sides and 2dp top and bottom, converted by AppUtils.dp so the
        // chip keeps its size across screen densities.
        view.setPadding(AppUtils.dp(context, 6), AppUtils.dp(context, 2), AppUtils.dp(context, 6), AppUtils.dp(context, 2));
        setTextSizeRes(view, cn.velbedex.R.dimen.text_sm);
        view.setTextColor(context.getColor(cn.velbedex.R.color.ink));
        return view;
    }

    /** Opens a community by its id, or the community plaza (every community) for 0. */
    public static final void sqOpenBoard(Context context, long sq) {
        // Any id at or below 0, including a negative one, opens the plaza.
        if (sq > 0) {
            SqNavigation.openSqDetail(context, (int) sq, "");
        } else {
            Navigator.openSq(context, "", "", 0);
        }
    }

    public static final void showToast(Context context, String msg) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, msg, 0).show();
    }

    /** A short toast on the screen at hand, as the click handlers call it. */
    public static final void toast(Context context, String msg) {
        showToast(context, msg);
    }

    /** A toast without a context at hand: shown through the app context AppPrefs keeps. */
    public static final void toast(String msg, boolean longToast) {
        // 1 is Toast.LENGTH_LONG, 0 Toast.LENGTH_SHORT.
        Toast.makeText(AppPrefs.appContext, msg, longToast ? 1 : 0).show();
    }

    /** Opens an odd-job posting's detail. */
    public static final void openJobDetail(Context ctx, app.model.Job job) {
        NavHelper.openLgDetail(ctx, job.id, job.title);
    }

    /** Opens a resume's detail. */
    public static final void openResumeDetail(Context ctx, app.model.ResumeItem resume) {
        NavHelper.INSTANCE.openResumeDetail(ctx, resume.id, resume.name);
    }

    /**
     * Opens the other side of an application or interview record: the job when jobSide is set,
     * otherwise the applicant's resume. A record whose job or resume is gone only shows a toast.
     */
    public static final void openRecordDetail(Context ctx, app.model.LgRow row, boolean jobSide) {
        if (jobSide) {
            if (row.job == null) {
                showToast(ctx, "这条招工已删除");
            } else {
                openJobDetail(ctx, row.job);
            }
        } else if (row.resume == null) {
            showToast(ctx, "这份简历已删除");
        } else {
            openResumeDetail(ctx, row.resume);
        }
    }

    /** Opens a points-mall item (an order's product card): JfDetailActivity with the item id as gid. */
    public static void openItem(Context ctx, int gid, String title) {
        ctx.startActivity(new Intent(ctx, cn.velbedex.ui.JfDetailActivity.class).putExtra("gid", gid));
    }
}
