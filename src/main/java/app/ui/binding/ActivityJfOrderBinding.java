/*
 * Finds the title bar and three views of the points-mall order screen by id under a root inflated
 * from activity_jf_order and keeps them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.velbedex.R;

/**
 * Views of the points-mall order screen (activity_jf_order).
 */
public final class ActivityJfOrderBinding {
    public final LinearLayout root;
    public final BarBinding bar;
    public final TextView tip;
    public final ScrollView scroll;
    public final LinearLayout body;

    public ActivityJfOrderBinding(LinearLayout root) {
        this.root = root;
        // BarBinding.bind throws a NullPointerException naming the id when a required bar view is
        // missing; the other lookups give null instead.
        this.bar = BarBinding.bind(root.findViewById(R.id.bar));
        this.tip = root.findViewById(R.id.tip);
        this.scroll = root.findViewById(R.id.scroll);
        this.body = root.findViewById(R.id.body);
    }

    /** body under the name the order loader fills. */
    public LinearLayout getContent() {
        return body;
    }

    public static ActivityJfOrderBinding inflate(LayoutInflater inflater) {
        return new ActivityJfOrderBinding((LinearLayout) inflater.inflate(R.layout.activity_jf_order, null, false));
    }
}
