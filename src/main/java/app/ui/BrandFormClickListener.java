/*
 * Handles three BrandFormActivity buttons by kind: 0 closes the screen, 1 checks and submits the
 * brand form, and any other kind starts BrandFormLoadTask in the activity's lifecycle scope.
 * Submission runs its checks in a fixed order and stops at the first failure with a toast. Only
 * when every check passes does it build an ordered map of form fields and pass it, with the form
 * and activity, to BrandSubmitTask. The activity's submitting flag, pending upload count,
 * selection arrays and two image pickers are the shared state this listener reads, and it sets
 * submitting itself.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import app.model.BrandAgreement;
import app.model.BrandForm;
import app.ui.binding.ChannelPublishBinding;
import kotlin.text.StringsKt;
import cn.velbedex.ui.BrandFormActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class BrandFormClickListener implements View.OnClickListener {
    /**
     * 0 = back, 1 = submit, any other value = reload the form.
     */
    public final int kind;
    public final BrandFormActivity activity;

    public BrandFormClickListener(BrandFormActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final BrandFormActivity brandFormActivity = this.activity;
        switch (this.kind) {
            case 0:
                int defaultSort = BrandFormActivity.DEFAULT_SORT;
                Intrinsics.checkNotNullParameter(brandFormActivity, "this$0");
                brandFormActivity.finish();
                return;
            case 1: {
                int defaultSort1 = BrandFormActivity.DEFAULT_SORT;
                Intrinsics.checkNotNullParameter(brandFormActivity, "this$0");
                // A null model means the form has not loaded, so the user is told to wait and
                // nothing is sent.
                BrandForm form = brandFormActivity.getModel();
                if (form == null) {
                    UrlRouter.showToast(brandFormActivity, "表单加载中，请稍候");
                } else if (!brandFormActivity.submitting && brandFormActivity.getPendingUploads() <= 0) {
                    String name = brandFormActivity.fieldText("name");
                    // Required fields are checked in this order: name, tel, addr, industry, then
                    // region. Only the first missing one gets a toast.
                    if (StringsKt.isBlank(name)) {
                        UrlRouter.showToast(brandFormActivity, "请填写品牌名称");
                    } else {
                        String tel = brandFormActivity.fieldText("tel");
                        if (StringsKt.isBlank(tel)) {
                            UrlRouter.showToast(brandFormActivity, "请填写联系电话");
                        } else if (StringsKt.isBlank(brandFormActivity.fieldText("addr"))) {
                            UrlRouter.showToast(brandFormActivity, "请填写详细地址");
                        } else if (brandFormActivity.savedSelection[0] <= 0) {
                            UrlRouter.showToast(brandFormActivity, "请选择行业分类");
                        } else if (brandFormActivity.pendingSelection[0] <= 0) {
                            UrlRouter.showToast(brandFormActivity, "请选择所在地区");
                        } else {
                            tickets.ImageUploader logoUpload = brandFormActivity.getFirstPicker();
                            String logo;
                            // A missing first picker or a null imageUrl both end up as an empty
                            // logo string, so the isBlank checks below never see null.
                            if (logoUpload != null) {
                                logo = logoUpload.imageUrl;
                            } else {
                                logo = null;
                            }
                            String bg = "";
                            if (logo == null) {
                                logo = "";
                            }
                            // an edited brand may keep its existing logo
                            if (form.logoRequired && StringsKt.isBlank(logo) && (!form.isEdit() || StringsKt.isBlank(form.brand.logo))) {
                                UrlRouter.showToast(brandFormActivity, "请上传品牌LOGO");
                            } else {
                                BrandAgreement agreement = form.agreement;
                                // With the agreement switched on, an absent or unchecked checkbox
                                // stops here, before any field is collected.
                                if (agreement.on) {
                                    CompoundButton agreementCheck = brandFormActivity.getCheckPrivate();
                                    if (agreementCheck == null || !agreementCheck.isChecked()) {
                                        UrlRouter.showToast(brandFormActivity, "请先阅读并同意入驻协议");
                                        return;
                                    }
                                }
                                // LinkedHashMap keeps insertion order, so BrandSubmitTask receives
                                // the fields in the order they are put below.
                                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                                map.put("name", name);
                                map.put("tel", tel);
                                CompoundButton hideTelSwitch = brandFormActivity.getCheckPublic();
                                String agreed = "0";
                                // hide_tel is "1" only when the public switch exists and is
                                // checked; otherwise it is "0".
                                map.put("hide_tel", hideTelSwitch != null && hideTelSwitch.isChecked() ? "1" : "0");
                                map.put("business_hours", brandFormActivity.fieldText("business_hours"));
                                map.put("addr", brandFormActivity.fieldText("addr"));
                                map.put("qq", brandFormActivity.fieldText("qq"));
                                map.put("wangwang", brandFormActivity.fieldText("wangwang"));
                                map.put("weixin_id", brandFormActivity.fieldText("weixin_id"));
                                map.put("wurl", brandFormActivity.fieldText("wurl"));
                                map.put("other", brandFormActivity.fieldText("other"));
                                map.put("bus_routes", brandFormActivity.fieldText("bus_routes"));
                                // Selected business type ids are joined with commas, with no
                                // prefix, suffix or limit. For example, ids 3 and 7 give "3,7",
                                // and an empty selection gives "".
                                map.put("businesstype", kotlin.collections.CollectionsKt.joinToString(brandFormActivity.selectedIds, ",", "", "", -1, "...", null));
                                // an unchanged text sends back the original value
                                String intro = brandFormActivity.fieldText("intro");
                                String originalIntro = brandFormActivity.getDraftName();
                                // When the field text still equals toDisplayText of the draft, the
                                // raw draft is sent instead of the display form. A blank draft, or
                                // any edit to the text, sends the field text as typed.
                                map.put("intro", !StringsKt.isBlank(originalIntro) && intro.equals(BrandFormActivity.toDisplayText(originalIntro)) ? originalIntro : intro);
                                String gg = brandFormActivity.fieldText("gg");
                                String originalGg = brandFormActivity.getDraftNote();
                                map.put("gg", !StringsKt.isBlank(originalGg) && gg.equals(BrandFormActivity.toDisplayText(originalGg)) ? originalGg : gg);
                                // The three levels of each selection array become type, subtype,
                                // subtype3 and region, subregion, region1. Lower levels are sent
                                // even when they are 0.
                                map.put("type", String.valueOf(brandFormActivity.savedSelection[0]));
                                map.put("subtype", String.valueOf(brandFormActivity.savedSelection[1]));
                                map.put("subtype3", String.valueOf(brandFormActivity.savedSelection[2]));
                                map.put("region", String.valueOf(brandFormActivity.pendingSelection[0]));
                                map.put("subregion", String.valueOf(brandFormActivity.pendingSelection[1]));
                                map.put("region1", String.valueOf(brandFormActivity.pendingSelection[2]));
                                // Because the earlier agreement check already returned on an
                                // absent or unchecked box, this block gives "1" in both branches.
                                if (agreement.on) {
                                    CompoundButton agreementCheck = brandFormActivity.getCheckPrivate();
                                    if (agreementCheck != null && agreementCheck.isChecked()) {
                                        agreed = "1";
                                    }
                                } else {
                                    agreed = "1";
                                }
                                map.put("agreement", agreed);
                                // The logo and brand_bg keys are added only when StringsKt.isBlank rejects the
                                // value; otherwise they are left out of the map.
                                if (!StringsKt.isBlank(logo)) {
                                    map.put("logo", logo);
                                }
                                tickets.ImageUploader bgUpload = brandFormActivity.getSecondPicker();
                                String bgUrl;
                                if (bgUpload != null) {
                                    bgUrl = bgUpload.imageUrl;
                                } else {
                                    bgUrl = null;
                                }
                                // The second picker's url falls back to "", so a missing
                                // background picker or url simply leaves brand_bg out of the map.
                                if (bgUrl != null) {
                                    bg = bgUrl;
                                }
                                if (!StringsKt.isBlank(bg)) {
                                    map.put("brand_bg", bg);
                                }
                                // vipid is added only for a new brand, only when VIP packages
                                // exist, and only when the selected id is positive.
                                if (!form.isEdit() && !form.vips.isEmpty()) {
                                    int vipId = brandFormActivity.selectedId;
                                    if (vipId > 0) {
                                        map.put("vipid", String.valueOf(vipId));
                                    }
                                }
                                // submitting is set before the launch, so the guard above ignores
                                // further taps while this request runs. The button label switches
                                // to a progress text.
                                brandFormActivity.submitting = true;
                                ChannelPublishBinding binding = brandFormActivity.binding;
                                binding.submit.setText("提交中…");
                                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(brandFormActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BrandSubmitTask(form, map, brandFormActivity, null));
                            }
                        }
                    }
                } else if (brandFormActivity.getPendingUploads() > 0) {
                    UrlRouter.showToast(brandFormActivity, "图片上传中，请稍候");
                }
                return;
            }
            default:
                int defaultSort2 = BrandFormActivity.DEFAULT_SORT;
                brandFormActivity.getClass();
                // Any other kind reloads the form by launching BrandFormLoadTask in the activity's
                // lifecycle scope.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(brandFormActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BrandFormLoadTask(brandFormActivity, null));
        }
    }
}
