/*
 * Copies every value edited in the ScGoodsActivity settings dialog into the activity's fields when
 * the save button is pressed, then refreshes the summary and closes the dialog. The dialog's
 * controls hand their choices over as Kotlin Ref holders, lists and EditTexts captured at
 * construction, and this listener reads them all once, in a fixed order. Ladder rows and spec rows
 * are only collected when their switches equal 1, and blank rows are dropped. Type-6 goods also
 * read six extra text fields from an array stored as the box view's tag. updateSummary runs only
 * after every field has been written.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.model.UiHelper;
import cn.velbedex.ui.ScGoodsActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class GoodsSaveClickListener implements View.OnClickListener {
    public final ScGoodsActivity activity;
    public final EditText etStart;
    public final EditText etEnd;
    public final EditText etOrder;
    /**
     * Holds the mutable ints and strings that the dialog controls update while the user edits;
     * their element values are read only at save time.
     */
    public final Ref.IntRef unifiedLocal;
    public final Ref.ObjectRef reductionLocal;
    public final EditText etWeight;
    public final Ref.IntRef giveLocal;
    public final Ref.IntRef payLocal;
    public final Ref.IntRef limitTypeLocal;
    public final EditText etLimit;
    public final Ref.IntRef volLocal;
    /**
     * Editable ladder rows, read as VolumeItem entries after collectVolumeRows has run.
     */
    public final ArrayList volRows;
    public final ArrayListHolder volHolder;
    public final Ref.IntRef spcLocal;
    /**
     * Editable spec rows, read as NameValuePair entries after collectSpecRows has run.
     */
    public final ArrayList spcRows;
    public final ArrayListHolder spcHolder;
    public final Ref.IntRef jiaoLocal;
    public final Ref.IntRef zhuanLocal;
    public final Ref.IntRef dapeiLocal;
    public final Ref.IntRef autoLocal;
    /**
     * Selected service options; as a LinkedHashSet it has no duplicates and keeps insertion order,
     * which carries into selectedParams.
     */
    public final LinkedHashSet serviceLocal;
    public final Ref.IntRef catLocal;
    public final Ref.IntRef stateLocal;
    public final EditText etPrice2;
    public final EditText etNew;
    public final Ref.ObjectRef cardLocal;
    public final Ref.ObjectRef vrLocal;
    public final Ref.ObjectRef videoLocal;
    public final Ref.IntRef disLocal;
    public final Ref.IntRef disRateLocal;
    /**
     * Its tag may hold an Object array of the extra type-6 inputs, read by position in onClick.
     */
    public final LinearLayout box;
    public final androidx.appcompat.app.AlertDialog dialog;

    /**
     * The parameter order differs from the field order, so callers must pass arguments in the
     * order of this signature.
     */
    public GoodsSaveClickListener(EditText etStart, EditText etEnd, EditText etOrder, EditText etWeight, EditText etLimit, EditText etPrice2, EditText etNew, LinearLayout box, ScGoodsActivity scGoodsActivity, androidx.appcompat.app.AlertDialog dialog, ArrayList volRows, ArrayList spcRows, LinkedHashSet serviceLocal, Ref.IntRef unifiedLocal, Ref.IntRef giveLocal, Ref.IntRef payLocal, Ref.IntRef limitTypeLocal, Ref.IntRef volLocal, Ref.IntRef spcLocal, Ref.IntRef jiaoLocal, Ref.IntRef zhuanLocal, Ref.IntRef dapeiLocal, Ref.IntRef autoLocal, Ref.IntRef catLocal, Ref.IntRef stateLocal, Ref.IntRef disLocal, Ref.IntRef disRateLocal, Ref.ObjectRef reductionLocal, Ref.ObjectRef cardLocal, Ref.ObjectRef vrLocal, Ref.ObjectRef videoLocal, ArrayListHolder volHolder, ArrayListHolder spcHolder) {
        this.activity = scGoodsActivity;
        this.etStart = etStart;
        this.etEnd = etEnd;
        this.etOrder = etOrder;
        this.unifiedLocal = unifiedLocal;
        this.reductionLocal = reductionLocal;
        this.etWeight = etWeight;
        this.giveLocal = giveLocal;
        this.payLocal = payLocal;
        this.limitTypeLocal = limitTypeLocal;
        this.etLimit = etLimit;
        this.volLocal = volLocal;
        this.volRows = volRows;
        this.volHolder = volHolder;
        this.spcLocal = spcLocal;
        this.spcRows = spcRows;
        this.spcHolder = spcHolder;
        this.jiaoLocal = jiaoLocal;
        this.zhuanLocal = zhuanLocal;
        this.dapeiLocal = dapeiLocal;
        this.autoLocal = autoLocal;
        this.serviceLocal = serviceLocal;
        this.catLocal = catLocal;
        this.stateLocal = stateLocal;
        this.etPrice2 = etPrice2;
        this.etNew = etNew;
        this.cardLocal = cardLocal;
        this.vrLocal = vrLocal;
        this.videoLocal = videoLocal;
        this.disLocal = disLocal;
        this.disRateLocal = disRateLocal;
        this.box = box;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classFlags = ScGoodsActivity.CLASS_FLAGS;
        // Each captured value is checked for null first, so a missing one fails before any field
        // of the activity changes.
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.etStart, "$etStart");
        Intrinsics.checkNotNullParameter(this.etEnd, "$etEnd");
        Intrinsics.checkNotNullParameter(this.etOrder, "$etOrder");
        Intrinsics.checkNotNullParameter(this.unifiedLocal, "$unifiedLocal");
        Intrinsics.checkNotNullParameter(this.reductionLocal, "$reductionLocal");
        Intrinsics.checkNotNullParameter(this.etWeight, "$etWeight");
        Intrinsics.checkNotNullParameter(this.giveLocal, "$giveLocal");
        Intrinsics.checkNotNullParameter(this.payLocal, "$payLocal");
        Intrinsics.checkNotNullParameter(this.limitTypeLocal, "$limitTypeLocal");
        Intrinsics.checkNotNullParameter(this.etLimit, "$etLimit");
        Intrinsics.checkNotNullParameter(this.volLocal, "$volLocal");
        Intrinsics.checkNotNullParameter(this.volRows, "$volRows");
        Intrinsics.checkNotNullParameter(this.volHolder, "$volHolder");
        Intrinsics.checkNotNullParameter(this.spcLocal, "$spcLocal");
        Intrinsics.checkNotNullParameter(this.spcRows, "$spcRows");
        Intrinsics.checkNotNullParameter(this.spcHolder, "$spcHolder");
        Intrinsics.checkNotNullParameter(this.jiaoLocal, "$jiaoLocal");
        Intrinsics.checkNotNullParameter(this.zhuanLocal, "$zhuanLocal");
        Intrinsics.checkNotNullParameter(this.dapeiLocal, "$dapeiLocal");
        Intrinsics.checkNotNullParameter(this.autoLocal, "$autoLocal");
        Intrinsics.checkNotNullParameter(this.serviceLocal, "$serviceLocal");
        Intrinsics.checkNotNullParameter(this.catLocal, "$catLocal");
        Intrinsics.checkNotNullParameter(this.stateLocal, "$stateLocal");
        Intrinsics.checkNotNullParameter(this.etPrice2, "$etPrice2");
        Intrinsics.checkNotNullParameter(this.etNew, "$etNew");
        Intrinsics.checkNotNullParameter(this.cardLocal, "$cardLocal");
        Intrinsics.checkNotNullParameter(this.vrLocal, "$vrLocal");
        Intrinsics.checkNotNullParameter(this.videoLocal, "$videoLocal");
        Intrinsics.checkNotNullParameter(this.disLocal, "$disLocal");
        Intrinsics.checkNotNullParameter(this.disRateLocal, "$disRateLocal");
        Intrinsics.checkNotNullParameter(this.box, "$box");
        Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
        ScGoodsActivity scGoodsActivity = this.activity;
        scGoodsActivity.startTime = StringsKt.trim(this.etStart.getText().toString()).toString();
        scGoodsActivity.endTime = UiHelper.trimmedText(this.etEnd);
        scGoodsActivity.order = UiHelper.trimmedText(this.etOrder);
        scGoodsActivity.unifiedType = this.unifiedLocal.element;
        scGoodsActivity.reduction = (String) this.reductionLocal.element;
        scGoodsActivity.weight = UiHelper.trimmedText(this.etWeight);
        scGoodsActivity.giveType = this.giveLocal.element;
        scGoodsActivity.payType = this.payLocal.element;
        scGoodsActivity.limitType = this.limitTypeLocal.element;
        Integer limitValue = StringsKt.toIntOrNull(this.etLimit.getText().toString());
        // A limit that is empty or not a number is stored as 0; for example "5" gives 5 and ""
        // gives 0.
        scGoodsActivity.limit = limitValue != null ? limitValue.intValue() : 0;
        int ladder = this.volLocal.element;
        scGoodsActivity.ladderEnabled = ladder;
        // When the ladder switch is not 1, ladderValues is left as it was, not cleared.
        if (ladder == 1) {
            // Runs before volRows is read, so any change it makes to the list is seen by the
            // filter below.
            ScGoodsActivity.collectVolumeRows(this.volRows, this.volHolder);
            scGoodsActivity.ladderValues.clear();
            ArrayList<VolumeItem> filledVolumes = new ArrayList<>();
            for (Object obj : this.volRows) {
                VolumeItem volumeItem = (VolumeItem) obj;
                // A row counts only when both num and price are non-blank; for example num "10"
                // with an empty price is skipped.
                if (!StringsKt.isBlank(volumeItem.num) && !StringsKt.isBlank(volumeItem.price)) {
                    filledVolumes.add(volumeItem);
                }
            }
            for (VolumeItem volumeItem2 : filledVolumes) {
                // New VolumeItem objects are stored so the activity's list does not share
                // instances with the editable rows.
                scGoodsActivity.ladderValues.add(new VolumeItem(volumeItem2.num, volumeItem2.price, volumeItem2.payType));
            }
        }
        int params = this.spcLocal.element;
        scGoodsActivity.paramsEnabled = params;
        // As with the ladder, paramValues is only replaced when the spec switch is 1.
        if (params == 1) {
            ScGoodsActivity.collectSpecRows(this.spcRows, this.spcHolder);
            scGoodsActivity.paramValues.clear();
            ArrayList<NameValuePair> filledPairs = new ArrayList<>();
            for (Object obj2 : this.spcRows) {
                NameValuePair nameValuePair = (NameValuePair) obj2;
                // A pair is kept only when both name and value are non-blank.
                if (!StringsKt.isBlank(nameValuePair.name) && !StringsKt.isBlank(nameValuePair.value)) {
                    filledPairs.add(nameValuePair);
                }
            }
            for (NameValuePair nameValuePair2 : filledPairs) {
                scGoodsActivity.paramValues.add(new NameValuePair(nameValuePair2.name, nameValuePair2.value));
            }
        }
        scGoodsActivity.markFlag = this.jiaoLocal.element;
        scGoodsActivity.zhuanFlag = this.zhuanLocal.element;
        scGoodsActivity.dapeiFlag = this.dapeiLocal.element;
        scGoodsActivity.autoFlag = this.autoLocal.element;
        // Cleared first so options deselected in the dialog do not remain.
        scGoodsActivity.selectedParams.clear();
        scGoodsActivity.selectedParams.addAll(this.serviceLocal);
        scGoodsActivity.category = this.catLocal.element;
        scGoodsActivity.offShelfFlag = this.stateLocal.element;
        scGoodsActivity.price2 = UiHelper.trimmedText(this.etPrice2);
        scGoodsActivity.newValue = UiHelper.trimmedText(this.etNew);
        JSONObject jSONObject = scGoodsActivity.vcardInfo;
        // A null vcardInfo counts as 0; in that case cardValue keeps its earlier value and the
        // card choice from the dialog is not applied.
        if ((jSONObject != null ? jSONObject.optInt("vcard", 0) : 0) == 1) {
            scGoodsActivity.cardValue = (String) this.cardLocal.element;
        }
        scGoodsActivity.vrValue = (String) this.vrLocal.element;
        scGoodsActivity.videoValue = (String) this.videoLocal.element;
        scGoodsActivity.disValue = this.disLocal.element;
        scGoodsActivity.disRate = this.disRateLocal.element;
        // Only commodity type 6 reads the extra inputs from the box tag; other types leave param1
        // to param5 and videoUrl as they were.
        if (scGoodsActivity.commodityType == 6) {
            Object tag = this.box.getTag();
            Object[] parts = tag instanceof Object[] ? (Object[]) tag : null;
            // At least eight entries are needed because indices 2 to 7 are read; a shorter or
            // missing array skips all six fields.
            if (parts != null && parts.length >= 8) {
                Object part2 = parts[2];
                EditText edit2 = part2 instanceof EditText ? (EditText) part2 : null;
                // An entry that is not an EditText, or has no text, gives an empty string rather
                // than null.
                String text2 = edit2 != null && edit2.getText() != null ? StringsKt.trim(edit2.getText().toString()).toString() : null;
                if (text2 == null) {
                    text2 = "";
                }
                scGoodsActivity.param1 = text2;
                Object part3 = parts[3];
                EditText edit3 = part3 instanceof EditText ? (EditText) part3 : null;
                String text3 = edit3 != null && edit3.getText() != null ? StringsKt.trim(edit3.getText().toString()).toString() : null;
                if (text3 == null) {
                    text3 = "";
                }
                scGoodsActivity.param2 = text3;
                Object part4 = parts[4];
                EditText edit4 = part4 instanceof EditText ? (EditText) part4 : null;
                String text4 = edit4 != null && edit4.getText() != null ? StringsKt.trim(edit4.getText().toString()).toString() : null;
                if (text4 == null) {
                    text4 = "";
                }
                scGoodsActivity.param3 = text4;
                Object part5 = parts[5];
                EditText edit5 = part5 instanceof EditText ? (EditText) part5 : null;
                String text5 = edit5 != null && edit5.getText() != null ? StringsKt.trim(edit5.getText().toString()).toString() : null;
                if (text5 == null) {
                    text5 = "";
                }
                scGoodsActivity.param4 = text5;
                Object part6 = parts[6];
                EditText edit6 = part6 instanceof EditText ? (EditText) part6 : null;
                String text6 = edit6 != null && edit6.getText() != null ? StringsKt.trim(edit6.getText().toString()).toString() : null;
                if (text6 == null) {
                    text6 = "";
                }
                scGoodsActivity.param5 = text6;
                Object part7 = parts[7];
                EditText edit7 = part7 instanceof EditText ? (EditText) part7 : null;
                String text7 = edit7 != null && edit7.getText() != null ? StringsKt.trim(edit7.getText().toString()).toString() : null;
                if (text7 == null) {
                    text7 = "";
                }
                // Index 7 supplies videoUrl, and indices 2 to 6 supply param1 to param5 in order.
                scGoodsActivity.videoUrl = text7;
                // When video is disabled the URL is cleared, whatever was typed at index 7.
                if (scGoodsActivity.videoEnabled == 0) {
                    scGoodsActivity.videoUrl = "";
                }
            }
        }
        // Called after every field is written so the summary reflects the whole save; the dialog
        // is dismissed only afterwards.
        scGoodsActivity.updateSummary();
        this.dialog.dismiss();
    }
}
