/*
 * Inflates the brand admin form, finds the bar, submit button, spinner, tip and field container by
 * id, and exposes some again under other names: otherProvider for the submit button and three
 * getters for the loader.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_brand_admin_form.xml. */
public final class ActivityBrandAdminFormBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    /**
     * Kept as View, yet the constructor needs it to be a TextView for otherProvider.
     */
    public final View baSubmit;
    public final ProgressBar baProgress;
    public final TextView baTip;
    public final LinearLayout baFields;
    /** baSubmit as a TextView, the name the save listener and BrandSaveTask use. */
    public final TextView otherProvider;

    public ActivityBrandAdminFormBinding(LinearLayout root, BarBinding bar, View baSubmit,
            ProgressBar baProgress, TextView baTip, LinearLayout baFields) {
        this.root = root;
        this.bar = bar;
        this.baSubmit = baSubmit;
        this.baProgress = baProgress;
        this.baTip = baTip;
        this.baFields = baFields;
        // Same object as baSubmit; the cast throws ClassCastException if that view is not a
        // TextView.
        this.otherProvider = (TextView) baSubmit;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /* The bar, tip, submit button and spinner under the names BrandAdminFormLoader reads. */
    public BarBinding getState() {
        // getState, getLastKey and getCountProvider return bar, baTip and baProgress themselves.
        return bar;
    }

    public TextView getLastKey() {
        return baTip;
    }

    public ProgressBar getCountProvider() {
        return baProgress;
    }

    public static ActivityBrandAdminFormBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and unattached; the caller places root.
        return bind(inflater.inflate(R.layout.activity_brand_admin_form, null, false));
    }

    private static ActivityBrandAdminFormBinding bind(View root) {
        return new ActivityBrandAdminFormBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (View) root.findViewById(R.id.baSubmit),
                (ProgressBar) root.findViewById(R.id.baProgress),
                (TextView) root.findViewById(R.id.baTip),
                (LinearLayout) root.findViewById(R.id.baFields));
    }
}
