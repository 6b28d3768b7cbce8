/*
 * Wraps one configurable page block: id, module, name, title, render and style fields, plus a raw
 * JSONObject payload that the getters read on demand. Each of the four list getters takes the
 * "items" array from data through JsonModelParser and maps every element, in array order, to one
 * model object via a parser or constructor. getString, getInt and getLink read single keys, and
 * getInt returns the caller's default when data is null. Nothing is cached, so each call parses
 * the JSON again.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import androidx.emoji2.text.w_2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;

public final class DiyBlock {
    public final JSONObject data;
    public final int id;
    public final String module;
    public final String name;
    public final String render;
    public final DiyStyle style;
    public final String title;

    public DiyBlock(int id, String module, String name, String title, String render, DiyStyle style, JSONObject data) {
        this.id = id;
        this.module = module;
        this.name = name;
        this.title = title;
        this.render = render;
        this.style = style;
        this.data = data;
    }

    /**
     * Static shorthand for getString(key, "") on the given block; a null block throws
     * NullPointerException.
     */
    public static String getStringOrEmpty(DiyBlock block, String key) {
        return block.getString(key, "");
    }

    public final ArrayList getCards() {
        ArrayList objectList = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(this.data, "items"));
        // collectionSizeOrDefault returns the list's size for any Collection, so the result starts
        // with exactly the capacity it needs and never grows while filling.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(objectList, 10));
        Iterator it = objectList.iterator();
        while (it.hasNext()) {
            // Each element is cast to JSONObject, so a non-JSONObject element would throw
            // ClassCastException.
            result.add(JsonModelParser.parseFeedPost((JSONObject) it.next()));
        }
        return result;
    }

    public final ArrayList getEntries() {
        ArrayList objectList = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(this.data, "items"));
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(objectList, 10));
        Iterator it = objectList.iterator();
        while (it.hasNext()) {
            result.add(JsonModelParser.parseGoods((JSONObject) it.next()));
        }
        return result;
    }

    public final int getInt(String key, int defaultValue) {
        JSONObject jSONObject = this.data;
        if (jSONObject != null) {
            // optInt returns defaultValue when the key is absent or not a number; for example,
            // getInt("size", 4) on a block whose data is null returns 4.
            defaultValue = jSONObject.optInt(key, defaultValue);
        }
        return defaultValue;
    }

    public final DiyLink getLink(String key) {
        Intrinsics.checkNotNullParameter(key, "k");
        PageParser pageParser = DiyLink.Companion;
        // The object under key in data is passed to PageParser.parseAction; the null check above
        // throws before any lookup when key is null.
        return PageParser.parseAction(JsonModelParser.getObject(this.data, key));
    }

    public final ArrayList getRows() {
        ArrayList objectList = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(this.data, "items"));
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(objectList, 10));
        Iterator it = objectList.iterator();
        while (it.hasNext()) {
            JSONObject item = (JSONObject) it.next();
            // id becomes 0 when the element itself is null; every string is read with "" as its
            // default, and the link is parsed from the element's "link" object.
            result.add(new DiyLineItem(item != null ? item.optInt("id", 0) : 0, JsonModelParser.getString(item, "title", ""), JsonModelParser.getString(item, "sub", ""), JsonModelParser.getString(item, "meta", ""), JsonModelParser.getString(item, "image", ""), JsonModelParser.getString(item, "url", ""), DiyLink.Companion.parseAction(JsonModelParser.getObject(item, "link")), JsonModelParser.getString(item, "bg", ""), JsonModelParser.getString(item, "badge", "")));
        }
        return result;
    }

    public final String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(defaultValue, "d");
        return JsonModelParser.getString(this.data, key, defaultValue);
    }

    public final ArrayList getTiles() {
        ArrayList objectList = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(this.data, "items"));
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(objectList, 10));
        Iterator it = objectList.iterator();
        while (it.hasNext()) {
            JSONObject item = (JSONObject) it.next();
            String title = JsonModelParser.getString(item, "title", "");
            // A blank title falls back to the "name" key, so {"name":"A"} gives a tile titled "A",
            // while {"title":"B","name":"A"} keeps "B".
            if (StringUtils.isBlank(title)) {
                title = JsonModelParser.getString(item, "name", "");
            }
            result.add(new GridItem(title, JsonModelParser.getString(item, "image", ""), JsonModelParser.getString(item, "icon", ""), JsonModelParser.getString(item, "sub", ""), item != null ? item.optInt("count", 0) : 0, item != null ? item.optInt("id", 0) : 0, DiyLink.Companion.parseAction(JsonModelParser.getObject(item, "link")), JsonModelParser.getString(item, "bg", ""), JsonModelParser.getString(item, "badge", "")));
        }
        return result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiyBlock)) {
            return false;
        }
        DiyBlock diyBlock = (DiyBlock) obj;
        // org.json's JSONObject keeps Object's identity equals, so two blocks built from
        // separately parsed but identical JSON compare unequal on data.
        return this.id == diyBlock.id && Intrinsics.areEqual(this.module, diyBlock.module) && Intrinsics.areEqual(this.name, diyBlock.name) && Intrinsics.areEqual(this.title, diyBlock.title) && Intrinsics.areEqual(this.render, diyBlock.render) && Intrinsics.areEqual(this.style, diyBlock.style) && Intrinsics.areEqual(this.data, diyBlock.data);
    }

    public final int hashCode() {
        // data and style are hashed by direct calls, so both must be non-null for hashCode, even
        // though getInt accepts a null data.
        return this.data.hashCode() + ((this.style.hashCode() + w_2.c(w_2.c(w_2.c(w_2.c(Integer.hashCode(this.id) * 31, 31, this.module), 31, this.name), 31, this.title), 31, this.render)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DiyBlock(i=");
        sb.append(this.id);
        sb.append(", module=");
        sb.append(this.module);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", render=");
        sb.append(this.render);
        sb.append(", style=");
        sb.append(this.style);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
