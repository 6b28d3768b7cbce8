package app.model;

/**
 * One errand mode of the errand meta (buy, deliver, queue, ...): its key and name, the titles of
 * its pickup, delivery and time rows, which of them it shows, and whether it asks for a buy type.
 */
public final class PtMode {
    public final String key;
    public final String name;
    public final String tip;
    public final String pickupTitle;
    public final String deliveryTitle;
    public final String timeTitle;
    public final boolean needsBuyType;
    public final boolean showPickup;
    public final boolean showDelivery;

    public PtMode(String key, String name, String tip, String pickupTitle, String deliveryTitle, String timeTitle, boolean needsBuyType, boolean showPickup, boolean showDelivery) {
        this.key = key;
        this.name = name;
        this.tip = tip;
        this.pickupTitle = pickupTitle;
        this.deliveryTitle = deliveryTitle;
        this.timeTitle = timeTitle;
        this.needsBuyType = needsBuyType;
        this.showPickup = showPickup;
        this.showDelivery = showDelivery;
    }

    public String getGmTitle() { return pickupTitle; }

    public String getShTitle() { return deliveryTitle; }

    public boolean getNeedShAddr() { return showDelivery; }

    /** The mode's key, as the meta loader (PtMetaLoader) matches it against the chosen mode. */
    public String getValue() { return key; }
}
