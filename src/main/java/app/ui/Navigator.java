/*
 * Static helpers that build Intents for the app's screens and start them, plus two fragment
 * factories, a goods JSON parser and an MD5 helper. Each launcher puts its arguments into extras
 * under fixed keys that the target screens read. Several launchers add the new-task flag only when
 * the Context is not an Activity, because an activity started from another kind of Context needs
 * one. The bit-mask variants swap some arguments for defaults and then call the full launcher.
 * parseGoodsDetail turns a goods JSON object into an ScGoodsDetail with empty defaults for absent
 * fields.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.model.DiyLink;
import app.model.PageParser;
import app.model.UiHelper;
import cn.velbedex.ui.LocalPublishActivity;
import cn.velbedex.ui.MainActivity;
import cn.velbedex.ui.MyPageActivity;
import cn.velbedex.ui.PaotuiActivity;
import cn.velbedex.ui.PayActivity;
import cn.velbedex.ui.PostTypeActivity;
import cn.velbedex.ui.PtMineActivity;
import cn.velbedex.ui.PtOrderActivity;
import cn.velbedex.ui.QzActivity;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.QzOrdersActivity;
import cn.velbedex.ui.QzPublishActivity;
import cn.velbedex.ui.ScOrderDetailActivity;
import cn.velbedex.ui.ScOrdersActivity;
import cn.velbedex.ui.SqActivity;
import cn.velbedex.ui.SqAddActivity;
import cn.velbedex.ui.SqAdminActivity;
import cn.velbedex.ui.WxqActivity;
import cn.velbedex.ui.WxqDetailActivity;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class Navigator {

    // Bits of mask select the defaults: 2 for tab, 4 for kw
    public static void openSquareTab(Context context, int mask, String tab, String kw) {
        // For example, mask 6 ignores both tab and kw and opens SqActivity with tab "all", kw ""
        // and fz -1; mask 0 passes both through, so they must then be non-null for openSq's
        // checks.
        String tab2;
        String kw2;
        tab2 = (mask & 2) != 0 ? "all" : tab;
        kw2 = (mask & 4) != 0 ? "" : kw;
        openSq(context, tab2, kw2, -1);
    }

    public static void openScOrderDetail(Context context, String oid) {
        // Opens the order detail screen for oid with an empty pay_url extra, unlike openPtOrder,
        // which passes a pay URL in.
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(oid, "oid");
        Intent intent = UiHelper.intentWithStringExtra(context, ScOrderDetailActivity.class, "oid", oid);
        intent.putExtra("pay_url", "");
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which an activity started from a Context
        // that is not an Activity needs. The same check recurs in the other launchers that add it.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public static void openPayPage(Context context, String str, String str2) {
        // Delegates with an empty payment method, so openPayWithMethod's blank-url toast and its
        // new-task rule apply here too.
        openPayWithMethod(context, str, str2, "");
    }

    public static void openMyPage(Context context, String key, String url, String name) {
        // Only url and name are null-checked: key goes into extra "k" unchecked, and tab is always
        // sent as an empty string.
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intent intent = new Intent(context, MyPageActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        intent.putExtra("k", key);
        intent.putExtra("u", url);
        intent.putExtra("name", name);
        intent.putExtra("tab", "");
        context.startActivity(intent);
    }

    /**
     * Hashes the UTF-8 bytes of str and formats the 16-byte digest with ArraysKt.joinToString. Any exception,
     * including a null str, returns "", so callers cannot tell failure apart from an empty result.
     */
    public static final String md5(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            Charset charset = Charsets.UTF_8;
            byte[] s = str.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(s, "getBytes(...)");
            byte[] digest2 = instance.digest(s);
            Intrinsics.checkNotNullExpressionValue(digest2, "digest(...)");
            // Separator, prefix and postfix are empty and the limit of -1 means no limit, so the
            // "..." marker is never used and the result is the per-byte texts from
            // ItemFormatter.FORMATTER_19 joined in digest order.
            String digest = kotlin.collections.ArraysKt.joinToString(digest2, "", "", "", -1, "...", ItemFormatter.FORMATTER_19);
            return digest;
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Missing string keys read as "" and missing int keys as 0 through org.json's optString and
     * optInt, so even a sparse object yields a fully populated ScGoodsDetail.
     */
    public static ScGoodsDetail parseGoodsDetail(JSONObject json) {
        ShopGoodsItem shop;
        DiyLink defaultLink;

        // A null object gives a placeholder of zeros, empty strings and empty lists, with no shop
        // and DiyLink.DEFAULT as the cart link, so callers always get a non-null result.
        if (json == null) {
            List emptyList = EmptyList.INSTANCE;
            defaultLink = DiyLink.DEFAULT;
            return new ScGoodsDetail(0, "", "", "", 0, 0, 0, "", "", "", "", "", emptyList, emptyList, emptyList, emptyList, "", "", "", emptyList, emptyList, emptyList, emptyList, null, emptyList, "", "", defaultLink, false, 0, 0, 0);
        }
        // optJSONObject returns null when "shop" is absent or is not an object, and shop then
        // stays null in the result.
        JSONObject json2Obj = json.optJSONObject("shop");
        if (json2Obj != null) {
            int id = json2Obj.optInt("id");
            String string = json2Obj.optString("name");
            Intrinsics.checkNotNullExpressionValue(string, "optString(...)");
            String string2 = json2Obj.optString("logo");
            Intrinsics.checkNotNullExpressionValue(string2, "optString(...)");
            String string3 = json2Obj.optString("addr");
            Intrinsics.checkNotNullExpressionValue(string3, "optString(...)");
            String string4 = json2Obj.optString("tel");
            Intrinsics.checkNotNullExpressionValue(string4, "optString(...)");
            String string5 = json2Obj.optString("url");
            Intrinsics.checkNotNullExpressionValue(string5, "optString(...)");
            String string6 = json2Obj.optString("action");
            Intrinsics.checkNotNullExpressionValue(string6, "optString(...)");
            DiyLink parseAction = PageParser.parseAction(json2Obj.optJSONObject("link"));
            shop = new ShopGoodsItem(id, string, string2, string3, string4, string5, string6, parseAction);
        } else {
            shop = null;
        }
        // Top-level fields are read in the same order in which the ScGoodsDetail constructor takes
        // them below.
        int id2 = json.optInt("id");
        String string7 = json.optString("title");
        Intrinsics.checkNotNullExpressionValue(string7, "optString(...)");
        String string8 = json.optString("price");
        Intrinsics.checkNotNullExpressionValue(string8, "optString(...)");
        String string9 = json.optString("old_price");
        Intrinsics.checkNotNullExpressionValue(string9, "optString(...)");
        int optInt = json.optInt("views");
        int optInt2 = json.optInt("sales");
        int optInt3 = json.optInt("stock");
        String string10 = json.optString("unit");
        Intrinsics.checkNotNullExpressionValue(string10, "optString(...)");
        String string11 = json.optString("brief");
        Intrinsics.checkNotNullExpressionValue(string11, "optString(...)");
        String string12 = json.optString("selling_point");
        Intrinsics.checkNotNullExpressionValue(string12, "optString(...)");
        String string13 = json.optString("fare");
        Intrinsics.checkNotNullExpressionValue(string13, "optString(...)");
        String string14 = json.optString("fare_desc");
        Intrinsics.checkNotNullExpressionValue(string14, "optString(...)");
        List optStringList = NavHelper.optStringList(json, "tags");
        List optStringList2 = NavHelper.optStringList(json, "service_labels");
        List optStringList3 = NavHelper.optStringList(json, "pics");
        List optStringList4 = NavHelper.optStringList(json, "intro_imgs");
        String string15 = json.optString("video_url");
        Intrinsics.checkNotNullExpressionValue(string15, "optString(...)");
        String string16 = json.optString("vr_url");
        Intrinsics.checkNotNullExpressionValue(string16, "optString(...)");
        String string17 = json.optString("intro");
        Intrinsics.checkNotNullExpressionValue(string17, "optString(...)");
        // Each spec becomes a GoodsSpec of its name and its "options" array mapped to
        // GoodsOption(id, name). Option ids are read with optString, so a numeric id becomes its
        // decimal text.
        Iterable iterable = NavHelper.optObjectList(json, "specs");
        // collectionSizeOrDefault presizes the list with the iterable's size when it is a
        // Collection and with 10 otherwise. This changes only the capacity, never the contents.
        ArrayList products = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            JSONObject json2Obj2 = (JSONObject) it.next();
            String string18 = json2Obj2.optString("name");
            Intrinsics.checkNotNullExpressionValue(string18, "optString(...)");
            Iterable optObjectList = NavHelper.optObjectList(json2Obj2, "options");
            ArrayList results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(optObjectList, 10));
            Iterator it2 = optObjectList.iterator();
            while (it2.hasNext()) {
                JSONObject json3 = (JSONObject) it2.next();
                String string19 = json3.optString("id");
                Intrinsics.checkNotNullExpressionValue(string19, "optString(...)");
                String string20 = json3.optString("name");
                Intrinsics.checkNotNullExpressionValue(string20, "optString(...)");
                results.add(new GoodsOption(string19, string20));
            }
            products.add(new GoodsSpec(string18, results));
        }
        // Each sku keeps id, path and price as strings and stock as an int, which is 0 when the
        // key is missing.
        Iterable list = NavHelper.optObjectList(json, "skus");
        ArrayList values = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            JSONObject specObj = (JSONObject) iterator.next();
            String string21 = specObj.optString("id");
            Intrinsics.checkNotNullExpressionValue(string21, "optString(...)");
            String string22 = specObj.optString("path");
            Intrinsics.checkNotNullExpressionValue(string22, "optString(...)");
            String string23 = specObj.optString("price");
            Intrinsics.checkNotNullExpressionValue(string23, "optString(...)");
            int optInt4 = specObj.optInt("stock");
            // ScGoodsSku takes stock first, unlike the JSON key order. Keep this positional order if
            // either side changes.
            values.add(new ScGoodsSku(optInt4, string21, string22, string23));
        }
        Iterable paramsList = NavHelper.optObjectList(json, "params");
        ArrayList paramsListResult = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(paramsList, 10));
        Iterator iteratorParams = paramsList.iterator();
        while (iteratorParams.hasNext()) {
            JSONObject paramObj = (JSONObject) iteratorParams.next();
            String string = paramObj.optString("name");
            Intrinsics.checkNotNullExpressionValue(string, "optString(...)");
            String jsonstr = paramObj.optString("value");
            Intrinsics.checkNotNullExpressionValue(jsonstr, "optString(...)");
            paramsListResult.add(new GoodsParam(string, jsonstr));
        }
        // Each comment carries its own "pics" string list, read with the same helper as the
        // top-level pictures. score reads 0 when it is absent.
        Iterable commentObj = NavHelper.optObjectList(json, "comments");
        ArrayList comments = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(commentObj, 10));
        Iterator iteratorComments = commentObj.iterator();
        while (iteratorComments.hasNext()) {
            JSONObject noteObj = (JSONObject) iteratorComments.next();
            int optInt5 = noteObj.optInt("id");
            String string87 = noteObj.optString("name");
            Intrinsics.checkNotNullExpressionValue(string87, "optString(...)");
            String string88 = noteObj.optString("avatar");
            Intrinsics.checkNotNullExpressionValue(string88, "optString(...)");
            String string89 = noteObj.optString("content");
            Intrinsics.checkNotNullExpressionValue(string89, "optString(...)");
            String string90 = noteObj.optString("time");
            Intrinsics.checkNotNullExpressionValue(string90, "optString(...)");
            int optInt6 = noteObj.optInt("score");
            String string91 = noteObj.optString("sku");
            Intrinsics.checkNotNullExpressionValue(string91, "optString(...)");
            comments.add(new ScGoodsComment(optInt5, string87, string88, string89, string90, optInt6, string91, NavHelper.optStringList(noteObj, "pics")));
        }
        // Related goods are cut down to id, title, image and price for the MiniGoods entries.
        Iterable relatedList = NavHelper.optObjectList(json, "related");
        ArrayList related = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(relatedList, 10));
        Iterator iteratorRelated = relatedList.iterator();
        while (iteratorRelated.hasNext()) {
            JSONObject relObj = (JSONObject) iteratorRelated.next();
            int optInt7 = relObj.optInt("id");
            String string92 = relObj.optString("title");
            Intrinsics.checkNotNullExpressionValue(string92, "optString(...)");
            String string93 = relObj.optString("image");
            Intrinsics.checkNotNullExpressionValue(string93, "optString(...)");
            String string94 = relObj.optString("price");
            Intrinsics.checkNotNullExpressionValue(string94, "optString(...)");
            related.add(new MiniGoods(optInt7, string92, string93, string94));
        }
        String string24 = json.optString("web_url");
        Intrinsics.checkNotNullExpressionValue(string24, "optString(...)");
        String string25 = json.optString("buy_url");
        Intrinsics.checkNotNullExpressionValue(string25, "optString(...)");
        DiyLink cartLink = PageParser.parseAction(json.optJSONObject("cart_link"));
        // favorited is true only for the integer 1; 0, 2 or a missing key all give false.
        boolean z = json.optInt("favorited") == 1;
        int favCount = json.optInt("fav_count");
        int bid = json.optInt("bid");
        int storeId = json.optInt("store_id");
        // ScGoodsDetail arguments are positional. Their order must match the null-json placeholder
        // above.
        return new ScGoodsDetail(id2, string7, string8, string9, optInt, optInt2, optInt3, string10, string11, string12, string13, string14, optStringList, optStringList2, optStringList3, optStringList4, string15, string16, string17, products, values, paramsListResult, comments, shop, related, string24, string25, cartLink, z, favCount, bid, storeId);
    }

    public static void openMain(Context ctx, int category, String tab) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(tab, "tab");
        Intent intent = UiHelper.intentWithStringExtra(ctx, MainActivity.class, "tab", tab);
        intent.putExtra("cat", category);
        // 603979776 is FLAG_ACTIVITY_CLEAR_TOP together with FLAG_ACTIVITY_SINGLE_TOP. An existing
        // MainActivity is brought forward and the activities above it are finished; if it is on
        // top, it gets the new tab and cat through onNewIntent instead of being recreated.
        intent.addFlags(603979776);
        ctx.startActivity(intent);
    }

    /** Opens the topic page of a topic tag within forum scope qzId (NavHelper.openTopicByTag). */
    public static void openTopic(Context context, int tagId, String qzId, String name) {
        NavHelper.INSTANCE.openTopicByTag(context, tagId, qzId, name);
    }

    /**
     * Opens a link tapped in an article body through the app's own link routing (UrlRouter.openUrl);
     * url comes from LinkClickMovementMethod's untyped callback and is the tapped link's String.
     */
    public static void handleAppLinkOrOpen(Context context, Object url) {
        // A url that is not a String fails this cast with ClassCastException, while null passes
        // through to openUrl.
        UrlRouter.openUrl(context, (String) url);
    }

    /** openMain under the name the local-info footer calls (category, then tab). */
    public static void openMainTab(Context context, int category, String tab) {
        // Forwards unchanged; the two-argument overload below fixes category at 0.
        openMain(context, category, tab);
    }

    public static void openMainTab(Context context, String str) {
        // For example, openMainTab(ctx, "me") behaves like openMain(ctx, 0, "me").
        openMain(context, 0, str);
    }

    public static QzFragment newQzFragment(int qid, int hid, String tab) {
        // The fragment reads tab, qid and hid from its arguments bundle, and setArguments keeps
        // them when the fragment is recreated.
        Intrinsics.checkNotNullParameter(tab, "tab");
        QzFragment fragment = new QzFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        bundle.putInt("qid", qid);
        bundle.putInt("hid", hid);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CommunityFragment newSearchFragment() {
        // Fixed arguments: tab "all", empty kw, pick 0 and fz -1, the same tab, kw and fz that
        // openSquareTab sends with mask 6.
        CommunityFragment fragment = new CommunityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab", "all");
        bundle.putString("kw", "");
        bundle.putInt("pick", 0);
        bundle.putInt("fz", -1);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static void openQz(int qid, int hid, Context ctx, String tab) {
        // The parameters come in the order qid, hid, ctx, tab, which openQzDefault follows. The
        // extras use the same names as newQzFragment's arguments.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(tab, "tab");
        Intent intent = UiHelper.intentWithStringExtra(ctx, QzActivity.class, "tab", tab);
        intent.putExtra("qid", qid);
        intent.putExtra("hid", hid);
        ctx.startActivity(intent);
    }

    public static void openPostType(Context context, int category) {
        // Only the category goes along, as the int extra "cat".
        context.startActivity(UiHelper.newIntentChecked(context, "ctx", context, PostTypeActivity.class).putExtra("cat", category));
    }

    public static void openLocalPublish(Context context, int category, int sub, int cid, int labelId) {
        // The extras are cat, sub, cid and lid; openLocalPublishDefault always sends lid 0.
        context.startActivity(UiHelper.newIntentChecked(context, "ctx", context, LocalPublishActivity.class).putExtra("cat", category).putExtra("sub", sub).putExtra("cid", cid).putExtra("lid", labelId));
    }

    public static void openPtOrder(Context ctx, int oid, String payUrl) {
        // The order id is the int extra "id", and payUrl is passed as given, even when empty.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(payUrl, "payUrl");
        Intent intent = UiHelper.intentWithIntExtra(ctx, PtOrderActivity.class, "id", oid);
        intent.putExtra("pay_url", payUrl);
        ctx.startActivity(intent);
    }

    public static void openQzOrders(Context ctx, int qid, String name, String tab) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // putExtra returns the same Intent, so qid, name and tab are attached in one chained
        // expression.
        ctx.startActivity(new Intent(ctx, QzOrdersActivity.class).putExtra("qid", qid).putExtra("name", name).putExtra("tab", tab));
    }

    public static void openQzPublish(Context ctx, int qid, boolean createTopic, String name, int hid, String htName) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(htName, "htName");
        // createTopic is sent as the boolean "can_create", and the topic is described by both hid
        // and ht_name.
        ctx.startActivity(new Intent(ctx, QzPublishActivity.class).putExtra("qid", qid).putExtra("can_create", createTopic).putExtra("name", name).putExtra("hid", hid).putExtra("ht_name", htName));
    }

    public static void openPaotui(Context ctx, String mod) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(mod, "mod");
        Intent intent = new Intent(ctx, PaotuiActivity.class);
        intent.putExtra("mod", mod);
        ctx.startActivity(intent);
    }

    public static void openScOrders(Context ctx, String status, String kw) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(kw, "kw");
        // Status and keyword go as string extras; empty values are passed through unchanged.
        Intent intent = UiHelper.intentWithStringExtra(ctx, ScOrdersActivity.class, "status", status);
        intent.putExtra("kw", kw);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(268435456);
        }
        ctx.startActivity(intent);
    }

    public static void openSq(Context ctx, String tab, String kw, int fz) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(tab, "tab");
        Intrinsics.checkNotNullParameter(kw, "kw");
        Intent intent = UiHelper.intentWithStringExtra(ctx, SqActivity.class, "tab", tab);
        intent.putExtra("kw", kw);
        intent.putExtra("fz", fz);
        ctx.startActivity(intent);
    }

    public static void openPayWithMethod(Context ctx, String url, String title, String method) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(method, "method");
        // isBlank also treats whitespace-only urls as empty; for example, "  " only shows a toast
        // and no page opens. Title and method are sent even when they are empty.
        if (StringsKt.isBlank(url)) {
            UrlRouter.showToast(ctx, "支付地址为空");
            return;
        }
        Intent intent = UiHelper.intentWithStringExtra(ctx, PayActivity.class, "url", url);
        intent.putExtra("title", title);
        intent.putExtra("method", method);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(268435456);
        }
        ctx.startActivity(intent);
    }

    public static void openWxq(Context ctx, Map map) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(map, "args");
        // Flattens the map into one String array of alternating keys and values in entry iteration
        // order. For example, a map that iterates a=1, then b=2, becomes [a, 1, b, 2], and an
        // empty map sends an empty array.
        Iterable iterable = map.entrySet();
        // The capacity is twice the entry count because each entry adds two elements.
        ArrayList arrayList = new ArrayList(map.size() * 2);
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Keys and values are cast to String, so any other type throws ClassCastException;
            // null values stay as null elements.
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            arrayList.add(key);
            arrayList.add(value);
        }
        // toArray with a zero-length array allocates a String[] of the exact size.
        ctx.startActivity(new Intent(ctx, WxqActivity.class).putExtra("args", (String[]) arrayList.toArray(new String[0])));
    }

    public static void openPtMine(Context context, int status) {
        Intent intent = UiHelper.newIntentChecked(context, "ctx", context, PtMineActivity.class);
        // status travels as an int extra, unlike openScOrders, which sends its status as a string.
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    public static void openQzCircle(Context ctx, int qid, String name) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(name, "name");
        ctx.startActivity(new Intent(ctx, QzCircleActivity.class).putExtra("qid", qid).putExtra("name", name));
    }

    public static void openSqAdmin(Context ctx, String tab) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(tab, "tab");
        ctx.startActivity(new Intent(ctx, SqAdminActivity.class).putExtra("tab", tab));
    }

    public static void openSqAdd(Context context, int fz) {
        context.startActivity(UiHelper.newIntentChecked(context, "ctx", context, SqAddActivity.class).putExtra("fz", fz));
    }

    public static void openWxqDetail(Context ctx, int id, String title) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(title, "title");
        Intent intent = UiHelper.intentWithIntExtra(ctx, WxqDetailActivity.class, "id", id);
        intent.putExtra("title", title);
        ctx.startActivity(intent);
    }

    public static void openWxqDefault(Context context) {
        // An empty map makes "args" an empty String array, so the extra is still present.
        openWxq(context, MapsKt.emptyMap());
    }

    public static void openQzCircleNoName(Context context, int qid) {
        // Sends an empty name with the circle id.
        openQzCircle(context, qid, "");
    }

    // Bits of the last argument select zero defaults: 2 for category, 4 for sub, 8 for cid
    public static void openLocalPublishDefault(Context context, int category, int sub, int cid, int labelId) {
        // Here labelId is read only as a mask. For example, openLocalPublishDefault(ctx, 3, 4, 5,
        // 6) clears bits 2 and 4 and opens with cat 0, sub 0, cid 5, and lid is always 0.
        int category2 = (labelId & 2) != 0 ? 0 : category;
        openLocalPublish(context, category2, (labelId & 4) != 0 ? 0 : sub, (labelId & 8) != 0 ? 0 : cid, 0);
    }

    // Bit 2 of the second argument selects the "all" tab
    public static void openQzDefault(Context context, int qid, String tab) {
        // qid is read only as a mask, and both qid and hid are sent as 0. For example, qid 2 calls
        // openQz(0, 0, ctx, "all") whatever tab holds; with bit 2 clear, tab must be non-null for
        // openQz's check.
        int qid2 = 0;
        int hid = 0;
        String tab2 = (qid & 2) != 0 ? "all" : tab;
        openQz(qid2, hid, context, tab2);
    }
}
