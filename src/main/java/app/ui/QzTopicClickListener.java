/*
 * Click handler for QzTopicActivity whose mode integer picks one of four actions: mode 0 finishes
 * the activity, mode 1 shows a popup menu, mode 2 reloads topics, and any other mode opens
 * publishing.
 */
package app.ui;

import android.view.View;

import cn.velbedex.ui.QzTopicActivity;

import java.util.List;

public final class QzTopicClickListener implements View.OnClickListener {
    public final int mode;
    public final QzTopicActivity activity;

    public QzTopicClickListener(QzTopicActivity qzTopicActivity, int i) {
        this.mode = i;
        this.activity = qzTopicActivity;
    }

    @Override
    public final void onClick(View view) {
        QzTopicActivity qzTopicActivity = this.activity;
        switch (this.mode) {
            case 0:
                List list = QzTopicActivity.SORT_OPTIONS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzTopicActivity, "this$0");
                qzTopicActivity.finish();
                return;
            case 1:
                List list2 = QzTopicActivity.SORT_OPTIONS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzTopicActivity, "this$0");
                // The clicked view anchors the popup, so a null view throws here.
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                // The menu has two fixed items; CheckFunctions.TO_STRING gives each item its label
                // and the chosen item goes to a QzTopicHandler bound to this activity.
                List items = kotlin.collections.CollectionsKt.listOf(new String[]{"刷新", "参与话题"});
                QzTopicHandler handle = new QzTopicHandler(qzTopicActivity, 8);
                AppUi.showPopupMenu(view, items, CheckFunctions.TO_STRING, handle);
                return;
            case 2:
                List list3 = QzTopicActivity.SORT_OPTIONS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzTopicActivity, "this$0");
                // Reloads with loadTopics(true) directly, without going through the menu.
                qzTopicActivity.loadTopics(true);
                return;
            default:
                List list4 = QzTopicActivity.SORT_OPTIONS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qzTopicActivity, "this$0");
                qzTopicActivity.openPublish();
                return;
        }
    }
}
