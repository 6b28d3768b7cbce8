/*
 * Handles the confirm button of an invite dialog for a resume. It reads the contact, phone, time,
 * address and note fields and checks that the first three are filled. It then either shows a toast
 * or starts a coroutine on the activity's lifecycle scope that calls submitInvite with the resume
 * id and the five values.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.velbedex.ui.LgResumeActivity;

import app.model.LgResumeDetail;
import app.model.UiHelper;

public final class ResumeSubmitListener implements DialogInterface.OnClickListener {
    public final LgResumeActivity activity;
    public final EditText addr;
    public final EditText name;
    public final EditText note;
    public final LgResumeDetail detail;
    public final EditText tel;
    public final EditText when;

    public ResumeSubmitListener(LgResumeActivity lgResumeActivity, LgResumeDetail lgResumeDetail, EditText name, EditText tel, EditText when, EditText addr, EditText note) {
        this.activity = lgResumeActivity;
        this.detail = lgResumeDetail;
        this.name = name;
        this.tel = tel;
        this.when = when;
        this.addr = addr;
        this.note = note;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        LgResumeActivity lgResumeActivity = this.activity;
        LgResumeDetail lgResumeDetail = this.detail;
        EditText nameInput = this.name;
        EditText telInput = this.tel;
        EditText whenInput = this.when;
        EditText addrInput = this.addr;
        EditText noteInput = this.note;
        // The dialog is dismissed before validation, so it closes even when a required field is
        // blank and only the toast remains.
        dialogInterface.dismiss();
        // The name is trimmed with StringsKt.trim directly, the other fields through
        // UiHelper.trimmedText.
        String contact = kotlin.text.StringsKt.trim(nameInput.getText().toString()).toString();
        String phone = UiHelper.trimmedText(telInput);
        String time = UiHelper.trimmedText(whenInput);
        String address = UiHelper.trimmedText(addrInput);
        String remark = UiHelper.trimmedText(noteInput);
        // Address and note may be blank; a whitespace-only contact, phone or time counts as
        // missing, e.g. a phone of three spaces.
        if (kotlin.text.StringsKt.isBlank(contact) || kotlin.text.StringsKt.isBlank(phone) || kotlin.text.StringsKt.isBlank(time)) {
            UrlRouter.showToast(lgResumeActivity, "联系人、电话、面试时间都要填写");
        } else {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lgResumeActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> InviteSubmitterKt.submitInvite(lgResumeDetail.resume.id, contact, phone, time, address, remark, lgResumeActivity, (kotlin.coroutines.Continuation) cont));
        }
    }
}
