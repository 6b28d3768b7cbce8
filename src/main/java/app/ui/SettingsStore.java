/*
 * Contract for a presence check and an integer store per string key.
 */
package app.ui;

public interface SettingsStore {
    boolean contains2(String key);

    void store(String key, int value);
}
