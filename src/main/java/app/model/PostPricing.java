/*
 * Holds posting price data: a free flag, two lists of unspecified element type, a url and a tip,
 * all five compared in equals and hashed in hashCode.
 */
package app.model;

import java.util.List;

public final class PostPricing {
    public final boolean free;
    /**
     * Raw List fields keep whatever the constructor's List<Object> arguments held; equality
     * follows List.equals, so element order matters.
     */
    public final List prices, topPrices;
    public final String url, tip;

        public PostPricing(boolean free, List<Object> prices, List<Object> topPrices, String url, String tip) {
            this.free = free;
            this.prices = prices;
            this.topPrices = topPrices;
            this.url = url;
            this.tip = tip;
        }

        @Override public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PostPricing)) return false;
            PostPricing o = (PostPricing) other;
            if (this.free != o.free) return false;
            if (!java.util.Objects.equals(this.prices, o.prices)) return false;
            if (!java.util.Objects.equals(this.topPrices, o.topPrices)) return false;
            if (!java.util.Objects.equals(this.url, o.url)) return false;
            if (!java.util.Objects.equals(this.tip, o.tip)) return false;
            return true;
        }

        /**
         * Starts from the free flag's hash and mixes the rest as 31*r + hash; prices, topPrices,
         * url and tip must be non-null.
         */
        @Override public int hashCode() {
            int r = Boolean.hashCode(free);
            r = 31*r + prices.hashCode();
            r = 31*r + topPrices.hashCode();
            r = 31*r + url.hashCode();
            r = 31*r + tip.hashCode();
            return r;
        }

        /**
         * Prints under the BmxPost label.
         */
        @Override public String toString() {
            return "BmxPost(free=" + this.free + ", prices=" + this.prices + ", topPrices=" + this.topPrices + ", url=" + this.url + ", tip=" + this.tip + ")";
        }
}
