/*
 * Handles the buttons of QzSearchActivity: action 0 closes the screen, 1 reruns the search with
 * the stored keyword, and any other value searches the current input text.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.ui.binding.RecyclerPageBinding;

import kotlin.jvm.internal.Intrinsics;

import cn.velbedex.ui.QzSearchActivity;

public final class SearchClickListener2 implements View.OnClickListener {
    public final int action;
    public final QzSearchActivity activity;

    public SearchClickListener2(QzSearchActivity qzSearchActivity, int i) {
        this.action = i;
        this.activity = qzSearchActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        QzSearchActivity qzSearchActivity2 = this.activity;
        switch (i) {
            case 0:
                int i2 = QzSearchActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(qzSearchActivity2, "this$0");
                qzSearchActivity2.finish();
                break;
            case 1:
                int i3 = QzSearchActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(qzSearchActivity2, "this$0");
                // This repeats only when kotlin.text.StringsKt.isBlank(keyword) gives false, otherwise nothing happens.
                if (!kotlin.text.StringsKt.isBlank(qzSearchActivity2.keyword)) {
                    qzSearchActivity2.search(qzSearchActivity2.keyword);
                    break;
                }
                break;
            default:
                int i4 = QzSearchActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(qzSearchActivity2, "this$0");
                RecyclerPageBinding recyclerPageBinding = qzSearchActivity2.binding;
                // binding must be set before a tap; otherwise UninitializedPropertyAccessException
                // is thrown.
                if (recyclerPageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                // Whitespace is trimmed from both ends, and the result is searched even when
                // empty, unlike action 1, which skips a blank keyword.
                String string = kotlin.text.StringsKt.trim(((EditText) recyclerPageBinding.getSInput()).getText().toString()).toString();
                qzSearchActivity2.search(string);
                break;
        }
    }
}
