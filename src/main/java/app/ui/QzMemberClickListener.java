/*
 * Opens a circle's member list when clicked. It starts QzPeopleActivity with the circle id as
 * "qid", "members" as "kind", and a title made of the fixed prefix plus the circle name. Both
 * switch branches do the same thing, so the mode value does not change the result.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.Circle;
import cn.velbedex.ui.QzCircleActivity;
import cn.velbedex.ui.QzPeopleActivity;
import kotlin.jvm.internal.Intrinsics;

public final class QzMemberClickListener implements View.OnClickListener {
  public final int mode;

  /**
   * The activity also serves as the Context that starts the new screen.
   */
  public final QzCircleActivity activity;

  /**
   * Circle whose id and name go into the intent extras.
   */
  public final Circle member;

  public QzMemberClickListener(QzCircleActivity param, Circle param2, int param3) {
    this.mode = param3;
    this.activity = param;
    this.member = param2;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i10 = this.mode;
    Circle circle = this.member;
    Context context = this.activity;
    switch (i10) {
      case 0:
        int i11 = QzCircleActivity.ZERO;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(circle, "$c");
        String str = "圈友 · " + circle.name;
        Intrinsics.checkNotNullParameter(str, "name");
        context.startActivity(new Intent(context, (Class<?>) QzPeopleActivity.class).putExtra("qid", circle.id).putExtra("kind", "members").putExtra("name", str));
        return;
      default:
        int i12 = QzCircleActivity.ZERO;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(circle, "$c");
        String str2 = "圈友 · " + circle.name;
        Intrinsics.checkNotNullParameter(str2, "name");
        context.startActivity(new Intent(context, (Class<?>) QzPeopleActivity.class).putExtra("qid", circle.id).putExtra("kind", "members").putExtra("name", str2));
        return;
    }
  }
}
