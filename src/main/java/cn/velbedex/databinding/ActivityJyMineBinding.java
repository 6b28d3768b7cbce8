/*
 * Binds a layout that holds the included bar, a progress bar and a content box. inflate inflates
 * it with no parent, and bind finds each view by id under the root and passes them to the
 * constructor in parameter order.
 */
package cn.velbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.velbedex.R;

import app.ui.binding.BarBinding;

/** View binding of res/layout/activity_jy_mine.xml. */
public final class ActivityJyMineBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final ProgressBar jyProgress;
    public final LinearLayout jyBox;

    public ActivityJyMineBinding(LinearLayout root, BarBinding bar, ProgressBar jyProgress,
            LinearLayout jyBox) {
        this.root = root;
        this.bar = bar;
        this.jyProgress = jyProgress;
        this.jyBox = jyBox;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityJyMineBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_jy_mine, null, false));
    }

    private static ActivityJyMineBinding bind(View root) {
        // BarBinding.bind receives the included bar's root, found by R.id.bar; the binding adds no
        // children to jyBox.
        return new ActivityJyMineBinding((LinearLayout) root,
                BarBinding.bind(root.findViewById(R.id.bar)),
                (ProgressBar) root.findViewById(R.id.jyProgress),
                (LinearLayout) root.findViewById(R.id.jyBox));
    }
}
