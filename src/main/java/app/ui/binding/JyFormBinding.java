/*
 * Stores the form screen's views as final fields passed in by the caller, except the bar. The bar
 * arrives as a ToolbarBinding and is kept as the BarBinding built from its root view.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** View binding of res/layout/activity_jy_form.xml, filled in by JyFormActivity. */
public final class JyFormBinding {
    public final LinearLayout root;
    /** The layout_bar views, with their typed accessors. */
    public final BarBinding bar;
    public final TextView jyPerfect;
    public final ProgressBar jyProgress;
    public final LinearLayout jySeg;
    public final LinearLayout jySlot;
    public final TextView jySubmit;
    public final TextView jyTip;

    /**
     * The parameter bar is a ToolbarBinding while the field bar is a BarBinding, so this.bar and
     * bar refer to different objects inside the constructor. A null bar throws
     * NullPointerException when its rootView is read.
     */
    public JyFormBinding(LinearLayout root, ToolbarBinding bar, TextView jyPerfect,
            ProgressBar jyProgress, LinearLayout jySeg, LinearLayout jySlot, TextView jySubmit,
            TextView jyTip) {
        this.root = root;
        this.bar = BarBinding.bind(bar.rootView);
        this.jyPerfect = jyPerfect;
        this.jyProgress = jyProgress;
        this.jySeg = jySeg;
        this.jySlot = jySlot;
        this.jySubmit = jySubmit;
        this.jyTip = jyTip;
    }
}
