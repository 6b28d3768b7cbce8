/*
 * Click listener for the search screen that uses its stored string in two ways. Kind 0 treats the
 * string as a type filter. It records the string as the selected type, updates which type chips
 * show as selected and reruns the activity's current keyword search from page 1. Any other kind
 * treats the string as a keyword: it fills the input, puts the cursor at the end and searches for
 * it from page 1.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Pair;
import cn.velbedex.databinding.ActivitySearchBinding;
import cn.velbedex.ui.SearchActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SearchTagClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchActivity activity;
    public final String keyword;

    public SearchTagClickListener(SearchActivity searchActivity, String str, int kind) {
        this.kind = kind;
        this.activity = searchActivity;
        this.keyword = str;
    }

    @Override
    public final void onClick(View view) {
        String keyword = this.keyword;
        SearchActivity searchActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int flag = SearchActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                Intrinsics.checkNotNullParameter(keyword, "$k");
                // Set before search is called, so the new type is already in place when the search
                // starts.
                searchActivity.selectedType = keyword;
                // Select only the chip whose type matches the clicked one
                for (Pair pair : searchActivity.chips) {
                    String type = (String) pair.getFirst();
                    ((TextView) pair.getSecond()).setSelected(Intrinsics.areEqual(type, keyword));
                }
                // Uses the activity's own keyword field, not this listener's string, which here is
                // a type.
                searchActivity.search(searchActivity.keyword, 1);
                return;
            }
            default: {
                ActivitySearchBinding b2 = searchActivity.binding;
                // Throws UninitializedPropertyAccessException if the binding has not been set yet.
                if (b2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                ((EditText) b2.inputKw).setText(keyword);
                ActivitySearchBinding b3 = searchActivity.binding;
                if (b3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // The caret goes after the last character, for example position 3 for "abc"; the
                // keyword must be non-null here.
                int length = keyword.length();
                ((EditText) b3.inputKw).setSelection(length);
                searchActivity.search(keyword, 1);
                return;
            }
        }
    }
}
