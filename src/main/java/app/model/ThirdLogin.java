/*
 * Immutable record of four strings (key, name, url and color) with value equality and a readable
 * toString; nothing is null-checked.
 */
package app.model;

import androidx.emoji2.text.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdLogin {

    public final String key;

    public final String name;

    public final String url;

    public final String color;

    /**
     * Any argument may be null here, but hashCode later dereferences key and color directly and
     * would throw on them.
     */
    public ThirdLogin(String key, String name, String url, String color) {
        this.key = key;
        this.name = name;
        this.url = url;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThirdLogin)) {
            return false;
        }
        ThirdLogin thirdLogin = (ThirdLogin) obj;
        // All four strings must match; Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.key, thirdLogin.key) || !Intrinsics.areEqual(this.name, thirdLogin.name) || !Intrinsics.areEqual(this.url, thirdLogin.url) || !Intrinsics.areEqual(this.color, thirdLogin.color)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // key's hash seeds the chain and color's hash is added last; name and url pass through
        // w_2.c.
        return this.color.hashCode() + w_2.c(w_2.c(this.key.hashCode() * 31, 31, this.name), 31, this.url);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThirdLogin(key=");
        sb.append(this.key);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", color=");
        return w_2.m(sb, this.color, ")");
    }
}
