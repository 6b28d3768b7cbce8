package app.ui;

/**
 * One card of the board / category picker grid (PickCardAdapter): its id, label, subtitle and icon.
 */
public final class BoardItem {
    public final int id;
    public final String label;
    public final String subtitle;
    public final String iconUrl;

    public BoardItem(int id, String label, String subtitle, String iconUrl) {
        this.id = id;
        this.label = label;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
    }
}
