/*
 * Static helpers that turn JSON objects into model values. parseAction reads a link object, copies
 * its args into a string map and returns DiyLink.DEFAULT for a null or blank result. parsePage
 * reads a feed root: it maps banners, keeps only slides with a non-blank image, delegates each
 * item to JsonModelParser.parseFeedPost, then reads paging fields and order options into one
 * FeedPage. Missing keys fall back to empty strings, 0, page 1 or false, so a page object is built
 * for any root.
 */
package app.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import app.util.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

/** Parses link actions and feed pages from JSON. */
public final class PageParser {
    public PageParser() {}

    public static DiyLink parseAction(JSONObject o) {
        // A null input gives the shared default link rather than null, so callers never have to
        // check for null.
        if (o == null) return DiyLink.DEFAULT;
        JSONObject arg = JsonModelParser.getObject(o, "args");
        HashMap<String, String> kv = new HashMap<String, String>();
        // Each args value is read with optString, which returns a string form of non-string
        // values. Later keys cannot overwrite earlier ones, because JSON object keys are unique.
        if (arg != null) {
            Iterator<String> keys = arg.keys();
            if (keys != null) {
                while (keys.hasNext()) {
                    String key = keys.next();
                    Intrinsics.checkNotNull(key);
                    String value = arg.optString(key);
                    Intrinsics.checkNotNullExpressionValue(value, "optString(...)");
                    kv.put(key, value);
                }
            }
        }
        // Every string field defaults to an empty string when its key is missing, and the map may
        // be empty.
        DiyLink action = new DiyLink(
                JsonModelParser.getString(o, "kind", ""),
                JsonModelParser.getString(o, "key", ""),
                JsonModelParser.getString(o, "url", ""),
                JsonModelParser.getString(o, "action", ""),
                kv,
                JsonModelParser.getString(o, "name", ""));
        // A link whose contents DiyLink.isBlank reports as blank is replaced by DiyLink.DEFAULT,
        // so an object of only empty fields becomes the default instance.
        return action.isBlank() ? DiyLink.DEFAULT : action;
    }

    public static FeedPage parsePage(JSONObject root) {
        String tab = JsonModelParser.getString(root, "tab", "");
        ArrayList<JSONObject> bannerArr = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(root, "banners"));
        // collectionSizeOrDefault returns the ArrayList's own size, so each output list is
        // presized to its source. The 10 is used only for a non-collection.
        ArrayList<Banner> banners = new ArrayList<Banner>(CollectionsKt.collectionSizeOrDefault(bannerArr, 10));
        for (JSONObject b : bannerArr) {
            // A null element gets id 0 from the guard, and its string fields go through getString
            // with an empty default.
            banners.add(new Banner(
                    b != null ? b.optInt("id", 0) : 0,
                    JsonModelParser.getString(b, "type", ""),
                    JsonModelParser.getString(b, "title", ""),
                    JsonModelParser.getString(b, "time_ago", ""),
                    JsonModelParser.getString(b, "url", "")));
        }
        ArrayList<JSONObject> slideArr = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(root, "slides"));
        // Slides are filtered before mapping. For example, three slides where one has a blank
        // image yield two Slide objects, in their original order.
        ArrayList<JSONObject> filteredSlides = new ArrayList<JSONObject>();
        for (JSONObject s : slideArr) {
            String image = JsonModelParser.getString(s, "image", "");
            if (!StringUtils.isBlank(image)) {
                filteredSlides.add(s);
            }
        }
        ArrayList<Slide> slides = new ArrayList<Slide>(CollectionsKt.collectionSizeOrDefault(filteredSlides, 10));
        for (JSONObject s : filteredSlides) {
            slides.add(new Slide(
                    s != null ? s.optInt("id", 0) : 0,
                    JsonModelParser.getString(s, "kind", ""),
                    JsonModelParser.getString(s, "title", ""),
                    JsonModelParser.getString(s, "image", ""),
                    JsonModelParser.getString(s, "url", ""),
                    JsonModelParser.getString(s, "label", ""),
                    JsonModelParser.getString(s, "adkey", "")));
        }
        ArrayList<JSONObject> itemArr = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(root, "items"));
        ArrayList<FeedItem> items = new ArrayList<FeedItem>(CollectionsKt.collectionSizeOrDefault(itemArr, 10));
        for (JSONObject item : itemArr) {
            // Item parsing is delegated entirely to JsonModelParser.parseFeedPost, one FeedItem
            // per array element in order.
            items.add(JsonModelParser.parseFeedPost(item));
        }
        // A null root or a missing page key gives page 1. has_more is read through
        // getFlexibleBoolean with false as the fallback.
        int page = root != null ? root.optInt("page", 1) : 1;
        boolean hasMore = JsonModelParser.getFlexibleBoolean(root, "has_more", false);
        String note = JsonModelParser.getString(root, "note", "");
        ArrayList<JSONObject> orderArr = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(root, "orders"));
        ArrayList<OrderOpt> orders = new ArrayList<OrderOpt>(CollectionsKt.collectionSizeOrDefault(orderArr, 10));
        for (JSONObject o : orderArr) {
            orders.add(new OrderOpt(
                    JsonModelParser.getString(o, "key", ""),
                    JsonModelParser.getString(o, "name", "")));
        }
        // The lists keep the source array order. Any of them may be empty when its key is missing,
        // since arrayOrEmpty supplies the fallback array.
        return new FeedPage(tab, banners, slides, items, page, hasMore, note, orders);
    }
}
