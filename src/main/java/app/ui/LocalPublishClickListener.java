/*
 * Click listener for a local-info publish screen, where the action code selects the behaviour.
 * Code 0 closes and 1 launches a city-picker coroutine. Code 2 copies the phone input into the
 * alternate phone field, and 3 checks the whole form and launches the submit coroutine. Code 4
 * opens the form's web URL in WebActivity, and any other code calls onFileUploadComplete.
 * Submission reads the loaded PubMeta in cityData, the binding's inputs and the activity's
 * selection maps, checking in a fixed order and stopping at the first failure with a toast. Any
 * Throwable raised inside is rethrown unchanged through sneakyThrow.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.velbedex.ui.LocalPublishActivity;
import cn.velbedex.ui.WebActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.PubForm;
import app.model.PubMeta;
import app.model.PublishField;
import app.model.UiHelper;
import app.ui.binding.CommentBox;

public final class LocalPublishClickListener implements View.OnClickListener {

    public final int action;
    public final LocalPublishActivity activity;

    public LocalPublishClickListener(LocalPublishActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            PubForm form3;
            switch (this.action) {
                case 0:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    this.activity.finish();
                    return;
                case 1:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    LocalPublishActivity localPublishActivity = this.activity;
                    // The flag is set before launch, so it is already true while the coroutine
                    // runs. The coroutine runs on the activity's lifecycle scope, which is
                    // cancelled when the activity is destroyed.
                    localPublishActivity.cityLoading = true;
                    app.util.collect.DispatchFunction dispatchFunction = new app.util.collect.DispatchFunction(17, localPublishActivity);
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(localPublishActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new CityPickerDialogCoroutine(localPublishActivity, null, dispatchFunction));
                    return;
                case 2:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    CommentBox commentBox = this.activity.binding;
                    // An unset binding throws the uninitialized-property exception, so the throw
                    // null after it is never reached. The binding is re-read before each later
                    // use, and every read fails the same way.
                    if (commentBox == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    ((EditText) commentBox.altPhoneInput).setText(UiHelper.trimmedText((EditText) commentBox.phoneInput));
                    return;
                case 3:
                    LocalPublishActivity this$0 = this.activity;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    PubMeta pubMeta2 = this$0.cityData;
                    // A null cityData only produces a please-wait toast.
                    if (pubMeta2 == null) {
                        UrlRouter.showToast(this$0, "表单加载中，请稍候");
                        return;
                    }
                    // While submitting is set or busyCount is above 0, the tap is ignored without
                    // any toast.
                    if (this$0.submitting || this$0.busyCount > 0) {
                        return;
                    }
                    // The category id must be positive before any other field is checked.
                    if (this$0.categoryId <= 0) {
                        UrlRouter.showToast(this$0, "请选择信息分类");
                        return;
                    }
                    PubForm form4 = pubMeta2.form;
                    // When posting is not allowed, the form's blockTip is shown, or a default when
                    // it is blank. Then, only if mobileUrl is not blank, WebActivity opens that
                    // URL with a bind-phone title.
                    if (!form4.canPost) {
                        String blockTip = form4.blockTip;
                        if (kotlin.text.StringsKt.isBlank(blockTip)) {
                            blockTip = "当前账号不能发布信息";
                        }
                        UrlRouter.showToast(this$0, blockTip);
                        String str = form4.mobileUrl;
                        if (kotlin.text.StringsKt.isBlank(str) || kotlin.text.StringsKt.isBlank(str)) {
                            return;
                        }
                        Intent intent = new Intent(this$0, WebActivity.class);
                        intent.putExtra("url", str);
                        intent.putExtra("title", "绑定手机号");
                        this$0.startActivity(intent);
                        return;
                    }
                    // A payOnly form cannot be submitted from here; its payTip, or a default
                    // message, is shown instead.
                    if (form4.payOnly) {
                        String str2 = form4.payTip;
                        if (kotlin.text.StringsKt.isBlank(str2)) {
                            str2 = "该分类需用现金支付，请在网页端完成发布";
                        }
                        UrlRouter.showToast(this$0, str2);
                        return;
                    }
                    CommentBox commentBox2 = this$0.binding;
                    if (commentBox2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    String titleStr = UiHelper.trimmedText((EditText) commentBox2.titleInput);
                    // Lengths are measured after trimming. The title needs 2 characters and the
                    // body 4, so "a " trims to one character and fails.
                    if (titleStr.length() < 2) {
                        UrlRouter.showToast(this$0, "标题至少 2 个字");
                        return;
                    }
                    CommentBox commentBox3 = this$0.binding;
                    if (commentBox3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    String bodyStr = UiHelper.trimmedText((EditText) commentBox3.bodyInput);
                    if (bodyStr.length() < 4) {
                        UrlRouter.showToast(this$0, "描述内容至少 4 个字");
                        return;
                    }
                    CommentBox commentBox4 = this$0.binding;
                    if (commentBox4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    String contactStr = UiHelper.trimmedText((EditText) commentBox4.contactInput);
                    CommentBox commentBox5 = this$0.binding;
                    if (commentBox5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    String phoneStr = UiHelper.trimmedText((EditText) commentBox5.phoneInput);
                    // Contact checks run only when contactShow is set. The phone format is tested
                    // against PHONE_PATTERN only for a non-empty phone, so an empty optional phone
                    // passes.
                    if (form4.contactShow) {
                        if (form4.lxrRequired && contactStr.length() == 0) {
                            UrlRouter.showToast(this$0, "请填写联系人");
                            return;
                        }
                        if (form4.contactRequired && phoneStr.length() == 0) {
                            UrlRouter.showToast(this$0, "请填写联系电话");
                            return;
                        } else if (form4.contactCheck && phoneStr.length() > 0 && !LocalPublishActivity.PHONE_PATTERN.matches(phoneStr)) {
                            UrlRouter.showToast(this$0, "联系电话格式不正确");
                            return;
                        }
                    }
                    // The region counts as chosen when either pendingCount or pendingLimit is
                    // positive.
                    if (form4.regionRequired && this$0.pendingCount <= 0 && this$0.pendingLimit <= 0) {
                        UrlRouter.showToast(this$0, "请选择所在地区");
                        return;
                    }
                    CommentBox commentBox6 = this$0.binding;
                    if (commentBox6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    String addrStr = UiHelper.trimmedText((EditText) commentBox6.addressInput);
                    if (form4.addressRequired && addrStr.length() == 0) {
                        // The prompt uses the form's own addressLabel to name the missing field.
                        String str3 = form4.addressLabel;
                        // The label may contain HTML markup; show it as plain text.
                        if (kotlin.text.StringsKt.contains(str3, '<', false)) {
                            str3 = kotlin.text.StringsKt.trim(androidx.core.text.HtmlCompat.fromHtml(str3, 0).toString()).toString();
                        }
                        UrlRouter.showToast(this$0, "请填写" + str3);
                        return;
                    }
                    // A required label needs at least one entry in selectedKeys.
                    if (form4.labelRequired && this$0.selectedKeys.isEmpty()) {
                        UrlRouter.showToast(this$0, "请选择自定义标签");
                        return;
                    }
                    String str5 = form4.agreementTitle;
                    // The agreement checkbox is enforced only when an agreement title exists, and
                    // that title is quoted in the prompt.
                    if (!kotlin.text.StringsKt.isBlank(str5)) {
                        CommentBox commentBox7 = this$0.binding;
                        if (commentBox7 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        if (!((CheckBox) commentBox7.agreeCheck).isChecked()) {
                            UrlRouter.showToast(this$0, "请先阅读并同意《" + str5 + "》");
                            return;
                        }
                    }
                    // Field values are collected into a JSON object keyed by the field id as a
                    // string. Location-type fields are skipped here.
                    JSONObject jSONObject = new JSONObject();
                    for (Object obj : pubMeta2.fields) {
                        if (!((PublishField) obj).isLocationType()) {
                            LinkedHashMap linkedHashMap = this$0.selectedLabelMap;
                            int i2 = ((PublishField) obj).id;
                            // A field backed by an EditText gives at most one value: its trimmed
                            // text, or nothing when empty. Otherwise the values come from
                            // labelsByKey with blank entries removed. A field found in neither map
                            // gives an empty list.
                            EditText editText = (EditText) linkedHashMap.get(i2);
                            List values = kotlin.collections.EmptyList.INSTANCE;
                            if (editText != null) {
                                String fieldText = UiHelper.trimmedText(editText);
                                if (fieldText.length() != 0) {
                                    values = kotlin.collections.CollectionsKt.listOf(fieldText);
                                }
                            } else {
                                ArrayList arrayList = (ArrayList) this$0.labelsByKey.get(i2);
                                if (arrayList != null) {
                                    ArrayList nonBlank = new ArrayList<>();
                                    values = nonBlank;
                                    for (Object item : arrayList) {
                                        if (!kotlin.text.StringsKt.isBlank((String) item)) {
                                            nonBlank.add(item);
                                        }
                                    }
                                }
                            }
                            // An empty list fails only for a required field; optional empty fields
                            // are left out of the JSON. A multiple field stores every value as a
                            // JSONArray, while a single field keeps only the first. For example,
                            // values a and b give ["a","b"] or "a".
                            if (values.isEmpty()) {
                                if (((PublishField) obj).required) {
                                    UrlRouter.showToast(this$0, "请填写" + ((PublishField) obj).title);
                                    return;
                                }
                            } else if (((PublishField) obj).multiple) {
                                jSONObject.put(String.valueOf(i2), new JSONArray(values));
                            } else {
                                jSONObject.put(String.valueOf(i2), kotlin.collections.CollectionsKt.first(values));
                            }
                        }
                    }
                    // submitting is set only after every check passes, so a failed check leaves
                    // later taps working. Once set, it makes the earlier guard ignore repeated
                    // taps.
                    this$0.submitting = true;
                    CommentBox commentBox8 = this$0.binding;
                    if (commentBox8 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                        throw null;
                    }
                    // A positive labelId shows the saving text; otherwise the publishing text is
                    // shown.
                    commentBox8.submitButton.setText(this$0.labelId > 0 ? "保存中…" : "发布中…");
                    // The submitter gets the trimmed inputs, the form and the field JSON built
                    // above.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new LocalPublishSubmitter(this$0, titleStr, bodyStr, contactStr, phoneStr, addrStr, form4, jSONObject, null));
                    return;
                case 4:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    PubMeta pubMeta3 = this.activity.cityData;
                    // A missing cityData or form gives null, which becomes an empty string, so the
                    // blank check returns early.
                    String str6 = (pubMeta3 == null || (form3 = pubMeta3.form) == null) ? null : form3.webUrl;
                    str6 = str6 == null ? "" : str6;
                    if (kotlin.text.StringsKt.isBlank(str6) || kotlin.text.StringsKt.isBlank(str6)) {
                        return;
                    }
                    Intent intent2 = new Intent(this.activity, WebActivity.class);
                    intent2.putExtra("url", str6);
                    intent2.putExtra("title", "发布信息");
                    this.activity.startActivity(intent2);
                    return;
                default:
                    this.activity.onFileUploadComplete();
                    return;
            }
        } catch (Throwable thrown) {
            // The cast inside sneakyThrow throws the original object, so this throw statement only
            // keeps the Java control flow valid.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
