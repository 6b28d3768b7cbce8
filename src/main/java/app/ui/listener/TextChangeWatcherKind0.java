package app.ui.listener;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import app.util.ViewSupport;

/**
 * TextChangeWatcher's type 0, kept out of the build: a copy of Material's TextInputLayout text
 * watcher (label, counter and placeholder updates, minimum height on fewer lines) that reaches the
 * layout's private members. Nothing in the app builds a watcher of this type.
 */
final class TextChangeWatcherKind0 {
    public KeyEvent.Callback target;
    public Object source;
    public int number;

    final void afterTextChanged(int type, Editable editable) {
        switch (type) {
            case 0:
                TextInputLayout layout = (TextInputLayout)source;
                layout.u(!layout.A0, false);
                if (layout.k) {
                    layout.n(editable);
                }
                if (layout.s) {
                    layout.v(editable);
                }
                EditText editText = (EditText)target;
                int lineCount = editText.getLineCount();
                int previousLineCount = this.number;
                if (lineCount == previousLineCount) {
                    return;
                }
                // The minimum height is reset to the layout's stored value only when the line
                // count drops. A rise updates only the stored count.
                if (lineCount < previousLineCount) {
                    WeakHashMap viewMap = ViewSupport.weakViewMap;
                    int minimumHeight = editText.getMinimumHeight();
                    int layoutMinimumHeight = layout.t0;
                    if (minimumHeight != layoutMinimumHeight) {
                        editText.setMinimumHeight(layoutMinimumHeight);
                    }
                }
                // Recorded after every change in count, so the next edit compares against this
                // one.
                this.number = lineCount;
                return;
        }
    }
}
