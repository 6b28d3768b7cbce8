/*
 * Dialog button handler for ActivityListFragment that reads a filter value from an EditText and
 * reloads the list. Mode 0 stores the trimmed text as the keyword; any other mode parses it as an
 * integer publisher id. Both modes call reloadList after assigning the field.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.List;

public final class SettingInputListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ActivityListFragment owner;
    public final EditText input;

    public SettingInputListener(ActivityListFragment activityListFragment, EditText editText, int i) {
        this.mode = i;
        this.owner = activityListFragment;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.input;
        ActivityListFragment activityListFragment = this.owner;
        switch (this.mode) {
            case 0:
                List list = ActivityListFragment.STATUS_KEYS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityListFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$input");
                // Whitespace-only input becomes an empty keyword rather than being rejected.
                activityListFragment.keyword = kotlin.text.StringsKt.trim(editText.getText().toString()).toString();
                activityListFragment.reloadList();
                return;
            default:
                List list2 = ActivityListFragment.STATUS_KEYS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityListFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$input");
                // Text that is empty or not an integer falls back to 0: "12" gives 12, "abc" or ""
                // gives 0; toIntOrNull also returns null on overflow, so "99999999999" gives 0
                // too.
                Integer parsed = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.trim(editText.getText().toString()).toString());
                activityListFragment.publisherId = parsed != null ? parsed.intValue() : 0;
                activityListFragment.reloadList();
                return;
        }
    }
}
