/*
 * Zero-argument Kotlin lambda that looks up key in one of the activity's maps on every call. Kind
 * 0 reads selectedValues and any other kind reads pendingData. A missing key or null value yields
 * "" instead of null. A non-String value throws ClassCastException.
 */
package app.ui;

import cn.velbedex.ui.StoreServiceActivity;

public final class StoreServiceLookup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final StoreServiceActivity activity;
    public final String key;

    public StoreServiceLookup(StoreServiceActivity activity, String key, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.key = key;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                String selected = (String) activity.selectedValues.get(key);
                return selected == null ? "" : selected;
            default:
                String pending = (String) activity.pendingData.get(key);
                return pending == null ? "" : pending;
        }
    }
}
