/*
 * Turns a module-menu JSON object into a ModuleList in one static pass. The groups object becomes
 * an ordered map of key to text, and each object in the items array becomes a ModItem with
 * defaults for missing values. The native array becomes a list of strings, and total is read as an
 * integer. No state is kept between calls.
 */
package app.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class MenuParser {

    public static ModuleList parse(final JSONObject json) {

        final JSONObject groupsJson = JsonModelParser.getObject(json, "groups");
        // LinkedHashMap keeps the groups in the order that keys() returns them.
        final Map groups = new LinkedHashMap();
        if (groupsJson != null) {
            final Iterator iterator = groupsJson.keys();
            if (iterator != null) {
                while (iterator.hasNext()) {
                    final String key = (String) iterator.next();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(key);
                    // optString yields an empty string for a missing key and the text form of a
                    // non-string value, so every group value is a String.
                    final String value = groupsJson.optString(key);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "optString(...)");
                    groups.put(key, value);
                }
            }
        }

        final ArrayList<JSONObject> itemObjects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "items"));
        // The capacity is the number of item objects, since collectionSizeOrDefault returns a
        // collection's size.
        final ArrayList items = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemObjects, 10));
        for (final JSONObject item : itemObjects) {
            final JSONObject argsJson = JsonModelParser.getObject(item, "args");
            // A plain HashMap, so argument order is not kept, unlike groups.
            final HashMap args = new HashMap();
            if (argsJson != null) {
                final Iterator argKeys = argsJson.keys();
                if (argKeys != null) {
                    while (argKeys.hasNext()) {
                        final String argKey = (String) argKeys.next();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(argKey);
                        final String argValue = argsJson.optString(argKey);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(argValue, "optString(...)");
                        args.put(argKey, argValue);
                    }
                }
            }
            // Missing text fields fall back to "", except render, which defaults to "web". login,
            // visible and enabled become true only for exactly 1, with login defaulting to off and
            // the other two to on. For example, {"login":2,"visible":0} gives login false, visible
            // false and enabled true.
            final ModItem modItem = new ModItem(JsonModelParser.getString(item, "key", ""), JsonModelParser.getString(item, "name", ""), JsonModelParser.getString(item, "icon", ""), JsonModelParser.getString(item, "group", ""), JsonModelParser.getString(item, "render", "web"), JsonModelParser.getString(item, "action", ""), args, JsonModelParser.getString(item, "url", ""), (item != null ? item.optInt("login", 0) : 0) == 1, (item != null ? item.optInt("visible", 1) : 1) == 1, (item != null ? item.optInt("enabled", 1) : 1) == 1, JsonModelParser.getString(item, "alias", ""), JsonModelParser.getString(item, "source", ""), item != null ? item.optInt("sort", 0) : 0);
            items.add(modItem);
        }
        final ArrayList nativeList = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "native"));
        // total is 0 when json is null or has no usable total.
        final int total = json != null ? json.optInt("total", 0) : 0;
        return new ModuleList(groups, items, nativeList, total);
    }
}
