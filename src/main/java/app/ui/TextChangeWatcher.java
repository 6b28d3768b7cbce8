/*
 * TextWatcher shared by several screens, where kind picks the target's type and the reaction; only
 * afterTextChanged does any work. Kind 0 recomputes price info on AdFormActivity, kind 1 filters
 * CityPickerDialog by the trimmed text, and kind 2 toggles the send button on QzPostActivity. Any
 * other kind refilters SitesActivity.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.ui.binding.CityPickerDialog;
import app.ui.binding.MainPageHolder;
import cn.velbedex.ui.AdFormActivity;
import cn.velbedex.ui.QzPostActivity;
import cn.velbedex.ui.SitesActivity;

public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    /**
     * Cast to the type that kind expects, so a mismatched kind and target fail with
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void afterTextChanged(Editable p0) {
        switch (kind) {
            case 0: {
                int i = AdFormActivity.REQUEST_CODE;
                ((AdFormActivity) target).updatePriceInfo();
                return;
            }
            case 1: {
                // A null Editable counts as an empty query, which is then trimmed and stored
                // before redrawing.
                String q = p0 == null ? null : p0.toString();
                if (q == null) {
                    q = "";
                }
                String query = kotlin.text.StringsKt.trim(q).toString();
                CityPickerDialog cityPickerDialog = (CityPickerDialog) target;
                cityPickerDialog.query = query;
                cityPickerDialog.render();
                return;
            }
            case 2: {
                QzPostActivity activity = (QzPostActivity) target;
                MainPageHolder mainPageHolder = activity.binding;
                // binding is set after the activity is created, so reading it earlier throws the
                // uninitialized-property exception.
                if (mainPageHolder == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                TextView textView = (TextView) mainPageHolder.title;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "btnSend");
                // Visible only for non-blank text, so input made only of whitespace hides the send
                // button.
                boolean z = p0 != null && !kotlin.text.StringsKt.isBlank(p0);
                UrlRouter.setVisible(textView, z);
                MainPageHolder mainPageHolder2 = activity.binding;
                if (mainPageHolder2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // Even when shown, the button stays disabled while a send is in progress.
                mainPageHolder2.title.setEnabled(!activity.sending);
                return;
            }
            default: {
                SitesActivity.filterSites((SitesActivity) target);
                return;
            }
        }
    }

    public TextChangeWatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
