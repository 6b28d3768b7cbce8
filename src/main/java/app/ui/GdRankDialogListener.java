/*
 * Dialog button listener for GdRankActivity whose action depends on the mode passed in. Mode 0
 * opens the login screen and closes this one, and mode 1 only closes it. Mode 2 unchecks the check
 * box held in the binding's topRightType, and any other mode checks it.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import cn.velbedex.ui.GdRankActivity;
import cn.velbedex.ui.LoginActivity;

import app.ui.binding.ShapeModelHolder;
import kotlin.jvm.internal.Intrinsics;

public final class GdRankDialogListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final GdRankActivity activity;

    public GdRankDialogListener(GdRankActivity gdRankActivity, int i2) {
        this.mode = i2;
        this.activity = gdRankActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2;
        GdRankActivity gdRankActivity = this.activity;
        switch (this.mode) {
            case 0:
                i2 = GdRankActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(gdRankActivity, "this$0");
                // The login screen is launched first, and then finish removes this screen, so
                // going back from login does not return here.
                gdRankActivity.startActivity(new Intent(gdRankActivity, LoginActivity.class));
                gdRankActivity.finish();
                break;
            case 1:
                i2 = GdRankActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(gdRankActivity, "this$0");
                gdRankActivity.finish();
                break;
            case 2:
                i2 = GdRankActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(gdRankActivity, "this$0");
                ShapeModelHolder shapeModelHolder = gdRankActivity.binding;
                // The binding is a late-initialised property: reading it before it is set throws
                // an UninitializedPropertyAccessException naming "b" rather than a plain
                // NullPointerException.
                if (shapeModelHolder != null) {
                    ((CheckBox) shapeModelHolder.topRightType).setChecked(false);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
            // Every mode other than 0, 1 and 2, negative values included, lands here and sets the
            // box to checked.
            default:
                i2 = GdRankActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(gdRankActivity, "this$0");
                ShapeModelHolder shapeModelHolder2 = gdRankActivity.binding;
                if (shapeModelHolder2 != null) {
                    ((CheckBox) shapeModelHolder2.topRightType).setChecked(true);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
        }
    }
}
