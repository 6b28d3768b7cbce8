/*
 * RecyclerView holder that wraps either of two bindings, keeping the one it was built from and
 * leaving the other field null.
 */
package app.ui;

import android.widget.LinearLayout;

import app.filter.PicturePanel;
import app.ui.binding.CircleRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CircleRowHolder extends RecyclerView.ViewHolder {
    public final CircleRowBinding holderSource;
    public final PicturePanel binding;

    /**
     * Row form: binding stays null, so callers must check which field is set.
     */
    public CircleRowHolder(CircleRowBinding circleRowBinding) {
        super(circleRowBinding.root);
        this.holderSource = circleRowBinding;
        this.binding = null;
    }

    public CircleRowHolder(PicturePanel binding) {
        // The panel's root is cast to LinearLayout, so it must be one.
        super((LinearLayout) binding.root);
        this.holderSource = null;
        this.binding = binding;
    }
}
