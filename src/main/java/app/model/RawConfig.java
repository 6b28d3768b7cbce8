/*
 * Wraps a parsed JSON object and reads grouped values from it on each call, while the options
 * section is parsed once in the constructor into a map from each key to its option list.
 */
package app.model;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class RawConfig {
    public final JSONObject raw;
    public final HashMap<String, java.util.List<ChoiceItem>> options;

/** 把 raw 里的 options 预解析到 map */

    public RawConfig(JSONObject raw) {
        this.raw = raw;
        // Stays empty when raw has no options object, and is always assigned, so options is never
        // null.
        HashMap m = new HashMap();
        JSONObject ov = JsonModelParser.getObject(raw, "options");
        if (ov != null) {
            Iterator<String> it = ov.keys();
            while (it.hasNext()) {
                String k = it.next();
                m.put(k, JsonModelParser.parseOptions(ov.optJSONArray(k)));
            }
        }
        this.options = m;
    }

    // 完备度：raw 里 perfect 段落。
    public JyPerfect getPerfect() {
            JSONObject p = JsonModelParser.getObject(raw, "perfect");
            // Reads the perfect section afresh on every call and builds a new JyPerfect; score
            // falls back to 0 when the section is absent.
            return new JyPerfect(p != null ? p.optInt("score", 0) : 0, JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(p, "missing")));
    }

    /** 取 group 段中的 key，值为对象时取其 "v"；文本缺失默认 ""，数值缺失默认 0。 */
    public String getString(String group, String key) {
            JSONObject g = JsonModelParser.getObject(raw, group);
            if (g == null) return "";
            Object o = g.opt(key);
            return (o instanceof JSONObject) ? JsonModelParser.getString((JSONObject) o, "v", "") : JsonModelParser.getString(g, key, "");
    }

    public int getInt(String group, String key) {
            JSONObject g = JsonModelParser.getObject(raw, group);
            if (g == null) return 0;
            Object o = g.opt(key);
            // A nested object yields its v entry, otherwise the key itself; org.json's optInt also
            // converts numeric strings, so {"age":{"v":"30"}} and {"age":30} both give 30.
            return (o instanceof JSONObject) ? ((JSONObject) o).optInt("v", 0) : g.optInt(key, 0);
    }
}
