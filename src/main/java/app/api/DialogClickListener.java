/*
 * Button listener shared by many dialogs, where kind chooses what a click does. Kinds 0 and 1
 * store the privacy choice in AppPrefs as 1 or 2 and then run the action. Kinds 2, 3, 7, 9, 10, 11
 * and 14 dismiss the dialog before running the action. The remaining kinds just run the action,
 * and only kinds 5 and 8 accept a null action.
 */
package app.api;

import android.content.DialogInterface;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the onClick branch; any value outside 0 to 14, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Run on every click. A null action makes invoke or the null check throw, except in kinds 5
     * and 8.
     */
    public final Function0 action;

    public DialogClickListener(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(action, "$onAgree");
                // The choice is saved before the action runs, so the action already sees value 1
                // for agree.
                AppPrefs.setPrivacyChoice(1);
                action.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(action, "$onRefuse");
                // Value 2 records a refusal before the action runs.
                AppPrefs.setPrivacyChoice(2);
                action.invoke();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(action, "$onSrv");
                // Dismissing first means the dialog is closed by the time the action runs.
                dialogInterface.dismiss();
                action.invoke();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(action, "$onSrv");
                dialogInterface.dismiss();
                action.invoke();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(action, "$onReset");
                action.invoke();
                return;
            case 5:
                Function0 callback = action;
                // With a null action, this click does nothing further here.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(action, "$onReset");
                action.invoke();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(action, "$onOk");
                dialogInterface.dismiss();
                action.invoke();
                return;
            case 8:
                Function0 callback1 = action;
                if (callback1 != null) {
                    callback1.invoke();
                    return;
                }
                return;
            case 9:
                Intrinsics.checkNotNullParameter(action, "$onVip");
                dialogInterface.dismiss();
                action.invoke();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(action, "$onVip");
                dialogInterface.dismiss();
                action.invoke();
                return;
            case 11:
                Intrinsics.checkNotNullParameter(action, "$onApply");
                dialogInterface.dismiss();
                action.invoke();
                return;
            case 12:
                action.invoke();
                return;
            case 13:
                action.invoke();
                return;
            case 14:
                Intrinsics.checkNotNullParameter(action, "$onOk");
                dialogInterface.dismiss();
                action.invoke();
                return;
            // Reached for any kind not listed above.
            default:
                Intrinsics.checkNotNullParameter(action, "$onVip");
                action.invoke();
                return;
        }
    }
}
