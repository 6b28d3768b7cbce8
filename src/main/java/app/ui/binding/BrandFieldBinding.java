package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.velbedex.ui.FlowLayout;

/**
 * A brand-form row (item_pub_field) as BrandFormActivity.createFormRow hands it on: container and
 * ivClose are the input host, fieldChips the option chips, paths the picture strip.
 */
public final class BrandFieldBinding {
    @NonNull
    public final PubFieldBinding row;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout ivClose;

    @NonNull
    public final FlowLayout fieldChips;

    @NonNull
    public final FlowLayout paths;

    public BrandFieldBinding(@NonNull PubFieldBinding row) {
        this.row = row;
        this.container = row.listener;
        this.ivClose = row.listener;
        this.fieldChips = row.container;
        this.paths = row.paths;
    }

    public LinearLayout getRoot() {
        return row.getRoot();
    }
}
