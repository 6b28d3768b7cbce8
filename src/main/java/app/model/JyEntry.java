package app.model;

/**
 * Value type over url, img and name. equals and hashCode both use all three, in that order.
 */
public final class JyEntry {
    public final String url;
    public final String img;
    public final String name;

    public JyEntry(String url, String img, String name) {
        t4.g_2.e(url, "url");
        t4.g_2.e(img, "img");
        t4.g_2.e(name, "name");
        this.url = url;
        this.img = img;
        this.name = name;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JyEntry)) {
            return false;
        }
        JyEntry jyEntry = (JyEntry) other;
        if (t4.g_2.a(this.url, jyEntry.url) && t4.g_2.a(this.img, jyEntry.img) && t4.g_2.a(this.name, jyEntry.name)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // url and name are dereferenced directly. name is added last without a further multiply by
        // 31.
        return this.name.hashCode() + androidx.emoji2.text.w_2.c(this.url.hashCode() * 31, 31, this.img);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("JyEntry(url=");
        sb.append(this.url);
        sb.append(", img=");
        sb.append(this.img);
        sb.append(", name=");
        return androidx.emoji2.text.w_2.m(sb, this.name, ")");
    }
}
