package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Province group of the community rail: its expand key, its label, and the city entries under it
 * in the order their first circle appears. The cities list starts empty and is filled after
 * construction.
 */
public final class RailProvince {
    public final String key;
    public final String label;
    public final List<RailCity> cities = new ArrayList<>();

    public RailProvince(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
