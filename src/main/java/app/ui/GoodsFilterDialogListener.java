/*
 * Finishes setting up a dialog opened from ScGoodsActivity once the dialog is on screen. It first
 * checks that every captured value is present. It then puts a GoodsSaveClickListener on the
 * positive button, passing it the same editors, row lists, set and mutable boxes. Last, it sizes
 * the window relative to the screen. This work runs from onShow because an AlertDialog's buttons
 * exist only after it has been shown. The boxes and collections are passed by reference, so the
 * save listener reads what they hold at click time, not at show time.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.velbedex.ui.ScGoodsActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsFilterDialogListener implements DialogInterface.OnShowListener {
    /**
     * The dialog whose positive button and window are changed here; it is also handed on to the
     * save listener.
     */
    public final androidx.appcompat.app.AlertDialog $dialog;
    /**
     * Supplies the display metrics for sizing and is passed on as the save listener's activity.
     */
    public final ScGoodsActivity $shopActivityLocal;
    public final EditText $etStart;
    public final EditText $etEnd;
    public final EditText $etOrder;
    /**
     * IntRef and ObjectRef are Kotlin's mutable boxes for captured locals. Sharing the box rather
     * than its current value lets later changes made elsewhere reach the save listener.
     */
    public final kotlin.jvm.internal.Ref.IntRef $unifiedLocal;
    public final kotlin.jvm.internal.Ref.ObjectRef $reductionLocal;
    public final EditText $etWeight;
    public final kotlin.jvm.internal.Ref.IntRef $giveLocal;
    public final kotlin.jvm.internal.Ref.IntRef $payLocal;
    public final kotlin.jvm.internal.Ref.IntRef $limitTypeLocal;
    public final EditText $etLimit;
    public final kotlin.jvm.internal.Ref.IntRef $volLocal;
    /**
     * Passed by reference together with volHolder, so rows added or removed after show are still
     * seen by the save listener; spcRows and spcHolder are paired the same way.
     */
    public final ArrayList $volRows;
    public final ArrayListHolder $volHolder;
    public final kotlin.jvm.internal.Ref.IntRef $spcLocal;
    public final ArrayList $spcRows;
    public final ArrayListHolder $spcHolder;
    public final kotlin.jvm.internal.Ref.IntRef $jiaoLocal;
    public final kotlin.jvm.internal.Ref.IntRef $zhuanLocal;
    public final kotlin.jvm.internal.Ref.IntRef $dapeiLocal;
    public final kotlin.jvm.internal.Ref.IntRef $autoLocal;
    /**
     * A LinkedHashSet iterates in the order its entries were added, and that order reaches the
     * save listener unchanged.
     */
    public final LinkedHashSet $serviceLocal;
    public final kotlin.jvm.internal.Ref.IntRef $catLocal;
    public final kotlin.jvm.internal.Ref.IntRef $stateLocal;
    public final EditText $etPrice2;
    public final EditText $etNew;
    public final kotlin.jvm.internal.Ref.ObjectRef $cardLocal;
    public final kotlin.jvm.internal.Ref.ObjectRef $vrLocal;
    public final kotlin.jvm.internal.Ref.ObjectRef $videoLocal;
    public final kotlin.jvm.internal.Ref.IntRef $disLocal;
    public final kotlin.jvm.internal.Ref.IntRef $disRateLocal;
    /**
     * The LinearLayout container; it is checked and passed on to the save listener but not
     * otherwise touched here.
     */
    public final LinearLayout $box;

    /**
     * The 33 arguments are positional and many share a type: seven EditTexts, fourteen IntRefs and
     * four ObjectRefs. Swapping two of the same type still compiles but crosses their values. The
     * GoodsSaveClickListener call in onShow uses this same order.
     */
    public GoodsFilterDialogListener(EditText etStart, EditText etEnd, EditText etOrder, EditText etWeight, EditText etLimit, EditText etPrice2, EditText etNew, LinearLayout box, ScGoodsActivity scGoodsActivity, androidx.appcompat.app.AlertDialog dialog, ArrayList volRows, ArrayList spcRows, LinkedHashSet serviceLocal, kotlin.jvm.internal.Ref.IntRef unifiedLocal, kotlin.jvm.internal.Ref.IntRef giveLocal, kotlin.jvm.internal.Ref.IntRef payLocal, kotlin.jvm.internal.Ref.IntRef limitTypeLocal, kotlin.jvm.internal.Ref.IntRef volLocal, kotlin.jvm.internal.Ref.IntRef spcLocal, kotlin.jvm.internal.Ref.IntRef jiaoLocal, kotlin.jvm.internal.Ref.IntRef zhuanLocal, kotlin.jvm.internal.Ref.IntRef dapeiLocal, kotlin.jvm.internal.Ref.IntRef autoLocal, kotlin.jvm.internal.Ref.IntRef catLocal, kotlin.jvm.internal.Ref.IntRef stateLocal, kotlin.jvm.internal.Ref.IntRef disLocal, kotlin.jvm.internal.Ref.IntRef disRateLocal, kotlin.jvm.internal.Ref.ObjectRef reductionLocal, kotlin.jvm.internal.Ref.ObjectRef cardLocal, kotlin.jvm.internal.Ref.ObjectRef vrLocal, kotlin.jvm.internal.Ref.ObjectRef videoLocal, ArrayListHolder volHolder, ArrayListHolder spcHolder) {
        this.$dialog = dialog;
        this.$shopActivityLocal = scGoodsActivity;
        this.$etStart = etStart;
        this.$etEnd = etEnd;
        this.$etOrder = etOrder;
        this.$unifiedLocal = unifiedLocal;
        this.$reductionLocal = reductionLocal;
        this.$etWeight = etWeight;
        this.$giveLocal = giveLocal;
        this.$payLocal = payLocal;
        this.$limitTypeLocal = limitTypeLocal;
        this.$etLimit = etLimit;
        this.$volLocal = volLocal;
        this.$volRows = volRows;
        this.$volHolder = volHolder;
        this.$spcLocal = spcLocal;
        this.$spcRows = spcRows;
        this.$spcHolder = spcHolder;
        this.$jiaoLocal = jiaoLocal;
        this.$zhuanLocal = zhuanLocal;
        this.$dapeiLocal = dapeiLocal;
        this.$autoLocal = autoLocal;
        this.$serviceLocal = serviceLocal;
        this.$catLocal = catLocal;
        this.$stateLocal = stateLocal;
        this.$etPrice2 = etPrice2;
        this.$etNew = etNew;
        this.$cardLocal = cardLocal;
        this.$vrLocal = vrLocal;
        this.$videoLocal = videoLocal;
        this.$disLocal = disLocal;
        this.$disRateLocal = disRateLocal;
        this.$box = box;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Every captured value is checked before anything changes, so a single null stops the
        // method with an exception before the button listener or the window size is set. The check
        // for $shopActivityLocal carries the name this$0.
        Intrinsics.checkNotNullParameter(this.$dialog, "$dialog");
        Intrinsics.checkNotNullParameter(this.$shopActivityLocal, "this$0");
        Intrinsics.checkNotNullParameter(this.$etStart, "$etStart");
        Intrinsics.checkNotNullParameter(this.$etEnd, "$etEnd");
        Intrinsics.checkNotNullParameter(this.$etOrder, "$etOrder");
        Intrinsics.checkNotNullParameter(this.$unifiedLocal, "$unifiedLocal");
        Intrinsics.checkNotNullParameter(this.$reductionLocal, "$reductionLocal");
        Intrinsics.checkNotNullParameter(this.$etWeight, "$etWeight");
        Intrinsics.checkNotNullParameter(this.$giveLocal, "$giveLocal");
        Intrinsics.checkNotNullParameter(this.$payLocal, "$payLocal");
        Intrinsics.checkNotNullParameter(this.$limitTypeLocal, "$limitTypeLocal");
        Intrinsics.checkNotNullParameter(this.$etLimit, "$etLimit");
        Intrinsics.checkNotNullParameter(this.$volLocal, "$volLocal");
        Intrinsics.checkNotNullParameter(this.$volRows, "$volRows");
        Intrinsics.checkNotNullParameter(this.$volHolder, "$volHolder");
        Intrinsics.checkNotNullParameter(this.$spcLocal, "$spcLocal");
        Intrinsics.checkNotNullParameter(this.$spcRows, "$spcRows");
        Intrinsics.checkNotNullParameter(this.$spcHolder, "$spcHolder");
        Intrinsics.checkNotNullParameter(this.$jiaoLocal, "$jiaoLocal");
        Intrinsics.checkNotNullParameter(this.$zhuanLocal, "$zhuanLocal");
        Intrinsics.checkNotNullParameter(this.$dapeiLocal, "$dapeiLocal");
        Intrinsics.checkNotNullParameter(this.$autoLocal, "$autoLocal");
        Intrinsics.checkNotNullParameter(this.$serviceLocal, "$serviceLocal");
        Intrinsics.checkNotNullParameter(this.$catLocal, "$catLocal");
        Intrinsics.checkNotNullParameter(this.$stateLocal, "$stateLocal");
        Intrinsics.checkNotNullParameter(this.$etPrice2, "$etPrice2");
        Intrinsics.checkNotNullParameter(this.$etNew, "$etNew");
        Intrinsics.checkNotNullParameter(this.$cardLocal, "$cardLocal");
        Intrinsics.checkNotNullParameter(this.$vrLocal, "$vrLocal");
        Intrinsics.checkNotNullParameter(this.$videoLocal, "$videoLocal");
        Intrinsics.checkNotNullParameter(this.$disLocal, "$disLocal");
        Intrinsics.checkNotNullParameter(this.$disRateLocal, "$disRateLocal");
        Intrinsics.checkNotNullParameter(this.$box, "$box");
        // positive button
        this.$dialog.getButton(-1).setOnClickListener(new GoodsSaveClickListener(this.$etStart, this.$etEnd, this.$etOrder, this.$etWeight, this.$etLimit, this.$etPrice2, this.$etNew, this.$box, this.$shopActivityLocal, this.$dialog, this.$volRows, this.$spcRows, this.$serviceLocal, this.$unifiedLocal, this.$giveLocal, this.$payLocal, this.$limitTypeLocal, this.$volLocal, this.$spcLocal, this.$jiaoLocal, this.$zhuanLocal, this.$dapeiLocal, this.$autoLocal, this.$catLocal, this.$stateLocal, this.$disLocal, this.$disRateLocal, this.$reductionLocal, this.$cardLocal, this.$vrLocal, this.$videoLocal, this.$volHolder, this.$spcHolder));
        // getWindow can return null, and in that case the size is left unchanged.
        Window window = this.$dialog.getWindow();
        if (window != null) {
            // The casts truncate: on a 1080 by 2400 screen the window becomes 1015 wide (1080 ×
            // 0.94 = 1015.2) and 2064 high (2400 × 0.86).
            window.setLayout((int) (this.$shopActivityLocal.getResources().getDisplayMetrics().widthPixels * 0.94), (int) (this.$shopActivityLocal.getResources().getDisplayMetrics().heightPixels * 0.86));
        }
    }
}
