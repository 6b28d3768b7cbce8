/*
 * Holds a root LinearLayout, a nested ToolbarBinding, a section LinearLayout and a ProgressBar,
 * all passed in by the caller; there is no inflate or bind step here.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

public final class LoadingBarBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout sectionLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * The toolbar comes second, before the section layout and the progress bar.
     */
    public LoadingBarBinding(
            @NonNull LinearLayout rootView,
            @NonNull ToolbarBinding toolbar,
            @NonNull LinearLayout sectionLayout,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.sectionLayout = sectionLayout;
        this.progressBar = progressBar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
