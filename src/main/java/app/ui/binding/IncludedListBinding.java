/*
 * Groups the views of a screen that has a bar, a list container, a scroll area, a footer row and a
 * message line. It exposes messageText a second time through getFooter. Two constructors take the
 * same views with footerRow and messageText swapped, and a third accepts a ToolbarBinding and
 * delegates after converting it.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class IncludedListBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final BarBinding includedBar;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final ScrollView scrollArea;

    @NonNull
    public final TextView messageText;

    /** messageText, the list's footer line, as the bargain list loader reads it. */
    public TextView getFooter() {
        return messageText;
    }

    /**
     * Stores the six references as given. It differs from the next constructor only in the
     * positions of footerRow and messageText, and their different types let overload resolution
     * pick one.
     */
    public IncludedListBinding(@NonNull LinearLayout root, @NonNull BarBinding includedBar,
            @NonNull LinearLayout listContainer, @NonNull LinearLayout footerRow,
            @NonNull ScrollView scrollArea, @NonNull TextView messageText) {
        this.root = root;
        this.includedBar = includedBar;
        this.listContainer = listContainer;
        this.footerRow = footerRow;
        this.scrollArea = scrollArea;
        this.messageText = messageText;
    }

    public IncludedListBinding(@NonNull LinearLayout root, @NonNull BarBinding includedBar,
            @NonNull LinearLayout listContainer, @NonNull TextView messageText,
            @NonNull ScrollView scrollArea, @NonNull LinearLayout footerRow) {
        this.root = root;
        this.includedBar = includedBar;
        this.listContainer = listContainer;
        this.messageText = messageText;
        this.scrollArea = scrollArea;
        this.footerRow = footerRow;
    }

    /**
     * MyBargainActivity's form: its bar is bound as a ToolbarBinding; includedBar binds the same
     * layout_bar views as a BarBinding.
     */
    public IncludedListBinding(@NonNull LinearLayout root, @NonNull ToolbarBinding bar,
            @NonNull LinearLayout listContainer, @NonNull TextView messageText,
            @NonNull ScrollView scrollArea, @NonNull LinearLayout footerRow) {
        // The ToolbarBinding is not kept; includedBar is the only handle to the bar afterwards.
        // BarBinding.bind runs before the delegated constructor, whose argument order this call
        // follows.
        this(root, BarBinding.bind(bar.rootView), listContainer, messageText, scrollArea, footerRow);
    }
}
