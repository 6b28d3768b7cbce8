/*
 * Holder pairing a String key with a SiteNode value; both final fields are set once by the
 * constructor.
 */
package app.ui;

import app.model.SiteNode;

public final class KeyValuePair {
    public final String key;
    public final SiteNode value;

    public KeyValuePair(String key, SiteNode value) {
        this.key = key;
        this.value = value;
    }
}
