/*
 * Holds nine integer counters, compared, hashed and printed by value. The no-argument constructor
 * gives an all-zero set, which equals any other JyCounts built with nine zeros.
 */
package app.model;

import androidx.emoji2.text.w_2;

public final class JyCounts {
    public final int fav;
    public final int fans;
    public final int follow;
    public final int gift;
    public final int see;
    public final int send;
    public final int state;
    public final int view;
    public final int who;

    public JyCounts() {
        // Passes nine zeros in constructor order fav, see, who, follow, fans, gift, send, view,
        // state, so new JyCounts() equals new JyCounts(0, 0, 0, 0, 0, 0, 0, 0, 0).
        this(0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JyCounts)) {
            return false;
        }
        JyCounts jyCounts = (JyCounts) obj;
        // Fields are compared in constructor order, not in the alphabetical declaration order; a
        // new counter should join equals, hashCode and toString in that constructor order.
        return this.fav == jyCounts.fav && this.see == jyCounts.see && this.who == jyCounts.who && this.follow == jyCounts.follow && this.fans == jyCounts.fans && this.gift == jyCounts.gift && this.send == jyCounts.send && this.view == jyCounts.view && this.state == jyCounts.state;
    }

    public final int hashCode() {
        return Integer.hashCode(this.state) + w_2.b(this.view, w_2.b(this.send, w_2.b(this.gift, w_2.b(this.fans, w_2.b(this.follow, w_2.b(this.who, w_2.b(this.see, Integer.hashCode(this.fav) * 31, 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("JyCounts(fav=");
        sb.append(this.fav);
        sb.append(", see=");
        sb.append(this.see);
        sb.append(", who=");
        sb.append(this.who);
        sb.append(", follow=");
        sb.append(this.follow);
        sb.append(", fans=");
        sb.append(this.fans);
        sb.append(", gift=");
        sb.append(this.gift);
        sb.append(", send=");
        sb.append(this.send);
        sb.append(", view=");
        sb.append(this.view);
        sb.append(", state=");
        return w_2.l(sb, this.state, ")");
    }

    /**
     * Values are stored without range checks, so negative counts are kept as given.
     */
    public JyCounts(int fav, int see, int who, int follow, int fans, int gift, int send, int view, int state) {
        this.fav = fav;
        this.see = see;
        this.who = who;
        this.follow = follow;
        this.fans = fans;
        this.gift = gift;
        this.send = send;
        this.view = view;
        this.state = state;
    }
}
