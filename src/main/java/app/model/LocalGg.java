/*
 * Pairs a local ad's text with the DiyLink it jumps to, compared by value. equals accepts a null
 * text through Objects.equals. hashCode, however, calls text.hashCode() and link.hashCode()
 * directly, so both must be non-null before the object is hashed.
 */
package app.model;

import androidx.annotation.NonNull;
import java.util.Objects;

/**
 * 本地广告
 */
public final class LocalGg {
    public final String text;
    // 跳转
    @NonNull
    public final DiyLink link;

    public LocalGg(String text, @NonNull DiyLink link) {
        this.text = text;
        this.link = link;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalGg)) {
            return false;
        }
        LocalGg other = (LocalGg) o;
        return Objects.equals(text, other.text) && Objects.equals(link, other.link);
    }

    @Override
    public final int hashCode() {
        int result = text.hashCode() * 31;
        return link.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "LocalGg(text=" + text + ", link=" + link + ")";
    }
}
