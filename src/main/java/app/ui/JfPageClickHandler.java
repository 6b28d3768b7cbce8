/*
 * Click listener for JfActivity's buttons: 0 closes the screen, 1 loads the next page, and any
 * other code reloads the first page. Both loading paths read the activity's loading, hasMore and
 * itemCount fields, so those fields must be current for the guards to hold.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.JfActivity;

public final class JfPageClickHandler implements View.OnClickListener {
    public final int action;
    public final JfActivity activity;

    public JfPageClickHandler(JfActivity jfActivity, int i) {
        this.action = i;
        this.activity = jfActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JfActivity jfActivity = this.activity;
        switch (this.action) {
            case 0:
                int closeId = JfActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jfActivity, "this$0");
                jfActivity.finish();
                return;
            case 1:
                int nextPageId = JfActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jfActivity, "this$0");
                // The next page loads only when no load is running and more pages exist; if page
                // is 3, this requests page 4.
                if (!jfActivity.loading && jfActivity.hasMore) {
                    jfActivity.loadPage(jfActivity.page + 1);
                    return;
                }
                return;
            default:
                int reloadId = JfActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jfActivity, "this$0");
                // Reloads from page 1 only when idle and the list is empty, so a tap here never
                // discards rows that are already loaded.
                if (!jfActivity.loading && jfActivity.itemCount == 0) {
                    jfActivity.loadPage(1);
                    return;
                }
                return;
        }
    }
}
