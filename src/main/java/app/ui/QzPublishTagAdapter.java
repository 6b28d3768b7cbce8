/*
 * Adapter that draws each tag string of a QzPublishActivity list as a new TextView. The text is
 * centred (gravity 17 is Gravity.CENTER) at 22 sp, with 6 dp padding above and below.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.velbedex.ui.QzPublishActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QzPublishTagAdapter extends ArrayAdapter {
    public final QzPublishActivity activity;

    public QzPublishTagAdapter(QzPublishActivity qzPublishActivity, List list) {
        super(qzPublishActivity, 0, list);
        this.activity = qzPublishActivity;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        TextView textView = new TextView(this.activity);
        textView.setText((CharSequence) getItem(i));
        textView.setGravity(17);
        textView.setTextSize(22.0f);
        int i3 = QzPublishActivity.DEFAULT_VALUE;
        // Converts 6 dp to pixels using the display density and truncates the result; for example,
        // density 2.75 gives 16.5, stored as 16 px.
        int i2 = (int) (6.0f * this.activity.getResources().getDisplayMetrics().density);
        textView.setPadding(0, i2, 0, i2);
        textView.setFocusable(false);
        return textView;
    }
}
