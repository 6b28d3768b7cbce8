/*
 * Sends a click to one of four handlers chosen by caseId, casting target to the type that case
 * expects. Cases 0 and 2 change the text field's contents or how it is shown, then call
 * refreshIconState on the same target.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

/**
 * ClickDispatcher's kinds 0 to 3, kept out of the build: copies of Material's text-field end-icon
 * handlers (clear text, end icon, password toggle) and of its date picker that reach the library's
 * private members. Nothing in the app builds these kinds.
 */
final class ClickDispatcherKind0 {
    static void onClick(int caseId, Object target) {
        switch (caseId) {
            case 0:
                Author section = (Author) target;
                EditText editText = section.editText;
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        // The buffer is emptied in place, so the same Editable stays attached to
                        // the field.
                        editable.clear();
                    }
                    section.refreshIconState();
                    return;
                }
                return;
            case 1:
                ((ListUtils) target).onEndIconClick();
                return;
            case 2:
                    DetailBinding section2 = (DetailBinding) target;
                    TextView editText2 = section2.inputView;
                    if (editText2 != null) {
                        // The caret end is read before the transformation method is swapped, so it
                        // can be put back at the same position afterwards.
                        int position = editText2.getSelectionEnd();
                        TextView textView = section2.inputView;
                        // This acts as a toggle: a password mask that is showing is removed, and
                        // otherwise one is applied.
                        if (textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            section2.inputView.setTransformationMethod(null);
                        } else {
                            section2.inputView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        // getSelectionEnd returns -1 when there is no selection, and in that case
                        // the caret is not restored.
                        if (position >= 0) {
                            section2.inputView.setSelection(position);
                        }
                        section2.refreshIconState();
                    }
                    return;
            case 3:
                ((com.google.android.material.datepicker.o) target).U();
                throw null;
        }
    }
}
