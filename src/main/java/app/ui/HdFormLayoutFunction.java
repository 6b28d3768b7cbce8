/*
 * Fills a given LinearLayout with the edit controls for one ListEntry and returns Unit. It adds a
 * name field, a hint field and two switches, each pre-filled from the entry. Each control is bound
 * to a setter that writes into one of four shared Ref holders, and the caller reads the edited
 * values back from those refs later.
 */
package app.ui;

import android.widget.EditText;
import android.widget.LinearLayout;

import cn.velbedex.ui.HdFormActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class HdFormLayoutFunction extends Lambda implements Function1 {

    public final ListEntry entry;

    public final HdFormActivity activity;

    public final ObjectRef nameRef;

    public final ObjectRef hintRef;

    public final BooleanRef requiredRef;

    public final BooleanRef enabledRef;

    public HdFormLayoutFunction(ListEntry listEntry, HdFormActivity hdFormActivity, ObjectRef property, ObjectRef property2, BooleanRef boolSetter, BooleanRef boolSetter2) {
        super(1);
        this.entry = listEntry;
        this.activity = hdFormActivity;
        this.nameRef = property;
        this.hintRef = property2;
        this.requiredRef = boolSetter;
        this.enabledRef = boolSetter2;
    }

    @Override
    public final Object invoke(Object obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        Intrinsics.checkNotNullParameter(linearLayout, "c");
        AppUi.addRequiredField(linearLayout, "填写项名称", true);
        ListEntry listEntry = this.entry;
        EditText editText = AppUi.addEditText(linearLayout, "如 姓名、手机号", listEntry.title, false, false, 50, 0, 88);
        // Edits to the name field go through this setter into nameRef; the hint field below uses a
        // second setter on hintRef.
        StringSetterLambda nameSetter = new StringSetterLambda(this.nameRef, 0);
        int i = HdFormActivity.DEFAULT_VALUE;
        // null check on the host activity
        this.activity.getClass();
        HdFormActivity.bindText(editText, nameSetter);
        AppUi.addRequiredField(linearLayout, "提示语", false);
        HdFormActivity.bindText(AppUi.addEditText(linearLayout, "显示在输入框里的提示", listEntry.tip, false, false, 100, 0, 88), new StringSetterLambda(this.hintRef, 1));
        // The required switch starts from entry.marked and writes to requiredRef. The enabled
        // switch below starts from entry.urgent and writes to enabledRef.
        HdFormActivity.addSwitchRow(linearLayout, "该项必填", listEntry.marked, new BooleanSetterLambda(this.requiredRef, 0));
        HdFormActivity.addSwitchRow(linearLayout, "启用该填写项", listEntry.urgent, new BooleanSetterLambda(this.enabledRef, 1));
        return Unit.INSTANCE;
    }
}
