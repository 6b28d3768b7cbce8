package app.ui;

public final class KeyValueItem extends BaseJob {
    public final String key;
    public final String title;
    public final String label;
    public final String value;
    public final String hint;

    /**
     * key, title and value are checked at construction; label and hint are stored unchecked.
     */
    public KeyValueItem(String key, String title, String label, String value, String hint) {
        t4.g_2.e(key, "key");
        t4.g_2.e(title, "title");
        t4.g_2.e(value, "value");
        this.key = key;
        this.title = title;
        this.label = label;
        this.value = value;
        this.hint = hint;
    }
}
