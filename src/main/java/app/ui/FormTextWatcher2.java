/*
 * TextWatcher that sends the current text to one of two filters, chosen by kind. Kind 0 filters on
 * every change through AppUtils.applyFilter; other kinds filter after the edit finishes through
 * QzPublishActivity.filterMentions. In both paths a null text becomes the empty string, so the
 * filters always get a non-null String.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import app.model.AppUtils;
import cn.velbedex.ui.QzPublishActivity;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are cast by kind: kind 0 expects ObjectRef, ArrayList and ArrayAdapter; other kinds
 * expect ArrayList, MultiTypeAdapter and androidx.emoji2.text.MergedRowBinding, else a ClassCastException.
 */
public final class FormTextWatcher2 implements TextWatcher {
    public final int kind;
    public final Serializable serializable;
    public final Object list;
    public final Object adapter;

    public FormTextWatcher2(Serializable serializable, Object object, Object object2, int n) {
        this.kind = n;
        this.serializable = serializable;
        this.list = object;
        this.adapter = object2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kind 0 stops here because its filtering already ran in onTextChanged; going on would
        // cast kind 0's fields to the types that only the other kinds hold.
        switch (this.kind) {
            case 0: {
                return;
            }
            default:
        }
        CharSequence charSequence = null;
        if (editable != null) {
            charSequence = editable.toString();
        }
        if (charSequence == null) {
            charSequence = "";
        }
        // Fields are passed by position, not by name: the serializable field becomes the list
        // argument, list becomes the adapter, and adapter becomes the binding.
        QzPublishActivity.filterMentions((ArrayList)this.serializable, (MultiTypeAdapter)this.list, (androidx.emoji2.text.MergedRowBinding)this.adapter, (String)charSequence);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // Neither kind needs to act before a change.
        return;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        switch (this.kind) {
            case 0: {
                // Filtering uses the whole current text; the start, before and count arguments are
                // ignored.
                String string = charSequence != null ? charSequence.toString() : null;
                if (string == null) {
                    string = "";
                }
                // Filtering runs on every keystroke for kind 0, so the list shown tracks the text
                // exactly as it is being typed.
                AppUtils.applyFilter((ObjectRef)this.serializable, (ArrayList)(List)this.list, (ArrayAdapter)this.adapter, string);
                return;
            }
            default:
                return;
        }
    }

    private final void ignoreBeforeChange(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void ignoreChange(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void ignoreChangeDone(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void ignoreEditable(Editable editable) {
    }
}
