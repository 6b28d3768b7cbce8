/*
 * Keeps the six views of the document bottom sheet in final fields set once.
 */
package app.ui.support;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the document bottom sheet (doc_sheet_*). */
public final class DocSheetViews {
    public final LinearLayout root;
    public final TextView body;
    public final TextView close;
    public final TextView ok;
    public final TextView sub;
    public final TextView title;

    /**
     * Five of the arguments are TextViews taken by position, so their order must match the fields.
     */
    public DocSheetViews(LinearLayout root, TextView body, TextView close, TextView ok, TextView sub, TextView title) {
        this.root = root;
        this.body = body;
        this.close = close;
        this.ok = ok;
        this.sub = sub;
        this.title = title;
    }
}
