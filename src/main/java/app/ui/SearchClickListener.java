/*
 * Click listener for a search screen, with kind picking the action. Kind 0 closes the screen, 1
 * focuses the keyword input, and any other kind runs a search with the typed text.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import cn.velbedex.databinding.ActivitySearchBinding;
import cn.velbedex.ui.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity searchActivity, int i) {
        this.kind = i;
        this.activity = searchActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity searchActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = SearchActivity.DEFAULT_FLAG;
                searchActivity.finish();
                return;
            case 1:
                int i2 = SearchActivity.DEFAULT_FLAG;
                ActivitySearchBinding recyclerPageBinding = searchActivity.binding;
                ((EditText) recyclerPageBinding.inputKw).requestFocus();
                return;
            default:
                int i3 = SearchActivity.DEFAULT_FLAG;
                ActivitySearchBinding recyclerPageBinding2 = searchActivity.binding;
                // The keyword is read at click time and trimmed before the call, so "  shoes " is
                // searched as "shoes". The second argument is always 1, and blank input still
                // reaches search.
                String string = ((EditText) recyclerPageBinding2.inputKw).getText().toString();
                searchActivity.search(kotlin.text.StringsKt.trim(string).toString(), 1);
                return;
        }
    }
}
