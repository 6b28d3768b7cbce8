/*
 * Inserts the tapped emoji into the publish text by using the clicked position as an index into
 * getEmojis(), so the adapter must list emojis in the same order; a position past the end of that
 * list throws.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.velbedex.ui.QzPublishActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PublishItemClickListener implements AdapterView.OnItemClickListener {
    public final QzPublishActivity activity;

    public PublishItemClickListener(QzPublishActivity qzPublishActivity) {
        this.activity = qzPublishActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = QzPublishActivity.NO_ID;
        QzPublishActivity qzPublishActivity = this.activity;
        Intrinsics.checkNotNullParameter(qzPublishActivity, "this$0");
        qzPublishActivity.insertText((String) qzPublishActivity.getEmojis().get(i));
    }
}
