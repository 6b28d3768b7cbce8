package app.ui;

import cn.velbedex.ui.HdFormActivity;

/**
 * Save callback for the form editor. With an empty name it returns FALSE without dismissing the
 * editor. Otherwise it writes the inputs into form, refreshes, dismisses and returns TRUE.
 */
public final class HdFormSaveAction extends t4.h implements s4.a_2 {
    public final t4.m_2 nameInput;
    public final HdFormActivity activity;
    public final ListEntry form;
    public final t4.m_2 descInput;
    public final t4.j_2 option1;
    public final t4.j_2 option2;
    public final boolean addToList;

    public HdFormSaveAction(t4.m_2 property,
            HdFormActivity hdFormActivity, ListEntry itemAction, t4.m_2 property2, t4.j_2 switchItem, t4.j_2 switchItem2, boolean z) {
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
    public final Object a() {
        t4.m_2 property = this.nameInput;
        CharSequence str = (CharSequence) property.a;
        HdFormActivity hdFormActivity = this.activity;
        // The name is checked before any field is written, so a rejected save leaves form
        // unchanged.
        if (b5.t_2.Y(str)) {
            UrlRouter.showToast(hdFormActivity, "请填写填写项名称");
            return Boolean.FALSE;
        }
        String title = b5.l_2.A0((String) property.a).toString();
        ListEntry itemAction = this.form;
        itemAction.getClass();
        t4.g_2.e(title, "<set-?>");
        itemAction.title = title;
        String trimmed = b5.l_2.A0((String) this.descInput.a).toString();
        t4.g_2.e(trimmed, "<set-?>");
        itemAction.tip = trimmed;
        itemAction.marked = this.option1.a;
        itemAction.urgent = this.option2.a;
        // form is appended to forms only when addToList is set. Otherwise the edits land on the
        // object itself and nothing is added.
        if (this.addToList) {
            hdFormActivity.forms.add(itemAction);
        }
        int i = HdFormActivity.REQUEST_CODE;
        // The list is refreshed before the editor is dismissed. Both happen only after every field
        // is written.
        hdFormActivity.refreshList();
        hdFormActivity.dismissEditor(null);
        return Boolean.TRUE;
    }
}
