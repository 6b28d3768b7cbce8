package views;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/**
 * Looks a view up by id among the descendants of a root view and hands it back as a plain View
 * (null when the root holds no such view); callers cast it to the type they bind.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChildView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
