/*
 * Acts as a one-argument callback for the dj detail screen, and the mode given at construction
 * decides how the argument is read. Mode 0 takes a Boolean and stores a rebuilt copy of the
 * captured detail on the activity. Modes 1 and 3 take a DjMeta and open a manage sheet or a
 * top-promotion dialog. Mode 2 takes a menu label and routes it. For some labels, mode 2 builds
 * new handlers in modes 1 or 3 and runs them against the activity's styleConfig, first loading
 * that config through DjDetailLoadTask when it is still null.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.model.DjCard;
import app.model.DjDetail;
import app.model.DjItem;
import app.model.DjMeta;

import cn.velbedex.ui.DjDetailActivity;
import cn.velbedex.ui.ReportActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class DjDetailActionHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 are matched explicitly, and every other value takes
     * the promotion-dialog default.
     */
    public final int mode;
    public final DjDetailActivity activity;
    /**
     * Detail snapshot captured at construction; modes 0, 1, 3 and the report and copy-link labels
     * of mode 2 read it, while the other mode-2 paths read activity.detail at call time instead.
     */
    public final DjDetail thread;

    public DjDetailActionHandler(DjDetailActivity djDetailActivity, DjDetail djDetail, int i) {
        super(1);
        this.mode = i;
        this.activity = djDetailActivity;
        this.thread = djDetail;
    }

    @Override
    public final Object invoke(Object obj) {
        DjDetailActivity djDetailActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        DjDetail djDetail = this.thread;
        switch (this.mode) {
            case 0:
                // The cast means mode 0 throws ClassCastException for anything but a Boolean, and
                // NullPointerException on null.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DjItem djItem = djDetail.item;
                Intrinsics.checkNotNullParameter(djItem, "item");
                List list = djDetail.myBj;
                Intrinsics.checkNotNullParameter(list, "myBj");
                List list2 = djDetail.bjList;
                Intrinsics.checkNotNullParameter(list2, "bjList");
                List list3 = djDetail.related;
                Intrinsics.checkNotNullParameter(list3, "related");
                JSONObject jSONObject = djDetail.form;
                Intrinsics.checkNotNullParameter(jSONObject, "form");
                String str4 = djDetail.webUrl;
                Intrinsics.checkNotNullParameter(str4, "webUrl");
                // Every field is carried over from the captured snapshot except the fourth
                // constructor argument, which takes the new Boolean; the copy replaces
                // activity.detail, so handlers built later from activity.detail see the new value.
                djDetailActivity.detail = new DjDetail(djItem, djDetail.isOwner, djDetail.isAdmin, booleanValue, list, list2, djDetail.canManage, djDetail.canConfirm, list3, jSONObject, str4);
                return unit;
            case 1:
                DjMeta djMeta = (DjMeta) obj;
                Intrinsics.checkNotNullParameter(djMeta, "m");
                DjCard djCard = djDetail.item.card;
                int i2 = djCard.listingId;
                // True only when the card state is exactly 0; any other state gives false.
                boolean z = djCard.state == 0;
                int solve = djCard.solve;
                // The sheet gets two DjDetailRefreshTask callbacks, with modes 6 and 7.
                AppUi.showManageSheet(djDetailActivity, i2, "dj", solve, z, djMeta.topMeals, djMeta.creditTop, new DjDetailRefreshTask(djDetailActivity, 6), new DjDetailRefreshTask(djDetailActivity, 7));
                return unit;
            case 2:
                String str5 = (String) obj;
                // A null label skips every labelled branch and falls through to the promotion path
                // below, the same as an unknown label.
                if (str5 != null) {
                    switch (str5) {
                        case "举报":
                            ReportActivity.Companion.getClass();
                            NavHelper.openReport(djDetail.item.card.listingId, djDetailActivity, djDetail.webUrl);
                            return unit;
                        case "刷新":
                            int requestCode = DjDetailActivity.REQUEST_CODE;
                            djDetailActivity.loadDetail();
                            return unit;
                        case "复制链接":
                            String str6 = djDetail.webUrl;
                            // A blank webUrl, whether empty or whitespace-only, falls back to the
                            // card's own url.
                            if (kotlin.text.StringsKt.isBlank(str6)) {
                                str6 = djDetail.item.card.url;
                            }
                            Intrinsics.checkNotNullParameter(djDetailActivity, "ctx");
                            Intrinsics.checkNotNullParameter(str6, "text");
                            Object systemService = djDetailActivity.getSystemService("clipboard");
                            ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                            // If the service is absent or not a ClipboardManager, the copy is
                            // dropped with no toast.
                            if (clipboardManager == null) {
                                return unit;
                            }
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("zssq", str6));
                            UrlRouter.showToast(djDetailActivity, "已复制");
                            return unit;
                        case "管理信息":
                            // Reads the activity's current detail rather than the captured
                            // snapshot; with no detail loaded, this label does nothing.
                            DjDetail managed = djDetailActivity.detail;
                            if (managed == null) {
                                return unit;
                            }
                            DjDetailActionHandler manageHandler = new DjDetailActionHandler(djDetailActivity, managed, 1);
                            DjMeta manageMeta = djDetailActivity.styleConfig;
                            // With styleConfig already cached, the manage sheet opens at once;
                            // otherwise the load task runs in the activity's lifecycle scope, is
                            // cancelled with that lifecycle, and receives the mode-1 handler.
                            if (manageMeta != null) {
                                manageHandler.invoke(manageMeta);
                                return unit;
                            }
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(djDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DjDetailLoadTask(djDetailActivity, manageHandler).load(continuation));
                            return unit;
                        default:
                            break;
                    }
                }
                // Reached for a null label, an unknown label, or after the inner default break; it
                // mirrors the manage path but builds a mode-3 handler, so the promotion dialog is
                // shown.
                DjDetail djDetail2 = djDetailActivity.detail;
                if (djDetail2 == null) {
                    return unit;
                }
                DjDetailActionHandler djDetailActionHandler = new DjDetailActionHandler(djDetailActivity, djDetail2, 3);
                DjMeta djMeta2 = djDetailActivity.styleConfig;
                if (djMeta2 != null) {
                    djDetailActionHandler.invoke(djMeta2);
                } else {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(djDetailActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DjDetailLoadTask(djDetailActivity, djDetailActionHandler).load(continuation));
                }
                return unit;
            default:
                DjMeta djMeta4 = (DjMeta) obj;
                Intrinsics.checkNotNullParameter(djMeta4, "m");
                // Mode 3 and any other unmatched mode land here; the dialog gets a mode-9
                // DjDetailRefreshTask as its callback.
                AppUi.showTopPromoDialog(djDetailActivity, djDetail.item.card.listingId, "dj", djMeta4.topMeals, djMeta4.creditTop, new DjDetailRefreshTask(djDetailActivity, 9));
                return unit;
        }
    }
}
