/*
 * Holds two int counts, mine and fav, and uses both for equality and hashing.
 */
package app.model;

public final class MineCount {
    public final int mine;
    public final int fav;

    public MineCount(int mine, int fav) {
        this.mine = mine;
        this.fav = fav;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MineCount)) {
            return false;
        }
        MineCount bmxMineCount = (MineCount) obj;
        return this.mine == bmxMineCount.mine && this.fav == bmxMineCount.fav;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is mine * 31 + fav; mine 2 and fav
        // 3 give 65. Distinct pairs can collide, such as (0, 31) and (1, 0).
        return Integer.hashCode(this.fav) + (Integer.hashCode(this.mine) * 31);
    }

    public final String toString() {
        return "BmxMineCount(mine=" + this.mine + ", fav=" + this.fav + ")";
    }
}
