/*
 * Handles two buttons of the search screen: action 0 closes the activity, and any other action
 * trims the text in the lastKey input and passes it to search.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import cn.velbedex.ui.ScSearchActivity;

public final class SearchClickListener4 implements View.OnClickListener {
    public final int action;
    public final ScSearchActivity activity;

    public SearchClickListener4(ScSearchActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text;
        ScSearchActivity scSearchActivity = this.activity;
        switch (this.action) {
            case 0:
                scSearchActivity.finish();
                return;
            default:
                // Because of the trim, a query of only spaces reaches search as an empty string.
                text = kotlin.text.StringsKt.trim(((EditText) scSearchActivity.binding.lastKey).getText().toString()).toString();
                scSearchActivity.search(text);
                return;
        }
    }
}
