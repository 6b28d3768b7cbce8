/*
 * Holds paging state as an immutable value (page number, total and a hasMore flag), with equals,
 * hashCode and toString over all three.
 */
package app.model;

public final class QzList {

    /**
     * Shared instance created at class load; the methods of this class do not use it.
     */
    public static final ResponseParsers Companion = new ResponseParsers();

    public final int page;
    public final int total;
    public final boolean hasMore;

    public QzList(int page, int total, boolean hasMore) {
        this.page = page;
        this.total = total;
        this.hasMore = hasMore;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("QzList(page=");
        sb.append(this.page);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", hasMore=");
        return androidx.emoji2.text.w_2.n(sb, this.hasMore, ")");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Integer.hashCode(page) is page itself, so page 2 seeds the chain with 62. total is then
        // folded in, and Boolean.hashCode(hasMore), 1231 or 1237, is added.
        return Boolean.hashCode(this.hasMore) + androidx.emoji2.text.w_2.b(this.total, Integer.hashCode(this.page) * 31, 31);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QzList)) {
            return false;
        }
        QzList qzList = (QzList) obj;
        if (this.page != qzList.page) {
            return false;
        }
        if (this.total != qzList.total) {
            return false;
        }
        if (this.hasMore != qzList.hasMore) {
            return false;
        }
        return true;
    }
}
