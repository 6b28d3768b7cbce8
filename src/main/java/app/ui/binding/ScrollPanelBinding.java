/*
 * Plain holder that pairs a panel's root with its toolbar binding, content column, scroll view and
 * footer text; the constructor stores each argument as given and checks nothing.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScrollPanelBinding {

    public final LinearLayout content;
    public final TextView footer;
    public final ToolbarBinding header;
    public final LinearLayout root;
    public final ScrollView scroll;

    public ScrollPanelBinding(LinearLayout root, ToolbarBinding header, LinearLayout content, ScrollView scroll, TextView footer) {
        this.root = root;
        this.header = header;
        this.content = content;
        this.scroll = scroll;
        this.footer = footer;
    }
}
