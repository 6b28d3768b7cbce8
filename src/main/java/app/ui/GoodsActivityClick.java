/*
 * Handles three buttons of the goods editing screen by action code: 0 closes it, 1 validates and
 * submits the goods form, and any other value opens the media picker after remembering the cursor
 * position in the detail text. Submission checks login first, then the form values in a fixed
 * order, showing a toast and returning at the first failure. It then gathers the activity's inputs
 * and state fields into a string map of request parameters, encoding labels, ladder prices, specs
 * and carousel images as JSON array strings. Finally it sets submitting, dims the submit button,
 * shows the progress bar and launches GoodsSubmitter in the lifecycle scope. Any Throwable,
 * including JSONException from building the JSON, is rethrown unchanged.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.api.AppPrefs;
import cn.velbedex.ui.LoginActivity;
import cn.velbedex.ui.ScGoodsActivity;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GoodsActivityClick implements View.OnClickListener {
    public final int action;
    public final ScGoodsActivity activity;

    public GoodsActivityClick(ScGoodsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScGoodsActivity scGoodsActivity = this.activity;
        try {
            switch (this.action) {
                case 0:
                    scGoodsActivity.finish();
                    return;
                case 1:
                    // A submission already in flight makes further taps return here; the flag is
                    // set only just before the launch at the end.
                    if (scGoodsActivity.submitting) {
                        return;
                    }

                    // When not logged in, the user gets a toast and LoginActivity opens; nothing
                    // is validated or sent.
                    if (!AppPrefs.isLoggedIn()) {
                        UrlRouter.showToast(scGoodsActivity, "请先登录");
                        scGoodsActivity.startActivity(new Intent(scGoodsActivity, LoginActivity.class));
                        return;
                    }

                    // The goods name is the only field required for every commodity type.
                    String text = ScGoodsActivity.textOf(scGoodsActivity.nameInput);
                    if (kotlin.text.StringsKt.isBlank(text)) {
                        UrlRouter.showToast(scGoodsActivity, "商品名称必须填写！");
                        return;
                    }

                    String text1 = ScGoodsActivity.textOf(scGoodsActivity.priceInput);
                    // The selling price may be empty, but if present it must parse as a double:
                    // "12.5" passes and "12,5" fails.
                    if (!kotlin.text.StringsKt.isBlank(text1) && kotlin.text.StringsKt.toDoubleOrNull(text1) == null) {
                        UrlRouter.showToast(scGoodsActivity, "请填写数字");
                        return;
                    }

                    // marketPrice is a String held on the activity rather than read from a view
                    // here, and it follows the same empty-or-numeric rule.
                    if (!kotlin.text.StringsKt.isBlank(scGoodsActivity.marketPrice) && kotlin.text.StringsKt.toDoubleOrNull(scGoodsActivity.marketPrice) == null) {
                        UrlRouter.showToast(scGoodsActivity, "请填写数字");
                        return;
                    }

                    // Empty prices become 0 only for the comparisons below; the raw strings are
                    // what get sent as price1 and price2.
                    Double sellingPriceValue = kotlin.text.StringsKt.toDoubleOrNull(text1);
                    double sellingPrice;
                    if (sellingPriceValue != null) {
                        sellingPrice = sellingPriceValue.doubleValue();
                    } else {
                        sellingPrice = 0;
                    }

                    Double marketPriceValue = kotlin.text.StringsKt.toDoubleOrNull(scGoodsActivity.marketPrice);
                    double marketPrice;
                    if (marketPriceValue != null) {
                        marketPrice = marketPriceValue.doubleValue();
                    } else {
                        marketPrice = 0;
                    }

                    // A market price of 0 or empty skips this check; with market 99 and selling
                    // 120 the toast appears, and with market 0 any selling price passes.
                    if (marketPrice > 0 && (sellingPrice > marketPrice)) {
                        UrlRouter.showToast(scGoodsActivity, "当前价格不能高于市场价格");
                        return;
                    }

                    // Type 2 requires a positive group price and a positive group size, and
                    // unparseable text counts as 0 and fails: a size of "0" or "abc" is rejected,
                    // while "3" passes.
                    if (scGoodsActivity.commodityType == 2) {
                        Double collagePriceValue = kotlin.text.StringsKt.toDoubleOrNull(ScGoodsActivity.textOf(scGoodsActivity.collagePriceInput));
                        double collagePrice = collagePriceValue != null ? collagePriceValue.doubleValue() : 0;
                        if (collagePrice <= 0) {
                            UrlRouter.showToast(scGoodsActivity, "拼团价格必须填写");
                            return;
                        }

                        // toIntOrNull rejects decimals, so a group size of "2.5" fails just like
                        // an empty one.
                        Integer collageNum = kotlin.text.StringsKt.toIntOrNull(ScGoodsActivity.textOf(scGoodsActivity.collageNumInput));
                        if ((collageNum != null ? collageNum.intValue() : 0) <= 0) {
                            UrlRouter.showToast(scGoodsActivity, "拼团人数必须填写");
                            return;
                        }
                    }

                    // Type 3 requires a start time; its end time is not checked here.
                    if (scGoodsActivity.commodityType == 3 && kotlin.text.StringsKt.isBlank(scGoodsActivity.startTime)) {
                        UrlRouter.showToast(scGoodsActivity, "限时抢购开始时间必须选择");
                        return;
                    }

                    // Type 6 checks, in order, the start and end times, both balance payment
                    // times, the deposit, and at least one delivery time; the first missing item
                    // decides the message.
                    if (scGoodsActivity.commodityType == 6) {
                        if (!kotlin.text.StringsKt.isBlank(scGoodsActivity.startTime) && !kotlin.text.StringsKt.isBlank(scGoodsActivity.endTime)) {
                            if (kotlin.text.StringsKt.isBlank(scGoodsActivity.balancePaymentStart) || kotlin.text.StringsKt.isBlank(scGoodsActivity.balancePaymentEnd)) {
                                UrlRouter.showToast(scGoodsActivity, "尾款开始和结束时间必须选择");
                                return;
                            }

                            if (kotlin.text.StringsKt.isBlank(scGoodsActivity.depositAmount)) {
                                UrlRouter.showToast(scGoodsActivity, "预售定金必须填写");
                                return;
                            }

                            // Either delivery time is enough; both are sent along with
                            // delivery_time_type.
                            if (kotlin.text.StringsKt.isBlank(scGoodsActivity.deliveryTime) && kotlin.text.StringsKt.isBlank(scGoodsActivity.deliveryTime1)) {
                                UrlRouter.showToast(scGoodsActivity, "发货时间必须选择");
                                return;
                            }
                        } else {
                            UrlRouter.showToast(scGoodsActivity, "预售开始和结束时间必须选择");
                            return;
                        }
                    }

                    if (scGoodsActivity.commodityType == 7) {
                        // Type 7 needs both bargain bounds non-blank and a market price above 0;
                        // only non-blankness of the bounds is checked here.
                        if (!kotlin.text.StringsKt.isBlank(ScGoodsActivity.textOf(scGoodsActivity.bargainMinInput)) && !kotlin.text.StringsKt.isBlank(ScGoodsActivity.textOf(scGoodsActivity.bargainMaxInput))) {
                            if (marketPrice <= 0) {
                                UrlRouter.showToast(scGoodsActivity, "砍价商品市场价格必须填写");
                                return;
                            }
                        } else {
                            UrlRouter.showToast(scGoodsActivity, "砍价最小值跟最大值必须填写");
                            return;
                        }
                    }

                    // With freight type 3 a positive freightTemplateId is required, and that id is
                    // later sent as fare.
                    if (scGoodsActivity.freightType == 3 && scGoodsActivity.freightTemplateId <= 0) {
                        UrlRouter.showToast(scGoodsActivity, "请选择运费模板");
                        return;
                    }

                    // When ladderEnabled is 1, at least one volume row must exist before the form
                    // can be sent.
                    if (scGoodsActivity.ladderEnabled == 1 && scGoodsActivity.volumeItems.isEmpty()) {
                        UrlRouter.showToast(scGoodsActivity, "请添加至少一档阶梯价格");
                        return;
                    }

                    // All values go into the map as strings; numeric fields are converted with
                    // String.valueOf.
                    HashMap params = new HashMap<>();
                    params.put("store_id", String.valueOf(scGoodsActivity.storeId));
                    params.put("name", text);
                    params.put("brief", ScGoodsActivity.textOf(scGoodsActivity.briefInput));
                    params.put("selling_point", ScGoodsActivity.textOf(scGoodsActivity.sellingPointInput));
                    params.put("commodity_code", ScGoodsActivity.textOf(scGoodsActivity.commodityCodeInput));
                    params.put("commodity_type", String.valueOf(scGoodsActivity.commodityType));
                    // Category levels come from categoryIndexes positions 0 to 2 only when
                    // categoryList is non-empty, otherwise 0 is sent for each level; when read,
                    // the array must hold at least three entries.
                    boolean noCategories = scGoodsActivity.categoryList.isEmpty();
                    int[] categoryIndexes = scGoodsActivity.categoryIndexes;
                    params.put("type", String.valueOf((!noCategories ? categoryIndexes[0] : 0)));
                    params.put("subtype", String.valueOf((!scGoodsActivity.categoryList.isEmpty() ? categoryIndexes[1] : 0)));
                    params.put("subtype3", String.valueOf((!scGoodsActivity.categoryList.isEmpty() ? categoryIndexes[2] : 0)));
                    int[] storeCategoryIndexes = scGoodsActivity.storeCategoryIndexes;
                    // Store category positions 0 and 1 are read without a condition, so
                    // storeCategoryIndexes must hold at least two entries.
                    params.put("btypeid", String.valueOf(storeCategoryIndexes[0]));
                    params.put("bsubtypeid", String.valueOf(storeCategoryIndexes[1]));
                    params.put("price1", text1);
                    params.put("cost_price", ScGoodsActivity.textOf(scGoodsActivity.costPriceInput));
                    params.put("amount", ScGoodsActivity.textOf(scGoodsActivity.amountInput));
                    params.put("fare_desc", String.valueOf(scGoodsActivity.freightType));
                    int freightType = scGoodsActivity.freightType;
                    // fare depends on the freight type: 3 sends the template id, 999999 sends the
                    // typed fareInput text, and any other type sends an empty string; for example,
                    // type 3 with template 42 gives "42".
                    String fare = freightType != 3 ? (freightType != 999999 ? "" : ScGoodsActivity.textOf(scGoodsActivity.fareInput)) : String.valueOf(scGoodsActivity.freightTemplateId);
                    params.put("fare", fare);
                    int pickedCategory = scGoodsActivity.pickedCategory;
                    // A negative pickedCategory means nothing was picked, so defaultCategory is
                    // sent instead.
                    params.put("category", String.valueOf((pickedCategory >= 0 ? pickedCategory : scGoodsActivity.defaultCategory)));
                    params.put("state", String.valueOf(scGoodsActivity.offShelfFlag));
                    params.put("price2", scGoodsActivity.marketPrice);
                    params.put("new_price", scGoodsActivity.newPrice);
                    params.put("card_price", scGoodsActivity.cardPrice);
                    params.put("is_aljtcc", String.valueOf(scGoodsActivity.isAljtcc));
                    params.put("give_integral", String.valueOf(scGoodsActivity.giveIntegral));
                    params.put("pay_integral", String.valueOf(scGoodsActivity.payIntegral));
                    params.put("limit_type", String.valueOf(scGoodsActivity.limitType));
                    params.put("limit_amount", String.valueOf(scGoodsActivity.limitAmount));
                    params.put("unified_inventory", String.valueOf(scGoodsActivity.unifiedInventory));
                    params.put("reduction_method", scGoodsActivity.reductionMethod);
                    params.put("weight", scGoodsActivity.weight);
                    params.put("bdisplayorder", scGoodsActivity.displayOrder);
                    params.put("is_volume", String.valueOf(scGoodsActivity.ladderEnabled));
                    params.put("is_spcs", String.valueOf(scGoodsActivity.specsEnabled));
                    params.put("is_distribution", String.valueOf(scGoodsActivity.distributionEnabled));
                    params.put("dis_commission", String.valueOf(scGoodsActivity.disCommission));
                    params.put("starttime", scGoodsActivity.startTime);
                    params.put("endtime", scGoodsActivity.endTime);
                    params.put("vr_url", scGoodsActivity.vrUrl);
                    params.put("video_url", scGoodsActivity.videoUrl);
                    // The corner image is looked up in attrMap by markFlag, the same value that
                    // becomes the first product label below; a missing entry sends an empty
                    // string.
                    String markImage = (String) scGoodsActivity.attrMap.get(scGoodsActivity.markFlag);
                    params.put("jiaobiao_img", (markImage != null ? markImage : ""));
                    // Newlines in the detail text become <br> so that line breaks survive as HTML;
                    // the false argument makes the match case-sensitive.
                    params.put("intro", kotlin.text.StringsKt.replace(ScGoodsActivity.textOf(scGoodsActivity.detailInput), "\n", "<br>", false));
                    // Type-specific parameters follow, each added only for its commodity type, so
                    // other types omit those keys entirely.
                    if (scGoodsActivity.commodityType == 2) {
                        params.put("collage_price", ScGoodsActivity.textOf(scGoodsActivity.collagePriceInput));
                        params.put("collage_num", ScGoodsActivity.textOf(scGoodsActivity.collageNumInput));
                        params.put("is_pt_sku", String.valueOf(scGoodsActivity.ptSku));
                        // newother carries a JSON object string; for ptTzmd 1 it is
                        // {"is_pt_tzmd":"1"}.
                        String other = new JSONObject().put("is_pt_tzmd", String.valueOf(scGoodsActivity.ptTzmd)).toString();
                        params.put("newother", other);
                    }

                    if (scGoodsActivity.commodityType == 9) {
                        params.put("pf_min_num", ScGoodsActivity.textOf(scGoodsActivity.pfMinNumInput));
                    }

                    if (scGoodsActivity.commodityType == 7) {
                        params.put("kj_min_price", ScGoodsActivity.textOf(scGoodsActivity.bargainMinInput));
                        params.put("kj_max_price", ScGoodsActivity.textOf(scGoodsActivity.bargainMaxInput));
                    }

                    if (scGoodsActivity.commodityType == 1) {
                        params.put("hx_num", ScGoodsActivity.textOf(scGoodsActivity.hxNumInput));
                        params.put("is_wbj", String.valueOf(scGoodsActivity.isWbj));
                        params.put("wbj_code", ScGoodsActivity.textOf(scGoodsActivity.wbjCodeInput));
                    }

                    if (scGoodsActivity.commodityType == 6) {
                        params.put("dj_balance_amount", scGoodsActivity.depositAmount);
                        params.put("dj_inflated_amount", scGoodsActivity.depositInflatedAmount);
                        params.put("balance_payment_time_s", scGoodsActivity.balancePaymentStart);
                        params.put("balance_payment_time_e", scGoodsActivity.balancePaymentEnd);
                        params.put("delivery_time_type", String.valueOf(scGoodsActivity.deliveryTimeType));
                        params.put("delivery_time", scGoodsActivity.deliveryTime);
                        params.put("delivery_time_1", scGoodsActivity.deliveryTime1);
                    }

                    // Up to four label ids are collected in a fixed order, skipping any that are 0
                    // or less; markFlag 3, secondLabel 0 and thirdLabel 7 give "[3,7]".
                    JSONArray productLabels = new JSONArray();
                    if (scGoodsActivity.markFlag > 0) {
                        productLabels.put(scGoodsActivity.markFlag);
                    }

                    if (scGoodsActivity.secondLabel > 0) {
                        productLabels.put(scGoodsActivity.secondLabel);
                    }

                    if (scGoodsActivity.thirdLabel > 0) {
                        productLabels.put(scGoodsActivity.thirdLabel);
                    }

                    if (scGoodsActivity.fourthLabel > 0) {
                        productLabels.put(scGoodsActivity.fourthLabel);
                    }

                    String productLabelJson = productLabels.toString();
                    params.put("product_label", productLabelJson);
                    JSONArray serviceLabels = new JSONArray();
                    // Each element of selectedParams must be a Number; ids of 0 or less are
                    // dropped, and an empty selection sends "[]".
                    Iterator serviceIterator = scGoodsActivity.selectedParams.iterator();
                    while (serviceIterator.hasNext()) {
                        int serviceId = ((Number) serviceIterator.next()).intValue();
                        if (serviceId > 0) {
                            serviceLabels.put(serviceId);
                        }
                    }

                    String text2 = serviceLabels.toString();
                    params.put("service_label", text2);
                    JSONArray volumes = new JSONArray();
                    Iterator volumeIterator = scGoodsActivity.volumeItems.iterator();
                    while (volumeIterator.hasNext()) {
                        VolumeItem volumeItem = (VolumeItem) volumeIterator.next();
                        // Each ladder row becomes an object with num, price, and pt, where pt is
                        // taken from payType.
                        volumes.put(new JSONObject().put("num", volumeItem.num).put("price", volumeItem.price).put("pt", volumeItem.payType));
                    }

                    String volumeJson = volumes.toString();
                    params.put("volume", volumeJson);
                    JSONArray specs = new JSONArray();
                    Iterator specIterator = scGoodsActivity.specItems.iterator();
                    while (specIterator.hasNext()) {
                        NameValuePair spec = (NameValuePair) specIterator.next();
                        specs.put(new JSONObject().put("name", spec.name).put("value", spec.value));
                    }

                    String specJson = specs.toString();
                    params.put("spcs", specJson);
                    // Only the first cover image is sent, and an empty cover list sends an empty
                    // string.
                    String text4 = (String) kotlin.collections.CollectionsKt.firstOrNull(scGoodsActivity.coverImages);
                    params.put("cover_image", (text4 != null ? text4 : ""));
                    // All carousel images are sent as one JSON array string built from the
                    // collection.
                    String pics = new JSONArray(scGoodsActivity.carouselImages).toString();
                    params.put("pics", pics);
                    // Reached only after every check has passed; setting submitting makes later
                    // taps return at the first check.
                    scGoodsActivity.submitting = true;
                    ((TextView) scGoodsActivity.binding.lastKey).setAlpha(0.5f);
                    ProgressBar progress = (ProgressBar) scGoodsActivity.binding.limit;
                    UrlRouter.setVisible(progress, true);
                    // GoodsSubmitter receives the finished parameter map and runs in the lifecycle
                    // scope, which is cancelled when the activity is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(scGoodsActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GoodsSubmitter(params, scGoodsActivity, null));
                    return;
                default:
                    // Records where the cursor sits in the detail text before the picker opens;
                    // TextView returns a negative value when there is no selection, so that case
                    // is clamped to 0.
                    TextView detailInput = scGoodsActivity.detailInput;
                    if (detailInput != null) {
                        int selectionStart = detailInput.getSelectionStart();
                        if (selectionStart < 0) {
                            selectionStart = 0;
                        }

                        scGoodsActivity.introCursor = selectionStart;
                    }

                    // The request is built with the builder's defaults.
                    androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder().build();
                    scGoodsActivity.mediaPickerLauncher.launch(request);
                    return;
            }
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow keeps the original exception type and stack trace
            // instead of wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as-is without callers
        // having to declare checked types; the declared return value is never produced.
        throw (T) thrown;
    }
}
