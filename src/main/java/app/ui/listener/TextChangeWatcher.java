/*
 * A text watcher with two modes chosen by its constructor. Type 0, built from a TextInputLayout
 * and its EditText, records the edit text's line count after each change. Type 1, built from an
 * HdBmActivity, a row index and an HdField, writes the trimmed text into the activity's form
 * values at that row under the field's id. Only afterTextChanged does any work.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import cn.velbedex.ui.HdBmActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import app.model.HdField;


import kotlin.text.StringsKt;

public final class TextChangeWatcher implements TextWatcher {
    public final int type;
    public final KeyEvent.Callback target;
    public final Object source;
    /**
     * Line count in type 0, and row index into formValues in type 1.
     */
    public int number;

    public TextChangeWatcher(TextInputLayout layout, EditText editText) {
        this.type = 0;
        this.source = layout;
        this.target = editText;
        this.number = editText.getLineCount();
    }

    public TextChangeWatcher(HdBmActivity target, int number, HdField field) {
        this.type = 1;
        this.target = target;
        this.number = number;
        this.source = field;
    }

    private final void beforeLayoutTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void beforeFormTextChanged(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onLayoutTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onFormTextChanged(int start, int before, int count, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Object source = this.source;
        KeyEvent.Callback target = this.target;
        switch (this.type) {
            case 0:
                this.number = ((EditText)target).getLineCount();
                break;
            default:
                    // The entry at index number must be a Map.
                    Object mutableMap = ((HdBmActivity)target).formValues.get(this.number);
                Map map = (Map)mutableMap;
                Integer fieldId = ((HdField)source).id;
                // A null editable is stored as "", and text is trimmed, so "  ab " is stored as
                // "ab"; each change overwrites the field's previous value.
                String text = editable != null ? editable.toString() : null;
                String string = "";
                map.put(fieldId, text != null ? StringsKt.trim(text).toString() : string);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.type) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.type) {
        }
    }
}
