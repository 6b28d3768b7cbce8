/*
 * Immutable set of five int counters (all, rec, free, paid and views), with value equality, a hash
 * over the five in that order and a toString that prints them.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class WxqCounts {
    public final int all, rec, free, paid, views;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof WxqCounts) {
            // Any single differing counter returns false; only five matching counters reach true.
            if (this.all != ((WxqCounts)o).all || this.rec != ((WxqCounts)o).rec || this.free != ((WxqCounts)o).free || this.paid != ((WxqCounts)o).paid || this.views != ((WxqCounts)o).views) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.views) + w_2.b(this.paid, w_2.b(this.free, w_2.b(this.rec, Integer.hashCode(this.all) * 31, 31), 31), 31);
    }
    
    /**
     * Arguments are stored as given. Nothing ties all to the other counters, and negative values
     * are accepted.
     */
    public WxqCounts(final int all, final int rec, final int free, final int paid, final int views) {
        this.all = all;
        this.rec = rec;
        this.free = free;
        this.paid = paid;
        this.views = views;
    }
    
    @Override
    public final String toString() {
        return w_2.l(new StringBuilder("WxqCounts(all=").append(this.all).append(", rec=").append(this.rec).append(", free=").append(this.free).append(", paid=").append(this.paid).append(", views="), this.views, ")");
    }
}
