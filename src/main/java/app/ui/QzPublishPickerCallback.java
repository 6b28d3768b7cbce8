/*
 * Receives the item picked in a bottom sheet on the publish screen and applies it to the activity,
 * dismissing the sheet first in every mode. Mode 0 takes a Circle and stores its id, mode 1 takes
 * a person and inserts a mention into the text, and any other mode takes a topic row. It always
 * returns Unit, as a Kotlin one-argument function.
 */
package app.ui;

import app.model.Circle;
import app.model.QzPerson;
import cn.velbedex.ui.QzPublishActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QzPublishPickerCallback extends Lambda implements Function1 {
  public final int mode;

  public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

  public final QzPublishActivity activity;

  public QzPublishPickerCallback(com.google.android.material.bottomsheet.BottomSheetDialog pickerDialog, QzPublishActivity qzPublishActivity, int param) {
    super(1);
    this.mode = param;
    this.dialog = pickerDialog;
    this.activity = qzPublishActivity;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    QzPublishActivity qzPublishActivity = this.activity;
    androidx.appcompat.app.AppCompatDialog dialog2 = this.dialog;
    switch (this.mode) {
      case 0:
        Circle circle = (Circle) obj;
        Intrinsics.checkNotNullParameter(circle, "c");
        dialog2.dismiss();
        qzPublishActivity.circleId = circle.id;
        QzPublishActivity.refreshCircleLabel(qzPublishActivity);
        return unit;
      case 1:
        QzPerson qzPerson = (QzPerson) obj;
        Intrinsics.checkNotNullParameter(qzPerson, "p");
        dialog2.dismiss();
        String mention = androidx.emoji2.text.w_2.m(new StringBuilder("@"), qzPerson.name, " ");
        int i12 = QzPublishActivity.DEFAULT_VALUE;
        qzPublishActivity.insertText(mention);
        return unit;
      default:
        ItemRow itemRow = (ItemRow) obj;
        Intrinsics.checkNotNullParameter(itemRow, "row");
        dialog2.dismiss();
        // Non-negative ids toggle the topic. With topicId 5, picking 5 gives 0 and clears the
        // name, while picking 7 sets 7. Negative ids select a topic by name instead.
        if (itemRow.id >= 0) {
          // Picking the already selected topic clears it
          int i10 = qzPublishActivity.topicId;
          int i11 = itemRow.id;
          if (i10 == i11) {
            i11 = 0;
          }
          qzPublishActivity.topicId = i11;
          if (i11 == 0) {
            qzPublishActivity.topicName = "";
          }
          qzPublishActivity.refreshTopicChips();
        } else {
          int i13 = QzPublishActivity.DEFAULT_VALUE;
          qzPublishActivity.selectTopicByName(itemRow.name);
        }
        return unit;
    }
  }
}
