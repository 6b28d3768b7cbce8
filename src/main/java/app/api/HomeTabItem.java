package app.api;

/**
 * One home tab as the user arranged it: its key, whether it shows (1) or not (0), and its place.
 * Saved under "shop_tabs_layout" and answered by the "mytabs" action.
 */
public final class HomeTabItem {
    public final int enabled;
    public final int sort;
    public final String key;

    public HomeTabItem(int enabled, int sort, String key) {
        this.enabled = enabled;
        this.sort = sort;
        this.key = key;
    }
}
