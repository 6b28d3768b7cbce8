/*
 * No-argument callback whose caseIndex picks one of two jobs, with five Object fields cast
 * differently in each. Case 0 toggles a feed item's id in a shared set and then rebuilds that
 * item's action row through BlockLayoutBuilder. The default case handles one key press on a
 * six-character payment PIN pad: it edits the shared StringBuilder and redraws the dots. Once six
 * characters are entered, it closes the dialog and either starts the payment coroutine or shows a
 * toast.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import cn.velbedex.ui.PayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.FeedItem;
import app.model.LocalStyle;
import app.ui.binding.ItemLocalBinding;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public final class PinInputAction extends Lambda implements Function0 {
    /**
     * In case 0, state is a Set, activity a FeedItem, builder an Activity, dialogRef an
     * ItemLocalBinding and digitViews a LocalStyle. In the default case, state is the key label,
     * activity a PayActivity, builder the PIN buffer, dialogRef an ObjectRef to the dialog and
     * digitViews the dot TextViews. Any other type throws ClassCastException in invoke.
     */
    public final int caseIndex;
    public final Object state;
    public final Object activity;
    public final Object builder;
    public final Object dialogRef;
    public final Object digitViews;

    public PinInputAction(Serializable serializable, Object obj, Object obj2, Object obj3, Object obj4, int i) {
        super(0);
        this.caseIndex = i;
        this.state = serializable;
        this.activity = obj;
        this.builder = obj2;
        this.dialogRef = obj3;
        this.digitViews = obj4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.builder;
        Object obj2 = this.activity;
        Object obj3 = this.state;
        Object obj4 = this.digitViews;
        Object obj5 = this.dialogRef;
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                FeedItem feedItem = (FeedItem) obj2;
                Integer customId = feedItem.id;
                Set set = (Set) obj3;
                // Toggles membership: an id already in the set is removed and a missing one is
                // added, and the set must be a HashSet for the cast below.
                if (set.contains(customId)) {
                    set.remove(feedItem.id);
                } else {
                    set.add(feedItem.id);
                }
                BlockLayoutBuilder.instance.setupActions((Activity) obj, (ItemLocalBinding) obj5, feedItem, (LocalStyle) obj4, (HashSet) set);
                return unit;
            default:
                String str = (String) obj3;
                boolean allDigits = false;
                // The backspace label maps to null, and any other label gives only its first
                // character, so a label must not be empty.
                Character ch = Intrinsics.areEqual(str, "⌫") ? null : Character.valueOf(str.charAt(0));
                PayActivity payActivity = (PayActivity) obj2;
                // While a payment is running, each key press is ignored, backspace included.
                if (!payActivity.paying) {
                    StringBuilder sb = (StringBuilder) obj;
                    if (ch == null) {
                        // Backspace on an empty buffer does nothing, and characters after the
                        // sixth are dropped, so the buffer never holds more than six.
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                    } else if (sb.length() < 6) {
                        sb.append(ch.charValue());
                    }
                    PayActivity.updateDots((TextView[]) obj4, sb, payActivity);
                    // Trace: with "12345" buffered, key "6" makes "123456" and the dots update;
                    // this branch then closes the dialog before checking the PIN.
                    if (sb.length() == 6) {
                        String pin = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(pin, "toString(...)");
                        AlertDialog alertDialog = (AlertDialog) ((kotlin.jvm.internal.Ref.ObjectRef) obj5).element;
                        if (alertDialog == null) {
                            // Reached when the dialog reference was never filled, and the
                            // exception thrown names the property "dlg".
                            Intrinsics.throwUninitializedPropertyAccessException("dlg");
                            throw null;
                        }
                        alertDialog.dismiss();
                        if (pin.length() == 6) {
                            int i = 0;
                            while (true) {
                                if (i < pin.length()) {
                                    if (!Character.isDigit(pin.charAt(i))) {
                                        break;
                                    }
                                    i++;
                                } else {
                                    allDigits = true;
                                    break;
                                }
                            }
                            if (allDigits) {
                                if (payActivity.paying) {
                                    return unit;
                                }
                                // paying is set before the launch, so key presses that arrive
                                // before the coroutine finishes are dropped by the check above.
                                payActivity.paying = true;
                                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(payActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new PayResultTask(payActivity, pin).run((kotlin.coroutines.Continuation) cont));
                                return unit;
                            }
                        }
                        // A six-character PIN with any non-digit, e.g. "12a456", falls through to
                        // this toast after the dialog has already closed.
                        UrlRouter.showToast(payActivity, "支付密码为 6 位数字");
                    }
                }
                return unit;
        }
    }
}
