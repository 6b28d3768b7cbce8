/*
 * Bundles a user, a map of named counts, three HdOpt lists and a web address, with getCount giving
 * a zero default for absent counts. The static parser is a single MenuParser created when the
 * class loads, shared by all instances and not tied to any one.
 */
package app.model;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MineInfo {
    public static final MenuParser parser = new MenuParser();
    public final StoreUser user;
    public final Map counts;
    public final List<HdOpt> tabs, states, orderStates;
    public final String webUrl;

        public MineInfo(StoreUser user, Map counts, List tabs, List states, List orderStates, String webUrl) {
            this.user = user;
            this.counts = counts;
            this.tabs = tabs;
            this.states = states;
            this.orderStates = orderStates;
            this.webUrl = webUrl;
        }

        /** 计数取零：counts 缺键时归 0，调用方无需判空。 */
        public int getCount(String key) {
            // The cast assumes each stored value is an Integer, so a value of another type throws
            // ClassCastException; the null test is what keeps a missing key from failing on
            // unboxing.
            Integer n = (Integer) counts.get(key);
            return n != null ? n : 0;
        }

        @Override public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MineInfo)) return false;
            MineInfo o = (MineInfo) other;
            if (!Objects.equals(this.user, o.user)) return false;
            if (!Objects.equals(this.counts, o.counts)) return false;
            if (!Objects.equals(this.tabs, o.tabs)) return false;
            if (!Objects.equals(this.states, o.states)) return false;
            if (!Objects.equals(this.orderStates, o.orderStates)) return false;
            if (!Objects.equals(this.webUrl, o.webUrl)) return false;
            return true;
        }

        /**
         * Hashes the six fields in the order equals compares them; each must be non-null for this
         * to return.
         */
        @Override public int hashCode() {
            int r = user.hashCode();
            r = 31*r + counts.hashCode();
            r = 31*r + tabs.hashCode();
            r = 31*r + states.hashCode();
            r = 31*r + orderStates.hashCode();
            r = 31*r + webUrl.hashCode();
            return r;
        }

        @Override public String toString() {
            return "HdMine(user=" + this.user + ", counts=" + this.counts + ", tabs=" + this.tabs + ", states=" + this.states + ", orderStates=" + this.orderStates + ", webUrl=" + this.webUrl + ")";
    }
}
