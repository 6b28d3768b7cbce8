/*
 * BaseView subclass holding one CommunityStats value, set at construction.
 */
package app.ui;

import app.model.CommunityStats;

public final class StatsState extends BaseView {
    public final CommunityStats stats;

    public StatsState(CommunityStats communityStats) {
        this.stats = communityStats;
    }
}
