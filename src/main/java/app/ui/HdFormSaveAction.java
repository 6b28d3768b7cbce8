/*
 * Saves an editor's input into a ListEntry and returns whether the save went through. The two
 * ObjectRef and two BooleanRef holders are read only when invoke runs, so the values used are
 * whatever was last written into them, not their values at construction. A blank name shows a
 * toast and returns false, leaving the entry untouched. Otherwise the entry's fields are set, the
 * entry is appended to the activity's forms if addToList is true, the list is refreshed, the
 * editor is dismissed, and true is returned.
 */
package app.ui;

import cn.velbedex.ui.HdFormActivity;

public final class HdFormSaveAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.internal.Ref.ObjectRef nameInput;
    public final HdFormActivity activity;
    public final ListEntry form;
    public final kotlin.jvm.internal.Ref.ObjectRef descInput;
    public final kotlin.jvm.internal.Ref.BooleanRef option1;
    public final kotlin.jvm.internal.Ref.BooleanRef option2;
    public final boolean addToList;

    public HdFormSaveAction(kotlin.jvm.internal.Ref.ObjectRef property,
            HdFormActivity hdFormActivity, ListEntry itemAction, kotlin.jvm.internal.Ref.ObjectRef property2, kotlin.jvm.internal.Ref.BooleanRef switchItem, kotlin.jvm.internal.Ref.BooleanRef switchItem2, boolean z) {
        super(0);
        this.nameInput = property;
        this.activity = hdFormActivity;
        this.form = itemAction;
        this.descInput = property2;
        this.option1 = switchItem;
        this.option2 = switchItem2;
        this.addToList = z;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.internal.Ref.ObjectRef property = this.nameInput;
        CharSequence str = (CharSequence) property.element;
        HdFormActivity hdFormActivity = this.activity;
        // isBlank treats a whitespace-only name as missing, so "  " is refused and the toast asks
        // the user to fill in the field name.
        if (kotlin.text.StringsKt.isBlank(str)) {
            UrlRouter.showToast(hdFormActivity, "请填写填写项名称");
            return Boolean.FALSE;
        }
        // The name and the description are stored trimmed, so " Tea " is saved as "Tea".
        String title = kotlin.text.StringsKt.trim((String) property.element).toString();
        ListEntry itemAction = this.form;
        itemAction.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "<set-?>");
        itemAction.title = title;
        String trimmed = kotlin.text.StringsKt.trim((String) this.descInput.element).toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trimmed, "<set-?>");
        itemAction.tip = trimmed;
        itemAction.marked = this.option1.element;
        itemAction.urgent = this.option2.element;
        // Fields are set before this optional add and the refresh, so the refreshed list already
        // shows the new values. When addToList is false, the entry is changed in place and not
        // appended.
        if (this.addToList) {
            hdFormActivity.forms.add(itemAction);
        }
        int i = HdFormActivity.REQUEST_CODE;
        hdFormActivity.refreshList();
        hdFormActivity.dismissEditor(null);
        return Boolean.TRUE;
    }
}
