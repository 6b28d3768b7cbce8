/*
 * Describes an immutable link by kind, key, url, action, an argument map and a name, with a blank
 * check that decides whether anything is left to open. DEFAULT is built through the mask
 * constructor, which empties the fields chosen by bits before the main constructor checks every
 * field for null.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DiyLink {

    public static final PageParser Companion = new PageParser();
    /**
     * Mask 63 is 0x3F, which has both 0x4 and 0x20 set, so url and name become "" and the null
     * arguments never reach the null checks; kind, url and action are then all "", so
     * DEFAULT.isBlank() is true.
     */
    public static final DiyLink DEFAULT = new DiyLink(63, null, null);


    public final String kind;
    public final String key;
    public final String url;
    public final String action;
    public final Map<String, String> args;
    public final String name;


    public DiyLink(String kind
            , String key
            , String url
            , String action
            , Map<String, String> args
            , String name) {
        // Both constructors end here and every field is checked, so a DiyLink never holds a null
        // reference.
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(name, "name");

        this.kind = kind;
        this.key = key;
        this.url = url;
        this.action = action;
        this.args = args;
        this.name = name;
    }

    // Bit 0x4 of mask replaces url with "", bit 0x20 replaces name with "".
    public DiyLink(int mask, String url, String name) {
        // kind, key and action become "" and args becomes an empty map; url and name are kept only
        // when their bit is clear, so with mask 0 a null url or name fails the null check in the
        // main constructor.
        this("", "", (mask & 4) != 0 ? "" : url, "", MapsKt.emptyMap(), (mask & 0x20) != 0 ? "" : name);
    }

    /* The post-type screen reads the link's action (e.g. "gd_rank") as its type. */
    public String getType() {
        return this.action;
    }

    /** isBlank under the name the bargain page reads: a goods link with nothing left to open. */
    public boolean isRemoved() {
        return isBlank();
    }

    // True when kind, url and action are all blank.
    public boolean isBlank() {
        // key, args and name are not consulted, so a link that carries only a key or a name still
        // counts as blank.
        return ((StringsKt.isBlank(this.kind)) && (StringsKt.isBlank(this.url)) && (StringsKt.isBlank(this.action)));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiyLink)) {
            return false;
        }
        DiyLink that = (DiyLink) other;
        if (!Intrinsics.areEqual(this.kind, that.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, that.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, that.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.args, that.args)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // kind's hash times 31 seeds the chain, which takes key, url and action with 31 each;
        // args' hash is then added and the sum multiplied by 31 before name's hash is added.
        int hashAction = w_2.c(w_2.c(w_2.c(this.kind.hashCode() * 31, 31, this.key), 31, this.url), 31, this.action);
        int hashArgs = (this.args.hashCode() + hashAction) * 31;
        return this.name.hashCode() + hashArgs;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DiyLink(");
        builder.append("kind=");
        builder.append(this.kind);
        builder.append(", ");
        builder.append("key=");
        builder.append(this.key);
        builder.append(", ");
        builder.append("url=");
        builder.append(this.url);
        builder.append(", ");
        builder.append("action=");
        builder.append(this.action);
        builder.append(", ");
        builder.append("args=");
        builder.append(this.args);
        builder.append(", ");
        builder.append("name=");
        builder.append(this.name);
        builder.append(")");
        return builder.toString();
    }

}
