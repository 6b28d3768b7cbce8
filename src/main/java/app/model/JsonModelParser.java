/*
 * Turns org.json objects and arrays into the app's model objects and option lists, and formats
 * counts, dates and prices as display text. A small set of helpers (toObjectList, arrayOrEmpty,
 * getObject, getString, getFlexibleBoolean) absorbs null objects, missing keys and mistyped values
 * by substituting defaults, and every entity parser is built from them. Nested arrays are read
 * through arrayOrEmpty and toObjectList and then parsed element by element, recursing for trees
 * and reply threads. The class has no fields, so each call only reads its arguments and builds new
 * objects. Some parsers return null when a required id or key is absent or not positive, others
 * always return an object filled with defaults, and a few call the JSONObject directly and need a
 * non-null argument.
 */
package app.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.core.math.MathUtils;
import app.util.ViewUtils;

/**
 * Declared abstract and made only of static methods with no fields, so it is never instantiated
 * and no call leaves behind state that a later call could see.
 */
public abstract class JsonModelParser {
    /**
     * The array must be non-null because length() is called on it. An element that is not an
     * object (a number, a string, a nested array or a JSON null) is replaced by a new empty
     * JSONObject instead of being dropped. The result therefore always has exactly array.length()
     * entries in the original order and holds no null, so downstream parsers see default values
     * for a bad entry rather than a shifted list. Example: [{"a":1}, 5] becomes [{"a":1}, {}].
     */
    public static final ArrayList<JSONObject> toObjectList(JSONArray array) {
        ArrayList<JSONObject> objects = new ArrayList<>(array.length());
        int length = array.length();
        for (int i = 0; i < length; ++i) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                item = new JSONObject();
            }
            objects.add(item);
        }
        return objects;
    }

    /**
     * The array must be non-null. Unlike toObjectList, entries that read as empty text are
     * skipped, so the result can be shorter than the input and its indexes need not match the
     * array's. Example: ["a", "", "b"] becomes ["a", "b"].
     */
    public static final ArrayList<String> toStringList(JSONArray array) {
        ArrayList<String> strings = new ArrayList<>(array.length());
        int length = array.length();
        for (int i = 0; i < length; ++i) {
            String text = array.optString(i, "");
            // An empty string and a missing entry both read as the fallback "" here, so both are
            // dropped by this check.
            if (text.length() <= 0) continue;
            strings.add(text);
        }
        return strings;
    }

    /**
     * The array must be non-null. Only positive values survive: zero, negatives and entries that
     * cannot be read as an int (which come back as the fallback 0) are all skipped. Example: [3,
     * 0, "x", -2, 5] becomes [3, 5].
     */
    public static final ArrayList<Integer> parseIntList(JSONArray array) {
        ArrayList<Integer> numbers = new ArrayList<>(array.length());
        int length = array.length();
        for (int i = 0; i < length; ++i) {
            int number = array.optInt(i, 0);
            if (number <= 0) continue;
            numbers.add(number);
        }
        return numbers;
    }

    // Accepts booleans, numbers and "1"/"0"/"true"/"false" or numeric strings
    public static final boolean getFlexibleBoolean(JSONObject json, String key, boolean defaultValue) {
        // A null json and a missing key both end in the default, so callers can pass the result of
        // getObject without checking it first.
        Object value = json != null ? json.opt(key) : null;
        if (value == null) {
            return defaultValue;
        }
        // A real JSON boolean is returned as it is; the default is ignored once any value is
        // present and recognised.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Any non-zero number counts as true: 2 and -1 give true, while 0 and 0.0 give false.
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0.0;
        }
        if (value instanceof String) {
            String text = (String) value;
            Boolean parsed = null;
            // The exact texts "1" and "0" and a case-insensitive "true" or "false" are checked
            // before any numeric parse, so "TRUE" gives true without reaching the float
            // conversion.
            if (text.equals("1") || text.equalsIgnoreCase("true")) {
                parsed = Boolean.TRUE;
            } else if (text.equals("0") || text.equalsIgnoreCase("false")) {
                parsed = Boolean.FALSE;
            } else {
                // Other text is tried as a float: "2.5" gives true and "0.00" gives false. Text
                // that is not numeric, such as "yes" or "", leaves parsed null and falls through
                // to the default.
                Float number = kotlin.text.StringsKt.toFloatOrNull(text);
                if (number != null) {
                    parsed = number.floatValue() != 0.0f;
                }
            }
            if (parsed != null) {
                return parsed;
            }
        }
        // Reached for unrecognised text and for values of any other type, such as a nested object
        // or array.
        return defaultValue;
    }

    /**
     * Never returns null. A null json, a missing key or a value that is not an array all give a
     * new empty array, which is why list parsers can hand its result straight to toObjectList,
     * whose array must be non-null.
     */
    public static final JSONArray arrayOrEmpty(JSONObject json, String key) {
        JSONArray array = json != null ? json.optJSONArray(key) : null;
        return array == null ? new JSONArray() : array;
    }

    /**
     * Can return null, for a null json and also for a key whose value is not an object; callers
     * either test the result or pass it to the helpers here that accept a null object.
     */
    public static final JSONObject getObject(JSONObject json, String k) {
        return json != null ? json.optJSONObject(k) : null;
    }

    /**
     * A null json yields the default d. Every call in this class passes a non-null default, so
     * callers here always get a string back.
     */
    public static final String getString(JSONObject json, String key, String d) {
        String value = json != null ? json.optString(key, d) : null;
        return value != null ? value : d;
    }

    /**
     * Matches by the decimal text of n with Objects.equals, so 5 matches a value of "5" but not
     * "05" or " 5". With duplicate values the first entry wins. A null label and no match both
     * give "", so a caller cannot tell them apart; an empty list also gives "".
     */
    public static final String choiceLabelOfId(int n, List<ValueLabel> list) {
        String v = String.valueOf(n);
        for (ValueLabel valueLabel : list) {
            if (Objects.equals(valueLabel.value, v)) {
                return valueLabel.label == null ? "" : valueLabel.label;
            }
        }
        return "";
    }

    /**
     * A null json gives an empty map. Every key is kept, and a value that cannot be read as an int
     * is stored as 0. Being a HashMap, the result does not keep the key order of the JSON.
     */
    public static final HashMap<String, Integer> toIntMap(JSONObject json) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        if (json == null) {
            return hashMap;
        }
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            hashMap.put(key, json.optInt(key, 0));
        }
        return hashMap;
    }

    /**
     * Same matching rules as labelOfValue, applied to the decimal text of n.
     */
    public static final String labelOfId(int n, List<HdOpt> list) {
        return JsonModelParser.labelOfValue(String.valueOf(n), list);
    }

    /**
     * Exact string comparison with Objects.equals: a null v only matches an entry whose value is
     * null. First match wins and a missing or null label gives "".
     */
    public static final String labelOfValue(String v, List<HdOpt> list) {
        for (HdOpt option : list) {
            if (Objects.equals(option.value, v)) {
                return option.label == null ? "" : option.label;
            }
        }
        return "";
    }

    /**
     * Used with lists from parseOptions; since those fall back to the "id" field and then to "0",
     * n = 0 can match an entry that had neither "v" nor "id".
     */
    public static final String labelOfIdFromOptions(int n, List<ChoiceItem> list) {
        String v = String.valueOf(n);
        for (ChoiceItem choiceItem : list) {
            if (Objects.equals(choiceItem.value, v)) {
                return choiceItem.label == null ? "" : choiceItem.label;
            }
        }
        return "";
    }

    /** valueLabelOfValue under the name the job form's part-time type reads (a list of ValueLabel). */
    public static final String labelOf(String v, List list) {
        // The raw list is cast without a check; if it holds elements other than ValueLabel, the
        // loop in valueLabelOfValue fails with a ClassCastException. An empty list returns "".
        return valueLabelOfValue(v, (List<ValueLabel>) list);
    }

    /**
     * Searches lists such as those from parseChoices; same first-match and empty-label rules as
     * the other lookups.
     */
    public static final String valueLabelOfValue(String v, List<ValueLabel> list) {
        for (ValueLabel valueLabel : list) {
            if (Objects.equals(valueLabel.value, v)) {
                return valueLabel.label == null ? "" : valueLabel.label;
            }
        }
        return "";
    }

    /**
     * Searches lists from parseValueOptions by the decimal text of n; first match wins and a null
     * label gives "".
     */
    public static final String valueOptionLabelOfId(int n, List<PtOption> list) {
        String v = String.valueOf(n);
        for (PtOption ptOption : list) {
            if (Objects.equals(ptOption.value, v)) {
                return ptOption.label == null ? "" : ptOption.label;
            }
        }
        return "";
    }

    /**
     * Only the top level of the list is searched; the children of each DjOpt are not visited, so a
     * value that exists only in a sub-level returns "".
     */
    public static final String treeLabelOfValue(String v, List<DjOpt> list) {
        for (DjOpt djOpt : list) {
            if (Objects.equals(djOpt.value, v)) {
                return djOpt.label == null ? "" : djOpt.label;
            }
        }
        return "";
    }

    // Falls back to a default delivery mode when no entry matches
    public static final PaymentModeItem modTypeOf(String v, List<PaymentModeItem> list) {
        // Matches on the field v, not on a key field, and returns the first matching entry itself.
        // When nothing matches, a new default object is built on every call.
        for (PaymentModeItem modType : list) {
            if (Objects.equals(modType.v, v)) {
                return modType;
            }
        }
        return new PaymentModeItem("", "", "", true, true, "取货地址", "收货地址", "配送时间", false);
    }

    // The errand mode of key v; the same default delivery mode as modTypeOf when no entry matches
    public static final PtMode addressOrDefault(String v, List<PtMode> list) {
        // Matches on the field key. The default object below carries the same texts and flag
        // values as modTypeOf's default, but PtMode takes its booleans in different positions than
        // PaymentModeItem, so keep the two argument lists aligned by meaning when editing either.
        for (PtMode mode : list) {
            if (Objects.equals(mode.key, v)) {
                return mode;
            }
        }
        return new PtMode("", "", "", "取货地址", "收货地址", "配送时间", false, true, true);
    }

    /**
     * Builds a menu tree: each entry's "sub" array is parsed by a recursive call, and since
     * arrayOrEmpty never returns null, leaves end with an empty child list. Recursion depth
     * follows the nesting of the JSON.
     */
    public static final List<HdOpt> parseMenuEntries(JSONArray array) {
        ArrayList<JSONObject> objects = JsonModelParser.toObjectList(array);
        ArrayList<HdOpt> entries = new ArrayList<>(objects.size());
        for (JSONObject json : objects) {
            // A blank "v" falls back to the "id" number as text: {"id":7} gives "7", and an entry
            // with neither gives "0".
            String value = JsonModelParser.getString(json, "v", "");
            if (kotlin.text.StringsKt.isBlank(value)) {
                value = String.valueOf(json != null ? json.optInt("id", 0) : 0);
            }
            // A blank "label" falls back to "name", so {"name":"Top"} still gets a label; with
            // neither, the label is "".
            String label = JsonModelParser.getString(json, "label", "");
            if (kotlin.text.StringsKt.isBlank(label)) {
                label = JsonModelParser.getString(json, "name", "");
            }
            String icon = JsonModelParser.getString(json, "icon", "");
            List<HdOpt> subEntries = JsonModelParser.parseMenuEntries(JsonModelParser.arrayOrEmpty(json, "sub"));
            // A missing "enabled" key means the entry is on. Otherwise it is on when the value
            // reads as true through getFlexibleBoolean (default false) or as the int 1. Examples:
            // absent gives true, 1 gives true, "0" or false gives false, and text such as "on"
            // gives false.
            boolean enabled = (json != null ? json.opt("enabled") : null) == null || JsonModelParser.getFlexibleBoolean(json, "enabled", false) || (json != null ? json.optInt("enabled", 0) : 0) == 1;
            entries.add(new HdOpt(value, label, icon, subEntries, enabled));
        }
        return entries;
    }

    /**
     * Each entry yields v, label and a danger flag; the flag accepts the forms getFlexibleBoolean
     * knows, so "1", 1 and true all mark it.
     */
    public static final List<HdAct> parseDangerTags(JSONArray array) {
        ArrayList<JSONObject> objects = JsonModelParser.toObjectList(array);
        ArrayList<HdAct> actions = new ArrayList<>(objects.size());
        for (JSONObject json : objects) {
            actions.add(new HdAct(JsonModelParser.getString(json, "v", ""), JsonModelParser.getString(json, "label", ""), JsonModelParser.getFlexibleBoolean(json, "danger", false)));
        }
        return actions;
    }

    /**
     * Reads the "act", "label" and "tips" strings of each entry, each defaulting to "". A
     * non-object element becomes an action with all three empty.
     */
    public static final List<PtAct> parseActions(JSONArray array) {
        ArrayList<JSONObject> objects = JsonModelParser.toObjectList(array);
        ArrayList<PtAct> actions = new ArrayList<>(objects.size());
        for (JSONObject json : objects) {
            actions.add(new PtAct(JsonModelParser.getString(json, "act", ""), JsonModelParser.getString(json, "label", ""), JsonModelParser.getString(json, "tips", "")));
        }
        return actions;
    }

    /**
     * One row per element, from "label" and "value"; non-object elements give rows with both
     * empty, so row count always equals the array length.
     */
    public static final List<FormRow> parseKeyValues(JSONArray array) {
        ArrayList<JSONObject> objects = JsonModelParser.toObjectList(array);
        ArrayList<FormRow> rows = new ArrayList<>(objects.size());
        for (JSONObject json : objects) {
            rows.add(new FormRow(JsonModelParser.getString(json, "label", ""), JsonModelParser.getString(json, "value", "")));
        }
        return rows;
    }

    /**
     * The only list parser here that accepts a null array; in that case it returns an empty list
     * from Collections.emptyList, which cannot be modified.
     */
    public static final List<ChoiceItem> parseOptions(JSONArray array) {
        List<ChoiceItem> options;
        if (array != null) {
            ArrayList<JSONObject> objects = JsonModelParser.toObjectList(array);
            ArrayList<ChoiceItem> items = new ArrayList<>(objects.size());
            options = items;
            for (JSONObject json : objects) {
                String value = JsonModelParser.getString(json, "v", "");
                // Same fallbacks as parseMenuEntries: "v", then "id" as text, then "0".
                if (kotlin.text.StringsKt.isBlank(value)) {
                    int id = 0;
                    if (json != null) {
                        id = json.optInt("id", 0);
                    }
                    value = String.valueOf(id);
                }
                String label = JsonModelParser.getString(json, "label", "");
                // A blank "label" falls back to "name".
                if (kotlin.text.StringsKt.isBlank(label)) {
                    label = JsonModelParser.getString(json, "name", "");
                }
                items.add(new ChoiceItem(value, label));
            }
        } else {
            options = null;
        }
        return options == null ? Collections.<ChoiceItem>emptyList() : options;
    }

    /**
     * The array must be non-null. Value and label follow the same "v"/"id" and "label"/"name"
     * fallbacks as parseOptions.
     */
    public static final List<ValueLabel> parseChoices(JSONArray array) {
        ArrayList<JSONObject> objects = JsonModelParser.toObjectList(array);
        ArrayList<ValueLabel> processedList = new ArrayList<>(objects.size());
        for (JSONObject json : objects) {
            String value = JsonModelParser.getString(json, "v", "");
            if (kotlin.text.StringsKt.isBlank(value)) {
                int id = 0;
                if (json != null) {
                    id = json.optInt("id", 0);
                }
                value = String.valueOf(id);
            }
            String label = JsonModelParser.getString(json, "label", "");
            if (kotlin.text.StringsKt.isBlank(label)) {
                label = JsonModelParser.getString(json, "name", "");
            }
            processedList.add(new ValueLabel(value, label));
        }
        return processedList;
    }

    /**
     * Same value fallback as parseChoices, but with no "name" fallback: an entry that has only
     * "name" gets an empty label.
     */
    public static final List<PtOption> parseValueOptions(JSONArray array) {
        ArrayList<JSONObject> objects = JsonModelParser.toObjectList(array);
        ArrayList<PtOption> options = new ArrayList<>(objects.size());
        for (JSONObject json : objects) {
            String value = JsonModelParser.getString(json, "v", "");
            if (kotlin.text.StringsKt.isBlank(value)) {
                int id = 0;
                if (json != null) {
                    id = json.optInt("id", 0);
                }
                value = String.valueOf(id);
            }
            String label = JsonModelParser.getString(json, "label", "");
            options.add(new PtOption(value, label));
        }
        return options;
    }

    /**
     * Parses a tree of options with the usual value and label fallbacks, recursing into each
     * entry's "sub" array; leaves get an empty children list.
     */
    public static final List<DjOpt> parseTree(JSONArray array) {
        ArrayList<JSONObject> objects = JsonModelParser.toObjectList(array);
        ArrayList<DjOpt> nodes = new ArrayList<>(objects.size());
        for (JSONObject json : objects) {
            String value = JsonModelParser.getString(json, "v", "");
            if (kotlin.text.StringsKt.isBlank(value)) {
                int id = 0;
                if (json != null) {
                    id = json.optInt("id", 0);
                }
                value = String.valueOf(id);
            }
            String label = JsonModelParser.getString(json, "label", "");
            if (kotlin.text.StringsKt.isBlank(label)) {
                label = JsonModelParser.getString(json, "name", "");
            }
            List<DjOpt> children = JsonModelParser.parseTree(JsonModelParser.arrayOrEmpty(json, "sub"));
            nodes.add(new DjOpt(value, label, children));
        }
        return nodes;
    }

    /**
     * Missing numeric fields read as 0 and missing strings as "".
     */
    public static final List<JyLog> parseTopics(JSONArray array) {
        ArrayList<JSONObject> objects = JsonModelParser.toObjectList(array);
        int size = objects.size();
        ArrayList<JyLog> logs = new ArrayList<>(size);
        for (JSONObject json : objects) {
            int id = json != null ? json.optInt("id", 0) : 0;
            String title = JsonModelParser.getString(json, "title", "");
            String time = JsonModelParser.getString(json, "time", "");
            int endTime = json != null ? json.optInt("endtime", 0) : 0;
            String cost = JsonModelParser.getString(json, "cost", "");
            int status = json != null ? json.optInt("status", 0) : 0;
            // The constructor takes the three ints first and the three strings after, so the
            // arguments are not in the order the fields are read.
            logs.add(new JyLog(id, endTime, status, title, time, cost));
        }
        return logs;
    }

    /**
     * Counts of 10000 and above are divided by 10000.0 and shown with one decimal plus the suffix
     * in the format string; smaller counts, negatives included, are plain integers. Examples:
     * 12345 gives 1.2345, shown as "1.2" with the suffix; 99999 gives 9.9999, which rounds half up
     * to "10.0". String.format uses the default locale, so the decimal separator follows the
     * device.
     */
    public static final String formatCount(int count) {
        String string = count >= 10000 ? String.format("%.1f万", Arrays.copyOf((Object[])new Object[]{count / 10000.0}, 1)) : String.valueOf(count);
        return string;
    }

    /**
     * n is a count of seconds since the epoch, widened to long before the multiplication by 1000
     * so large values do not overflow int. The date is formatted in the default time zone, so n =
     * 86400 shows the day after the epoch and the result can differ across zones.
     */
    public static final String formatDate(int n) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long seconds = (long)n;
        return simpleDateFormat.format(new Date(1000L * seconds));
    }

    /**
     * Zero and negative prices give "0". Otherwise two decimals are formatted, trailing zeros are
     * cut and then a trailing dot. Examples: 12.50 gives "12.50", then "12.5"; 3.00 gives "3.00",
     * then "3.", then "3"; 10.0 gives "10.00", then "10." and finally "10", because the dot stops
     * the zero trim.
     */
    public static final String formatPrice(double price) {
        if (price <= 0.0) {
            return "0";
        }
        String formatted = String.format("%.2f", Arrays.copyOf((Object[])new Object[]{price}, 1));
        String withoutZeros = kotlin.text.StringsKt.trimEnd(formatted, '0');
        return kotlin.text.StringsKt.trimEnd(withoutZeros, '.');
    }

    /**
     * Accepts a null json, which gives id 0, an empty name, count 0 and no children. Child
     * categories come from "children" and are parsed by the same method, so the tree depth matches
     * the JSON.
     */
    public static CatNode parseCategory(JSONObject json) {
        int id = json != null ? json.optInt("id", 0) : 0;
        String name = JsonModelParser.getString(json, "name", "");
        int count = json != null ? json.optInt("count", 0) : 0;
        ArrayList<JSONObject> objects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "children"));
        ArrayList<CatNode> children = new ArrayList<>(objects.size());
        for (JSONObject child : objects) {
            children.add(JsonModelParser.parseCategory(child));
        }
        String logo = JsonModelParser.getString(json, "logo", "");
        return new CatNode(id, name, count, children, logo);
    }

    /**
     * The json must be non-null because optInt is called on it directly. Children come from
     * toObjectList, which never yields null, so only the top-level call carries this requirement.
     */
    public static BrandTreeNode parseCategoryNode(JSONObject json) {
        int id = json.optInt("id", 0);
        String name = JsonModelParser.getString(json, "name", "");
        ArrayList<JSONObject> objects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "children"));
        ArrayList<BrandTreeNode> children = new ArrayList<>(objects.size());
        for (JSONObject child : objects) {
            children.add(JsonModelParser.parseCategoryNode(child));
        }
        return new BrandTreeNode(id, name, children);
    }

    /**
     * Needs a non-null json, since optInt is called on it directly. Every string defaults to "",
     * every int to 0, and the two permission flags default to false but accept "1", true or
     * non-zero numbers through getFlexibleBoolean.
     */
    public static BrandCard parseShop(JSONObject json) {
        return new BrandCard(json.optInt("id", 0), JsonModelParser.getString(json, "name", ""), JsonModelParser.getString(json, "logo", ""), JsonModelParser.getString(json, "label", ""), JsonModelParser.getString(json, "typename", ""), JsonModelParser.getString(json, "region_text", ""), json.optInt("status", 0), JsonModelParser.getString(json, "status_text", ""), JsonModelParser.getString(json, "reason", ""), json.optInt("views", 0), JsonModelParser.getString(json, "vip_title", ""), JsonModelParser.getString(json, "vip_time_text", ""), JsonModelParser.getString(json, "vip_line", ""), JsonModelParser.getString(json, "orderid", ""), JsonModelParser.getString(json, "pay_url", ""), JsonModelParser.getString(json, "member_url", ""), JsonModelParser.getString(json, "view_url", ""), json.optInt("dateline", 0), JsonModelParser.getString(json, "time_text", ""), JsonModelParser.getFlexibleBoolean(json, "can_edit", false), JsonModelParser.getFlexibleBoolean(json, "can_delete", false));
    }

    public static final JyGuest parseUserProfile(JSONObject json) {
        JyGuest jyGuest = null;

        // Returns null for a null json and when "uid" is missing, zero or negative, so callers
        // must test the result.
        if (json != null && json.optInt("uid", 0) > 0) {
            String nickname = JsonModelParser.getString(json, "nickname", "");
            // A blank "nickname" falls back to "name". Only is_vip and recommend equal to exactly
            // 1 count as true. A positive "topetime" sets the top flag while the raw value is
            // passed along too. Empty tag strings are dropped by toStringList.
            jyGuest = new JyGuest(json.optInt("uid", 0), kotlin.text.StringsKt.isBlank(nickname) ? JsonModelParser.getString(json, "name", "") : nickname, json.optInt("sex", 0), JsonModelParser.getString(json, "sex_label", ""), json.optInt("age", 0), json.optInt("height", 0), JsonModelParser.getString(json, "marriage", ""), JsonModelParser.getString(json, "education", ""), JsonModelParser.getString(json, "pay", ""), JsonModelParser.getString(json, "markingtype", ""), JsonModelParser.getString(json, "monolog", ""), JsonModelParser.getString(json, "region", ""), JsonModelParser.getString(json, "city", ""), JsonModelParser.getString(json, "avatar", ""), JsonModelParser.getString(json, "photo", ""), json.optInt("is_vip", 0) == 1, json.optInt("recommend", 0) == 1, json.optInt("topetime", 0) > 0, json.optInt("topetime", 0), json.optInt("view", 0), json.optInt("state", 0), JsonModelParser.getString(json, "active", ""), JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "tags")), JsonModelParser.getString(json, "time", ""));
        }
        return jyGuest;
    }

    /**
     * Never returns null: a null json gives an object with zeros and false, except the two
     * discount fields, which default to 10 when missing. vip is true only for the int 1, so 2 or a
     * JSON true give false.
     */
    public static final JyQuota parseMemberLevel(JSONObject json) {
        boolean vip = json != null ? json.optInt("vip", 0) == 1 : false;

        return new JyQuota(json != null ? json.optInt("uid", 0) : 0, vip, json != null ? json.optInt("rankid", 0) : 0, JsonModelParser.getString(json, "rank", ""), json != null ? json.optInt("end", 0) : 0, json != null ? json.optInt("tel", 0) : 0, json != null ? json.optInt("tel_used", 0) : 0, json != null ? json.optInt("refresh", 0) : 0, json != null ? json.optInt("refresh_used", 0) : 0, json != null ? json.optInt("top", 0) : 0, json != null ? json.optInt("top_used", 0) : 0, json != null ? json.optInt("gift", 0) : 0, json != null ? json.optInt("top_discount", 10) : 10, json != null ? json.optInt("gift_discount", 10) : 10, json != null ? json.optInt("count", 0) : 0, json != null ? json.optInt("last", 0) : 0, json != null ? json.optInt("credit", 0) : 0);
    }

    /**
     * Returns null for a null json or a missing or non-positive "id". The nested "actions" array
     * is parsed with parseActions, so a missing array gives an empty list rather than null.
     */
    public static PtCard parseOrder(JSONObject json) {
        PtCard ptCard = null;

        if (json != null && json.optInt("id", 0) > 0) {
            ptCard = new PtCard(json.optInt("id", 0), JsonModelParser.getString(json, "orderid", ""), json.optInt("uid", 0), JsonModelParser.getString(json, "username", ""), json.optInt("status", 0), json.optInt("state", 0), JsonModelParser.getString(json, "status_text", ""), JsonModelParser.getString(json, "mod_type", ""), JsonModelParser.getString(json, "mod_label", ""), JsonModelParser.getString(json, "gm_type", ""), JsonModelParser.getString(json, "content", ""), JsonModelParser.getString(json, "pic", ""), json.optInt("type", 0), JsonModelParser.getString(json, "type_text", ""), JsonModelParser.getString(json, "price", ""), JsonModelParser.getString(json, "fare", ""), JsonModelParser.getString(json, "ds_price", ""), JsonModelParser.getString(json, "ps_time", ""), JsonModelParser.getString(json, "ps_time_label", ""), json.optInt("fw_time", 0), JsonModelParser.getString(json, "fw_type", ""), JsonModelParser.getString(json, "gm_addr", ""), JsonModelParser.getString(json, "gm_name", ""), JsonModelParser.getString(json, "gm_tel", ""), JsonModelParser.getString(json, "sh_addr", ""), JsonModelParser.getString(json, "sh_name", ""), JsonModelParser.getString(json, "sh_tel", ""), JsonModelParser.getString(json, "addtime", ""), JsonModelParser.getString(json, "updatetime", ""), json.optInt("qs_uid", 0), JsonModelParser.getString(json, "rider", ""), JsonModelParser.getFlexibleBoolean(json, "can_call", false), JsonModelParser.getString(json, "rider_call", ""), JsonModelParser.getString(json, "order_receiving_time",""), JsonModelParser.getString(json, "pick_up_time",""), JsonModelParser.getString(json, "time_of_service",""), JsonModelParser.parseActions(JsonModelParser.arrayOrEmpty(json, "actions")));
        }
        return ptCard;
    }

    /**
     * Returns null unless "id" is positive. The top, urgent, rec and solved flags accept the
     * getFlexibleBoolean forms, while "pic" becomes a string list with empty entries removed.
     */
    public static Job parseJob(JSONObject json) {
        Job job = null;

        if (json != null && json.optInt("id", 0) > 0) {
            job = new Job(json.optInt("id", 0), JsonModelParser.getString(json, "title", ""), JsonModelParser.getString(json, "salary", ""), JsonModelParser.getString(json, "type", ""), json.optInt("type_id", 0), JsonModelParser.getString(json, "settle", ""), JsonModelParser.getString(json, "renshu", ""), JsonModelParser.getString(json, "gongsi", ""), JsonModelParser.getString(json, "area", ""), JsonModelParser.getString(json, "address", ""), json.optInt("views", 0), json.optInt("apply", 0), JsonModelParser.getString(json, "time", ""), JsonModelParser.getString(json, "date", ""), JsonModelParser.getFlexibleBoolean(json, "top", false), JsonModelParser.getFlexibleBoolean(json, "urgent", false), JsonModelParser.getFlexibleBoolean(json, "rec", false), JsonModelParser.getFlexibleBoolean(json, "solved", false), json.optInt("state", 0), JsonModelParser.getString(json, "reason", ""), JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "pic")), json.optInt("uid", 0), JsonModelParser.getString(json, "username", ""), JsonModelParser.getString(json, "url", ""), JsonModelParser.getString(json, "distance", ""));
        }
        return job;
    }

    /**
     * Returns null unless "id" is positive. "xueli" and "work_nx" are read as ints while "sex" is
     * a string; tags drop empty entries.
     */
    public static ResumeItem parseTalent(JSONObject json) {
        ResumeItem resumeItem = null;

        if (json != null && json.optInt("id", 0) > 0) {
            resumeItem = new ResumeItem(json.optInt("id", 0), JsonModelParser.getString(json, "name", ""), JsonModelParser.getString(json, "title", ""), JsonModelParser.getString(json, "pos", ""), JsonModelParser.getString(json, "type", ""), json.optInt("type_id", 0), JsonModelParser.getString(json, "salary", ""), JsonModelParser.getString(json, "sex", ""), json.optInt("age", 0), json.optInt("xueli", 0), json.optInt("work_nx", 0), JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "tags")), JsonModelParser.getString(json, "area", ""), json.optInt("views", 0), json.optInt("toudi", 0), JsonModelParser.getString(json, "time", ""), JsonModelParser.getString(json, "date", ""), JsonModelParser.getFlexibleBoolean(json, "top", false), JsonModelParser.getFlexibleBoolean(json, "rec", false), json.optInt("state", 0), json.optInt("privacy", 0), JsonModelParser.getString(json, "reason", ""), json.optInt("uid", 0), JsonModelParser.getString(json, "username", ""), JsonModelParser.getString(json, "avatar", ""), JsonModelParser.getString(json, "url", ""));
        }
        return resumeItem;
    }

    /**
     * Never returns null and accepts a null json. "kind" defaults to "forum" rather than "", and
     * "dateline" is read as a long, defaulting to 0.
     */
    public static NoticeItem parseNotice(JSONObject json) {
        return new NoticeItem(json != null ? json.optInt("id", 0) : 0, JsonModelParser.getString(json, "kind", "forum"), JsonModelParser.getString(json, "type", ""), JsonModelParser.getString(json, "label", ""), JsonModelParser.getString(json, "title", ""), JsonModelParser.getString(json, "text", ""), JsonModelParser.getString(json, "time", ""), json != null ? json.optLong("dateline", 0L) : 0L, JsonModelParser.getString(json, "url", ""), JsonModelParser.getString(json, "href", ""), JsonModelParser.getFlexibleBoolean(json, "unread", false));
    }

    /**
     * Needs a non-null json because optInt is called on it directly. "mine" is true only for the
     * int 1, and optLong without a fallback gives 0 when "ts" is missing or unreadable.
     */
    public static ChatMessage parseChatMessage(JSONObject json) {
        return new ChatMessage(
                json.optInt("id", 0),
                json.optInt("uid", 0),
                JsonModelParser.getString(json, "name", ""),
                JsonModelParser.getString(json, "avatar", ""),
                json.optInt("mine", 0) == 1,
                JsonModelParser.getString(json, "text", ""),
                JsonModelParser.getString(json, "image", ""),
                json.optInt("type", 0),
                json.optLong("ts"),
                JsonModelParser.getString(json, "time", ""),
                JsonModelParser.getString(json, "tail", ""));
    }

    /**
     * Never returns null; every numeric field guards against a null json. "reduction" and "full"
     * default to the text "0", and "full_text" to a fixed text, so a coupon without limits still
     * has something to show.
     */
    public static CouponItem parseCoupon(JSONObject json) {
        return new CouponItem(
                json != null ? json.optInt("id", 0) : 0,
                json != null ? json.optInt("bid", 0) : 0,
                json != null ? json.optInt("store_id", 0) : 0,
                JsonModelParser.getString(json, "subject", ""),
                JsonModelParser.getString(json, "pic", ""),
                json != null ? json.optInt("coupon_type", 0) : 0,
                JsonModelParser.getFlexibleBoolean(json, "fare", false),
                JsonModelParser.getString(json, "reduction", "0"),
                JsonModelParser.getString(json, "full", "0"),
                JsonModelParser.getString(json, "full_text", "不限"),
                JsonModelParser.getString(json, "bdname", ""),
                JsonModelParser.getString(json, "scope", ""),
                json != null ? json.optLong("start", 0L) : 0L,
                json != null ? json.optLong("end", 0L) : 0L,
                JsonModelParser.getString(json, "date_text", ""),
                json != null ? json.optInt("downnum", 0) : 0,
                json != null ? json.optInt("coupon_num", 0) : 0,
                json != null ? json.optInt("percent", 0) : 0,
                json != null ? json.optInt("left", 0) : 0,
                json != null ? json.optInt("clog", 0) : 0,
                json != null ? json.optInt("state", 0) : 0,
                JsonModelParser.getString(json, "btn", ""),
                JsonModelParser.getString(json, "status_text", ""),
                JsonModelParser.getString(json, "xianzhi", ""),
                JsonModelParser.getString(json, "use_kind", ""),
                json != null ? json.optInt("use_bid", 0) : 0,
                JsonModelParser.getString(json, "use_url", ""),
                JsonModelParser.getString(json, "web_url", "")
        );
    }

    public static ChanCard parseChannelPost(JSONObject json) {
        // Accepts a null json; every field then takes its default.
        String chan = JsonModelParser.getString(json, "chan", "");
        int id = json != null ? json.optInt("id", 0) : 0;
        String title = JsonModelParser.getString(json, "title", "");
        String sub = JsonModelParser.getString(json, "sub", "");
        String pic = JsonModelParser.getString(json, "pic", "");
        ArrayList<String> pics = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "pics"));
        String price = JsonModelParser.getString(json, "price", "");
        String priceLabel = JsonModelParser.getString(json, "price_label", "");
        String unit = JsonModelParser.getString(json, "unit", "");
        ArrayList<String> tags = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "tags"));
        // Each object in "lines" is read for its "label" and "value" strings, which are passed
        // with the lines list to the call in the loop.
        ArrayList<JSONObject> lineObjects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "lines"));
        int lineCount = lineObjects.size();
        ArrayList lines = new ArrayList<>(lineCount);
        for (JSONObject line : lineObjects) {
            androidx.emoji2.text.w_2.t(JsonModelParser.getString(line, "label", ""), JsonModelParser.getString(line, "value", ""), lines);
        }
        String cat = JsonModelParser.getString(json, "cat", "");
        String area = JsonModelParser.getString(json, "area", "");
        String timeText = JsonModelParser.getString(json, "time_text", "");
        int views;
        if (json != null) {
            views = json.optInt("views", 0);
        } else {
            views = 0;
        }
        JSONObject authorObject = JsonModelParser.getObject(json, "author");
        DiyUser author;
        // A missing or non-object "author" gives a placeholder with uid 0 and empty strings, so
        // ChanCard never holds a null author.
        if (authorObject == null) {
            author = new DiyUser(0, 0, "", "", "", "");
        } else {
            int uid = authorObject.optInt("uid", 0);
            String username = JsonModelParser.getString(authorObject, "username", "");
            String avatar = JsonModelParser.getString(authorObject, "avatar", "");
            String space = JsonModelParser.getString(authorObject, "space", "");
            int credits = authorObject.optInt("credits", 0);
            String groupName = JsonModelParser.getString(authorObject, "groupname", "");
            author = new DiyUser(uid, credits, username, avatar, space, groupName);
        }
        // Only a positive "has_tel" counts, so the text "true" or a JSON true read as 0 and give
        // false.
        boolean hasTel = (json != null ? json.optInt("has_tel", 0) : 0) > 0;
        return new ChanCard(chan, id, title, sub, pic, pics, price, priceLabel, unit, tags, lines, cat, area, timeText, views, author, hasTel);
    }

    public static ChanForm parseForm(JSONObject json) {
        ChanForm formSpec;
        // A null json and an empty object are handled alike: both yield the placeholder form with
        // null texts, no fields and the flags off.
        if (json != null && json.length() != 0) {
            String title = JsonModelParser.getString(json, "title", "");
            // The button text has a fixed non-empty default, while title, note and tips default to
            // "".
            String button = JsonModelParser.getString(json, "button", "提交");
            String note = JsonModelParser.getString(json, "note", "");
            String tips = JsonModelParser.getString(json, "tips", "");
            // login and edit are read as ints, so only a positive number or numeric text turns
            // them on; a JSON true reads as 0.
            boolean login = json.optInt("login", 0) > 0;
            boolean edit = json.optInt("edit", 0) > 0;
            int max = json.optInt("max", 0);
            ArrayList<JSONObject> fieldObjects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "fields"));
            ArrayList<ChannelField> fields = new ArrayList<>(fieldObjects.size());
            for (JSONObject field : fieldObjects) {
                String key = JsonModelParser.getString(field, "key", "");
                String label = JsonModelParser.getString(field, "label", "");
                // A field without a "type" is treated as "text".
                String type = JsonModelParser.getString(field, "type", "text");
                boolean required = (field != null ? field.optInt("required", 0) : 0) > 0;
                int fieldMax = field != null ? field.optInt("max", 0) : 0;
                String fieldNote = JsonModelParser.getString(field, "note", "");
                String unit = JsonModelParser.getString(field, "unit", "");
                // Each field's "options" entries carry "v", "t" and "p" strings; a field with no
                // options gets an empty list.
                ArrayList<JSONObject> optionObjects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(field, "options"));
                ArrayList<ChannelOption> options = new ArrayList<>(optionObjects.size());
                for (JSONObject option : optionObjects) {
                    options.add(new ChannelOption(JsonModelParser.getString(option, "v", ""), JsonModelParser.getString(option, "t", ""), JsonModelParser.getString(option, "p", "")));
                }
                String value = JsonModelParser.getString(field, "value", "");
                // "value" holds a single value and "values" a list of them, both read for every
                // field whatever its type; empty entries in "values" are dropped.
                ArrayList<String> values = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(field, "values"));
                String content = JsonModelParser.getString(field, "content", "");
                fields.add(new ChannelField(key, label, type, required, fieldMax, fieldNote, unit, options, value, values, content));
            }
            formSpec = new ChanForm(title, button, note, tips, login, edit, max, fields, 768);
        } else {
            formSpec = new ChanForm(null, null, null, null, false, false, 0, null, 1023);
        }
        return formSpec;
    }

    public static DiyBlock parseBlock(JSONObject json) {
        int index = json != null ? json.optInt("i", 0) : 0;
        String module = JsonModelParser.getString(json, "module", "");
        String name = JsonModelParser.getString(json, "name", "");
        String title = JsonModelParser.getString(json, "title", "");
        // render defaults to "native" when missing.
        String render = JsonModelParser.getString(json, "render", "native");
        JSONObject styleObject = JsonModelParser.getObject(json, "style");
        // Each style value is clamped against fixed bounds: cols 2–6 (default 4), gap 0–24 (8),
        // radius 0–28 (6), text_size 10–22 (13), padding 0–28 (12). For example, cols 10 becomes
        // 6. A missing "style" object takes all the defaults, so DiyStyle is always built.
        int cols = MathUtils.clamp(styleObject != null ? styleObject.optInt("cols", 4) : 4, 2, 6);
        int gap = MathUtils.clamp(styleObject != null ? styleObject.optInt("gap", 8) : 8, 0, 24);
        int radius = MathUtils.clamp(styleObject != null ? styleObject.optInt("radius", 6) : 6, 0, 28);
        String bg = JsonModelParser.getString(styleObject, "bg", "");
        String textColor = JsonModelParser.getString(styleObject, "text_color", "");
        int textSize = MathUtils.clamp(styleObject != null ? styleObject.optInt("text_size", 13) : 13, 10, 22);
        int padding = MathUtils.clamp(styleObject != null ? styleObject.optInt("padding", 12) : 12, 0, 28);
        DiyStyle style = new DiyStyle(cols, gap, radius, textSize, padding, bg, textColor);
        JSONObject dataObject = JsonModelParser.getObject(json, "data");
        // A missing or non-object "data" becomes a new empty JSONObject, so DiyBlock always
        // receives a non-null data object.
        JSONObject data = dataObject == null ? new JSONObject() : dataObject;
        return new DiyBlock(index, module, name, title, render, style, data);
    }

    /**
     * Never returns null and accepts a null json; every field falls back to 0, "" or an empty
     * list.
     */
    public static Goods2 parseGoods(JSONObject json) {
        int id = json != null ? json.optInt("id", 0) : 0;
        String title = JsonModelParser.getString(json, "title", "");
        String image = JsonModelParser.getString(json, "image", "");
        String price = JsonModelParser.getString(json, "price", "");
        String oldPrice = JsonModelParser.getString(json, "old_price", "");
        String sales = JsonModelParser.getString(json, "sales", "");
        ArrayList<String> tags = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "tags"));
        String badge = JsonModelParser.getString(json, "badge", "");
        String status = JsonModelParser.getString(json, "status", "");
        String kind = JsonModelParser.getString(json, "kind", "");
        String free = JsonModelParser.getString(json, "free", "");
        // The "link" object may be null when absent; it is passed as is to PageParser.parseAction.
        DiyLink link = PageParser.parseAction(JsonModelParser.getObject(json, "link"));
        JSONObject timerObject = JsonModelParser.getObject(json, "timer");
        QgTimer timer;
        // timer stays null when "timer" is missing or not an object, so consumers must test it.
        // When present, state, target and left default to 0 and the label to a fixed text.
        if (timerObject == null) {
            timer = null;
        } else {
            int state = timerObject.optInt("state", 0);
            String label = JsonModelParser.getString(timerObject, "label", "长期有效");
            long target = timerObject.optLong("target", 0L);
            long left = timerObject.optLong("left", 0L);
            timer = new QgTimer(state, label, target, left);
        }
        int sold = json != null ? json.optInt("sold", 0) : 0;
        int hot = json != null ? json.optInt("hot", 0) : 0;
        String single = JsonModelParser.getString(json, "single", "");
        int groupNum = json != null ? json.optInt("group_num", 0) : 0;
        String groupSales = JsonModelParser.getString(json, "group_sales", "");
        String button = JsonModelParser.getString(json, "btn", "");
        int minNum = json != null ? json.optInt("min_num", 0) : 0;
        String brief = JsonModelParser.getString(json, "brief", "");
        return new Goods2(id, title, image, price, oldPrice, sales, tags, badge, status, kind, free, link, timer, sold, hot, single, groupNum, groupSales, button, minNum, brief);
    }

    /**
     * Accepts a null json; all ids default to 0 and all strings to "".
     */
    public static DjBj parseServiceBid(JSONObject json) {
        int bid = json != null ? json.optInt("bid", 0) : 0;
        int lid = json != null ? json.optInt("lid", 0) : 0;
        int uid = json != null ? json.optInt("uid", 0) : 0;
        String username = JsonModelParser.getString(json, "username", "");
        String avatar = JsonModelParser.getString(json, "avatar", "");
        int servicerId = json != null ? json.optInt("servicer_id", 0) : 0;
        String serviceName = JsonModelParser.getString(json, "service_name", "");
        String price = JsonModelParser.getString(json, "price", "");
        double priceNum = json != null ? json.optDouble("price_num", 0.0) : 0.0;
        String addPrice = JsonModelParser.getString(json, "add_price", "");
        // The remark comes from the key "beizu" and the audit status below from "sh_status".
        String remark = JsonModelParser.getString(json, "beizu", "");
        int status = json != null ? json.optInt("status", 0) : 0;
        String statusText = JsonModelParser.getString(json, "status_text", "");
        int auditStatus = json != null ? json.optInt("sh_status", 0) : 0;
        String reason = JsonModelParser.getString(json, "reason", "");
        String tel = JsonModelParser.getString(json, "tel", "");
        int addTime = json != null ? json.optInt("addtime", 0) : 0;
        int updateTime = json != null ? json.optInt("updatetime", 0) : 0;
        String timeText = JsonModelParser.getString(json, "time_text", "");
        String rawTitle = JsonModelParser.getString(json, "title", "");
        // A blank "title" falls back to "t_title".
        String title = kotlin.text.StringsKt.isBlank(rawTitle) ? JsonModelParser.getString(json, "t_title", "") : rawTitle;
        String url = JsonModelParser.getString(json, "url", "");
        // The nested "item" can come back null: when it is missing, when its "lid" is not
        // positive, or when it has is_srv equal to 1.
        DjCard item = JsonModelParser.parseServiceListing(JsonModelParser.getObject(json, "item"));
        return new DjBj(bid, lid, uid, username, avatar, servicerId, serviceName, price, priceNum, addPrice, remark, status, statusText, auditStatus, reason, tel, addTime, updateTime, timeText, title, url, item);
    }

    public static DjCard parseServiceListing(JSONObject json) {
        DjCard serviceListing;
        // Gives an object only when "lid" is positive and "is_srv" is anything but 1;
        // {"lid":5,"is_srv":1} gives null, as does a null json. "bj_num" defaults to -1, unlike
        // the other counters, so a missing value stays distinct from zero.
        if (json != null && json.optInt("lid", 0) > 0 && json.optInt("is_srv", 0) != 1) {
            serviceListing = new DjCard(json.optInt("lid", 0), json.optInt("uid", 0), JsonModelParser.getString(json, "username", ""),
                    JsonModelParser.getString(json, "avatar", ""), json.optInt("wanted", 0), JsonModelParser.getString(json, "wanted_text", ""),
                    JsonModelParser.getString(json, "title", ""), JsonModelParser.getString(json, "summary", ""), json.optInt("pos", 0), json.optInt("pos1", 0),
                    JsonModelParser.getString(json, "cat", ""), JsonModelParser.getString(json, "area", ""), JsonModelParser.getString(json, "address", ""), JsonModelParser.getString(json, "price", ""),
                    json.optDouble("price_num", 0.0), JsonModelParser.getString(json, "price_text", ""), JsonModelParser.getString(json, "original_price", ""),
                    JsonModelParser.getString(json, "unit", ""), json.optInt("sold", 0), json.optInt("stock", 0), json.optInt("num", 0),
                    json.optInt("views", 0), json.optInt("solve", 0), JsonModelParser.getString(json, "solve_text", ""),
                    JsonModelParser.getFlexibleBoolean(json, "top", false), json.optInt("recom", 0), JsonModelParser.getString(json, "pic", ""), JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "pics")),
                    json.optInt("addtime", 0), json.optInt("updatetime", 0), JsonModelParser.getString(json, "time_text", ""),
                    json.optInt("servicer_id", 0), json.optInt("bj_status", 0), json.optDouble("lat", 0.0),
                    json.optDouble("lng", 0.0), JsonModelParser.getString(json, "url", ""), json.optInt("state", 0),
                    JsonModelParser.getString(json, "state_text", ""), JsonModelParser.getString(json, "reason", ""), json.optInt("bj_num", -1),
                    json.optInt("fav_time", 0));
        } else {
            serviceListing = null;
        }
        return serviceListing;
    }

    /**
     * Replies come from "reply" and are parsed by this same method, so each reply may carry its
     * own replies. The author object is handed to ViewUtils.parseAuthor as is, even when null.
     * "score" is read as a double defaulting to 0.0.
     */
    public static DjComment parseReview(JSONObject json) {
        int cid = json != null ? json.optInt("cid", 0) : 0;
        Author author = ViewUtils.parseAuthor(JsonModelParser.getObject(json, "author"));
        String content = JsonModelParser.getString(json, "content", "");
        String timeAgo = JsonModelParser.getString(json, "time_ago", "");
        String replyTo = JsonModelParser.getString(json, "reply_to", "");
        double score = json != null ? json.optDouble("score", 0.0) : 0.0;
        ArrayList<String> pics = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "pics"));
        boolean canDelete = JsonModelParser.getFlexibleBoolean(json, "can_delete", false);
        ArrayList<JSONObject> replyObjects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "reply"));
        ArrayList<DjComment> replies = new ArrayList<>(replyObjects.size());
        for (JSONObject reply : replyObjects) {
            replies.add(JsonModelParser.parseReview(reply));
        }
        return new DjComment(cid, author, content, timeAgo, replyTo, score, pics, canDelete, replies);
    }

    /**
     * Returns null unless "lid" is positive. The "cats", "areas" and "pics" arrays become string
     * lists with empty entries removed; the tel_ok and tel_unlocked flags accept the
     * getFlexibleBoolean forms.
     */
    public static DjServiceInfo parseServiceProvider(JSONObject json) {
        DjServiceInfo serviceProvider;
        if (json != null && json.optInt("lid", 0) > 0) {
            serviceProvider = new DjServiceInfo(json.optInt("lid", 0), json.optInt("uid", 0), JsonModelParser.getString(json, "username", ""),
                    JsonModelParser.getString(json, "avatar", ""), JsonModelParser.getString(json, "name", ""), JsonModelParser.getString(json, "title", ""), JsonModelParser.getString(json, "summary", ""),
                    JsonModelParser.getString(json, "grade", ""), json.optInt("jiedan", 0), json.optInt("service_num", 0),
                    json.optInt("qiangdan", 0), json.optDouble("pinfen", 0.0), json.optInt("jingyan", 0),
                    json.optDouble("platform_fee", 0.0), json.optDouble("open_tel_price", 0.0),
                    json.optInt("payment_days", 0), JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "cats")), JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "areas")),
                    JsonModelParser.getString(json, "address", ""), json.optInt("views", 0), json.optInt("recom", 0),
                    JsonModelParser.getString(json, "pic", ""), JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "pics")), JsonModelParser.getFlexibleBoolean(json, "top", false), json.optInt("addtime", 0),
                    json.optInt("updatetime", 0), JsonModelParser.getString(json, "time_text", ""), JsonModelParser.getString(json, "distance", ""),
                    JsonModelParser.getString(json, "url", ""), JsonModelParser.getString(json, "content", ""), JsonModelParser.getString(json, "content_html", ""), JsonModelParser.getString(json, "lxr", ""),
                    JsonModelParser.getString(json, "tel", ""), JsonModelParser.getString(json, "tel_full", ""), JsonModelParser.getFlexibleBoolean(json, "tel_ok", false),
                    JsonModelParser.getString(json, "tel_price", ""), JsonModelParser.getString(json, "tel_tip", ""), JsonModelParser.getFlexibleBoolean(json, "tel_unlocked", false),
                    JsonModelParser.getString(json, "wechat", ""), JsonModelParser.getString(json, "sf_sex", ""), json.optInt("wanted", 0),
                    JsonModelParser.getString(json, "typeids_name", ""), JsonModelParser.getString(json, "area_ids_name", ""), JsonModelParser.getString(json, "province", ""),
                    JsonModelParser.getString(json, "city", ""), JsonModelParser.getString(json, "district", ""), JsonModelParser.getString(json, "verify", ""),
                    JsonModelParser.getString(json, "space_url", ""), json.optDouble("lat", 0.0), json.optDouble("lng", 0.0));
        } else {
            serviceProvider = null;
        }
        return serviceProvider;
    }

    public static FabConfig parseFab(JSONObject json) {
        // Accepts a null json: on and main_on then default to true and the texts to the fixed
        // defaults below, so a full FabConfig is always built.
        boolean on = JsonModelParser.getFlexibleBoolean(json, "on", true);
        String side = JsonModelParser.getString(json, "side", "right");
        String icon = JsonModelParser.getString(json, "icon", "ic_publish");
        String label = JsonModelParser.getString(json, "label", "发帖");
        String bg = JsonModelParser.getString(json, "bg", "#FFFF6900");
        String fg = JsonModelParser.getString(json, "fg", "#FFFFFF");
        // size is clamped to 32–72 and bottom to 0–200. Examples: size 100 gives 72, 20 gives 32
        // and a missing size gives 48; bottom -5 gives 0. Here a small size is raised to 32,
        // unlike the publish and page sizes, where it means none.
        int size = MathUtils.clamp(json != null ? json.optInt("size", 48) : 48, 32, 72);
        int bottom = MathUtils.clamp(json != null ? json.optInt("bottom", 36) : 36, 0, 200);
        String showOn = JsonModelParser.getString(json, "show_on", "all");
        boolean mainOn = JsonModelParser.getFlexibleBoolean(json, "main_on", true);
        JSONObject actionObject = JsonModelParser.getObject(json, "action");
        String kind = JsonModelParser.getString(actionObject, "kind", "");
        // The action kind falls back from "kind" to "target" and then to "native", so a blank kind
        // never reaches NavItem.
        if (kotlin.text.StringsKt.isBlank(kind)) {
            kind = JsonModelParser.getString(actionObject, "target", "");
        }
        String actionKind = kotlin.text.StringsKt.isBlank(kind) ? "native" : kind;
        // This action is built even when "action" is missing, because the helpers accept a null
        // object; it then has empty texts, kind "native" and login false.
        NavItem action = new NavItem(JsonModelParser.getString(actionObject, "key", ""), JsonModelParser.getString(actionObject, "name", ""), JsonModelParser.getString(actionObject, "desc", ""), JsonModelParser.getString(actionObject, "url", ""),
                JsonModelParser.getString(actionObject, "icon", ""), actionKind, JsonModelParser.getFlexibleBoolean(actionObject, "login", false));
        ArrayList<JSONObject> itemObjects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "items"));
        ArrayList<NavItem> items = new ArrayList<>(itemObjects.size());
        for (JSONObject item : itemObjects) {
            // Each item uses the same kind fallback chain as the main action: "kind", then
            // "target", then "native".
            String itemKind = JsonModelParser.getString(item, "kind", "");
            if (kotlin.text.StringsKt.isBlank(itemKind)) {
                itemKind = JsonModelParser.getString(item, "target", "");
            }
            if (kotlin.text.StringsKt.isBlank(itemKind)) {
                itemKind = "native";
            }
            items.add(new NavItem(JsonModelParser.getString(item, "key", ""), JsonModelParser.getString(item, "name", ""), JsonModelParser.getString(item, "desc", ""),
                    JsonModelParser.getString(item, "url", ""), JsonModelParser.getString(item, "icon", ""), itemKind, JsonModelParser.getFlexibleBoolean(item, "login", false)));
        }
        JSONObject publishObject = JsonModelParser.getObject(json, "pub");
        // A missing "pub" object leaves publishing on, with empty texts and size 0.
        boolean publishOn = JsonModelParser.getFlexibleBoolean(publishObject, "on", true);
        String publishLabel = JsonModelParser.getString(publishObject, "label", "");
        String rawPublishIcon = JsonModelParser.getString(publishObject, "icon", "");
        // The icon value "inherit" is turned into "", the same as having no icon.
        String publishIcon = rawPublishIcon.equals("inherit") ? "" : rawPublishIcon;
        String publishBg = JsonModelParser.getString(publishObject, "bg", "");
        String publishFg = JsonModelParser.getString(publishObject, "fg", "");
        // publishSize below turns any raw size under 32 into 0 and clamps the rest to 32–72: 20
        // gives 0, 50 gives 50 and 90 gives 72.
        int rawPublishSize = 0;
        if (publishObject != null) {
            rawPublishSize = publishObject.optInt("size", 0);
        }
        // Sizes below 32 mean "use the default size"
        int publishSize = rawPublishSize < 32 ? 0 : MathUtils.clamp(publishObject != null ? publishObject.optInt("size", 0) : 0, 32, 72);
        FabPub publish = new FabPub(publishSize, publishLabel, publishIcon, publishBg, publishFg, publishOn);
        ArrayList<JSONObject> pageObjects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "pages"));
        ArrayList<FabPage> pages = new ArrayList<>(pageObjects.size());
        // toObjectList never yields null, so page is never null here; the null checks only shape
        // the defaults.
        for (JSONObject page : pageObjects) {
            String pageName = JsonModelParser.getString(page, "page", "");
            // show defaults to -1 when the page does not set it, so a missing value differs from 0
            // and 1.
            int show = page != null ? page.optInt("show", -1) : -1;
            // menu is on unless the page sets it to 0 explicitly.
            boolean menu = (page != null ? page.optInt("menu", 1) : 1) != 0;
            String pageSide = JsonModelParser.getString(page, "side", "");
            String pageIcon = JsonModelParser.getString(page, "icon", "");
            String pageLabel = JsonModelParser.getString(page, "label", "");
            String pageBg = JsonModelParser.getString(page, "bg", "");
            String pageFg = JsonModelParser.getString(page, "fg", "");
            int pageSize;
            // Page size follows the publish rule: below 32, or missing, gives 0; otherwise the
            // value is clamped to 32–72, so 40 stays 40 and 90 becomes 72.
            if ((page != null ? page.optInt("size", 0) : 0) < 32) {
                pageSize = 0;
            } else {
                int requestedSize = 48;
                if (page != null) {
                    requestedSize = page.optInt("size", 48);
                }
                pageSize = MathUtils.clamp(requestedSize, 32, 72);
            }
            // Page bottom defaults to 0, not the top-level 36, and is clamped to 0–200.
            int pageBottom = MathUtils.clamp(page != null ? page.optInt("bottom", 0) : 0, 0, 200);
            JSONObject pageActionObject = JsonModelParser.getObject(page, "action");
            NavItem pageAction;
            // Unlike the top-level action, a page without an "action" object gets a null action.
            if (pageActionObject != null) {
                String pageKind = JsonModelParser.getString(pageActionObject, "kind", "");
                if (kotlin.text.StringsKt.isBlank(pageKind)) {
                    pageKind = JsonModelParser.getString(pageActionObject, "target", "");
                }
                String pageActionKind = kotlin.text.StringsKt.isBlank(pageKind) ? "native" : pageKind;
                pageAction = new NavItem(JsonModelParser.getString(pageActionObject, "key", ""), JsonModelParser.getString(pageActionObject, "name", ""), JsonModelParser.getString(pageActionObject, "desc", ""),
                        JsonModelParser.getString(pageActionObject, "url", ""), JsonModelParser.getString(pageActionObject, "icon", ""), pageActionKind, JsonModelParser.getFlexibleBoolean(pageActionObject, "login", false));
            } else {
                pageAction = null;
            }
            pages.add(new FabPage(pageName, show, menu, pageSide, pageIcon, pageLabel, pageBg, pageFg, pageSize, pageBottom, pageAction));
        }
        return new FabConfig(on, side, icon, label, bg, fg, size, bottom, showOn, mainOn, action, items, publish, pages);
    }

    public static FeedItem parseFeedPost(JSONObject json) {
        ArrayList<String> labels = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "labels"));
        String cat = JsonModelParser.getString(json, "cat", "");
        String sub = JsonModelParser.getString(json, "sub", "");
        // allLabels is a copy. It starts with "labels", appends cat, then appends sub only when
        // sub differs from cat. The untouched "labels" list is also passed to FeedItem separately.
        ArrayList<String> allLabels = new ArrayList<>(labels);
        if (!kotlin.text.StringsKt.isBlank(cat)) {
            allLabels.add(cat);
        }
        if (!kotlin.text.StringsKt.isBlank(sub) && !sub.equals(cat)) {
            allLabels.add(sub);
        }
        // A blank "type" becomes "thread".
        String type = JsonModelParser.getString(json, "type", "");
        if (kotlin.text.StringsKt.isBlank(type)) {
            type = "thread";
        }
        int id = json != null ? json.optInt("id", 0) : 0;
        int fid = json != null ? json.optInt("fid", 0) : 0;
        String board = JsonModelParser.getString(json, "board", "");
        // When "board" is blank it is built from city and cat: city "X" with a blank cat gives
        // "X", both set gives "X Y", and both blank gives "".
        if (kotlin.text.StringsKt.isBlank(board)) {
            // Build the board text from the non-blank city and category
            List<String> boardParts = Arrays.asList(JsonModelParser.getString(json, "city", ""), cat);
            ArrayList<String> filledParts = new ArrayList<>();
            for (String part : boardParts) {
                if (!kotlin.text.StringsKt.isBlank(part)) {
                    filledParts.add(part);
                }
            }
            board = String.join(" ", filledParts);
        }
        String title = JsonModelParser.getString(json, "title", "");
        String summary = JsonModelParser.getString(json, "summary", "");
        Author author = ViewUtils.parseAuthor(JsonModelParser.getObject(json, "author"));
        // "time" is read as a long, while the counters below are ints defaulting to 0.
        long time = json != null ? json.optLong("time", 0L) : 0L;
        String timeAgo = JsonModelParser.getString(json, "time_ago", "");
        String lastAgo = JsonModelParser.getString(json, "last_ago", "");
        String lastPoster = JsonModelParser.getString(json, "lastposter", "");
        int picNum = json != null ? json.optInt("pic_num", 0) : 0;
        int views = json != null ? json.optInt("views", 0) : 0;
        int replies = json != null ? json.optInt("replies", 0) : 0;
        int heats = json != null ? json.optInt("heats", 0) : 0;
        int digest = json != null ? json.optInt("digest", 0) : 0;
        int special = json != null ? json.optInt("special", 0) : 0;
        boolean closed = JsonModelParser.getFlexibleBoolean(json, "closed", false);
        boolean top = JsonModelParser.getFlexibleBoolean(json, "top", false);
        String cover = JsonModelParser.getString(json, "cover", "");
        ArrayList<String> pics = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "pics"));
        String price = JsonModelParser.getString(json, "price", "");
        String city = JsonModelParser.getString(json, "city", "");
        boolean portalSlot = JsonModelParser.getFlexibleBoolean(json, "portal_slot", false);
        String url = JsonModelParser.getString(json, "url", "");
        String text = JsonModelParser.getString(json, "text", "");
        // "lines" here is a list of plain strings, unlike the label/value line objects of
        // parseChannelPost.
        ArrayList<String> lines = JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "lines"));
        String rawLeaf = JsonModelParser.getString(json, "leaf", "");
        // A blank "leaf" falls back to cat.
        String leaf = kotlin.text.StringsKt.isBlank(rawLeaf) ? cat : rawLeaf;
        int catId = json != null ? json.optInt("cat_id", 0) : 0;
        int subId = json != null ? json.optInt("sub_id", 0) : 0;
        String sub2 = JsonModelParser.getString(json, "sub2", "");
        int sub2Id = json != null ? json.optInt("sub2_id", 0) : 0;
        String contact = JsonModelParser.getString(json, "lxr", "");
        String district = JsonModelParser.getString(json, "district", "");
        String town = JsonModelParser.getString(json, "town", "");
        String province = JsonModelParser.getString(json, "province", "");
        String publishDate = JsonModelParser.getString(json, "publish_date", "");
        boolean refreshed = JsonModelParser.getFlexibleBoolean(json, "refreshed", false);
        boolean personalVerified = JsonModelParser.getFlexibleBoolean(json, "personal_verified", false);
        boolean companyVerified = JsonModelParser.getFlexibleBoolean(json, "company_verified", false);
        boolean solved = JsonModelParser.getFlexibleBoolean(json, "solved", false);
        boolean expired = JsonModelParser.getFlexibleBoolean(json, "expired", false);
        String topTimeText = JsonModelParser.getString(json, "top_time_text", "");
        boolean hasTel = JsonModelParser.getFlexibleBoolean(json, "has_tel", false);
        boolean telVisible = JsonModelParser.getFlexibleBoolean(json, "tel_visible", false);
        String telState = JsonModelParser.getString(json, "tel_state", "");
        String telTag = JsonModelParser.getString(json, "tel_tag", "");
        int praiseCount = json != null ? json.optInt("praise_count", 0) : 0;
        int commentCount = json != null ? json.optInt("comment_count", 0) : 0;
        int collectCount = json != null ? json.optInt("collect_count", 0) : 0;
        boolean praised = JsonModelParser.getFlexibleBoolean(json, "praised", false);
        boolean collected = JsonModelParser.getFlexibleBoolean(json, "collected", false);
        // Comments are a flat list with no nested replies, unlike parseComment and parseReview.
        ArrayList<JSONObject> commentObjects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "comments"));
        ArrayList<BriefComment> comments = new ArrayList<>(commentObjects.size());
        for (JSONObject comment : commentObjects) {
            JSONObject commentAuthor = JsonModelParser.getObject(comment, "author");
            String username = JsonModelParser.getString(comment, "username", "");
            // The username comes from the comment first and, if blank, from its "author" object.
            if (kotlin.text.StringsKt.isBlank(username)) {
                username = JsonModelParser.getString(commentAuthor, "username", "");
            }
            String replyTo = JsonModelParser.getString(comment, "reply_to", "");
            String content = JsonModelParser.getString(comment, "content", "");
            // A blank "content" falls back to "text".
            if (kotlin.text.StringsKt.isBlank(content)) {
                content = JsonModelParser.getString(comment, "text", "");
            }
            String commentAgo = JsonModelParser.getString(comment, "time_ago", "");
            // The uid is taken only from the author object, so a comment with no author gets uid 0
            // even when it names a username.
            int uid = commentAuthor != null ? commentAuthor.optInt("uid", 0) : 0;
            comments.add(new BriefComment(uid, username, replyTo, content, commentAgo));
        }
        return new FeedItem(type, id, fid, board, title, summary, author, time, timeAgo, lastAgo, lastPoster, picNum, views, replies, heats, digest, special, closed, top, cover, pics, allLabels, price,
                city, portalSlot, url, text, lines, leaf, catId, sub, subId, sub2, sub2Id, contact, district, town, province, publishDate, refreshed, personalVerified, companyVerified, solved, expired, topTimeText,
                hasTel, telVisible, telState, telTag, praiseCount, commentCount, collectCount, praised, collected, comments, labels, 536870912, 0);
    }

    /**
     * Returns null only for a null json; there is no id check, so an empty object gives an event
     * with lid 0. can_bm, ended and rec are true only for the int 1, and the "actions" array is
     * parsed with parseDangerTags.
     */
    public static HdCard parseHdEvent(JSONObject json) {
        HdCard hdEvent;
        if (json == null) {
            hdEvent = null;
        } else {
            hdEvent = new HdCard(json.optInt("lid", 0), json.optInt("uid", 0), JsonModelParser.getString(json, "username", ""),
                    JsonModelParser.getString(json, "avatar", ""), JsonModelParser.getString(json, "title", ""), JsonModelParser.getString(json, "summary", ""),
                    json.optInt("typeid", 0), json.optInt("subtypeid", 0), JsonModelParser.getString(json, "cat", ""),
                    JsonModelParser.getString(json, "cover", ""), JsonModelParser.toStringList(JsonModelParser.arrayOrEmpty(json, "pics")), JsonModelParser.getString(json, "price", ""), JsonModelParser.getString(json, "price_text", ""),
                    JsonModelParser.getString(json, "card_price", ""), JsonModelParser.getString(json, "card_price_text", ""), json.optInt("hd_start", 0),
                    json.optInt("hd_end", 0), json.optInt("bm_start", 0), json.optInt("bm_end", 0),
                    JsonModelParser.getString(json, "date_text", ""), JsonModelParser.getString(json, "time_text", ""), json.optInt("state", 0),
                    JsonModelParser.getString(json, "state_text", ""), json.optInt("can_bm", 0) == 1, json.optInt("ended", 0) == 1,
                    JsonModelParser.getString(json, "area", ""), JsonModelParser.getString(json, "address", ""), json.optInt("views", 0),
                    JsonModelParser.getString(json, "views_text", ""), json.optInt("rec", 0) == 1, json.optInt("status", 0),
                    JsonModelParser.getString(json, "status_text", ""), json.optInt("addtime", 0), json.optInt("updatetime", 0),
                    JsonModelParser.getString(json, "ago", ""), json.optInt("store_id", 0), json.optInt("fz_id", 0),
                    json.optDouble("lat", 0.0), json.optDouble("lng", 0.0), json.optInt("distance", 0),
                    JsonModelParser.getString(json, "distance_text", ""), JsonModelParser.getString(json, "url", ""), JsonModelParser.getString(json, "reason", ""),
                    json.optInt("bm_num", 0), json.optInt("audit_num", 0), json.optDouble("amount", 0.0),
                    JsonModelParser.getString(json, "source", ""),
                    JsonModelParser.parseDangerTags(JsonModelParser.arrayOrEmpty(json, "actions")));
        }
        return hdEvent;
    }

    /**
     * Returns null for a null json or a blank "password"; any non-blank password yields a voucher,
     * even when every other field is missing.
     */
    public static HdCode parseVoucher(JSONObject json) {
        return json != null && !kotlin.text.StringsKt.isBlank(JsonModelParser.getString(json, "password", ""))
                ? new HdCode(JsonModelParser.getString(json, "password", ""), json.optInt("status", 0), JsonModelParser.getString(json, "status_text", ""),
                json.optDouble("price", 0.0), JsonModelParser.getString(json, "name", ""), json.optInt("dateline", 0),
                json.optInt("endtime", 0), json.optInt("hx_uid", 0), json.optInt("store_id", 0),
                JsonModelParser.getString(json, "qr", ""), JsonModelParser.getString(json, "web_url", "")) : null;
    }

    /**
     * Replies come from "reply" and are parsed by this same method, so threads nest as deep as the
     * JSON. A null json gives cid 0, empty texts and no replies. best and can_delete accept the
     * getFlexibleBoolean forms, and the author object goes to ViewUtils.parseAuthor as is.
     */
    public static LocalComment parseComment(JSONObject json) {
        int cid = json != null ? json.optInt("cid", 0) : 0;
        Author author = ViewUtils.parseAuthor(JsonModelParser.getObject(json, "author"));
        String content = JsonModelParser.getString(json, "content", "");
        String timeAgo = JsonModelParser.getString(json, "time_ago", "");
        String replyTo = JsonModelParser.getString(json, "reply_to", "");
        boolean best = JsonModelParser.getFlexibleBoolean(json, "best", false);
        String ip = JsonModelParser.getString(json, "ip", "");
        boolean canDelete = JsonModelParser.getFlexibleBoolean(json, "can_delete", false);
        ArrayList<JSONObject> replyObjects = JsonModelParser.toObjectList(JsonModelParser.arrayOrEmpty(json, "reply"));
        ArrayList<LocalComment> replies = new ArrayList<>(replyObjects.size());
        for (JSONObject reply : replyObjects) {
            replies.add(JsonModelParser.parseComment(reply));
        }
        return new LocalComment(cid, author, content, timeAgo, replyTo, best, ip, canDelete, replies);
    }
}
