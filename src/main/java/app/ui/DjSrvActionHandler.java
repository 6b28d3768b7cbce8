/*
 * Serves as the callback for DjSrvActivity and is bound to one DjSrvDetail snapshot. Kind 0 takes
 * a Boolean and stores in the activity a new DjSrvDetail that copies the snapshot's fields with
 * that Boolean put in. Any other kind takes an action label and then reports, refreshes, copies
 * the link or opens the manage sheet. A null or unmatched label reloads through loadDjSrv, but
 * only when the activity already holds a serviceDetail.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.lifecycle.LifecycleOwnerKt;

import app.model.DjServiceInfo;
import app.model.DjSrvDetail;

import cn.velbedex.ui.DjSrvActivity;
import cn.velbedex.ui.ReportActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class DjSrvActionHandler extends Lambda implements Function1 {
    public final int kind;

    public final DjSrvActivity activity;
    /**
     * Captured when the handler is built; later changes to activity.serviceDetail are not seen
     * here.
     */
    public final DjSrvDetail service;

    public DjSrvActionHandler(DjSrvActivity djSrvActivity, DjSrvDetail djSrvDetail, int kind) {
        super(1);
        this.kind = kind;
        this.activity = djSrvActivity;
        this.service = djSrvDetail;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DjSrvDetail service = this.service;
        DjSrvActivity djSrvActivity = this.activity;
        switch (this.kind) {
            case 0: {
                boolean booleanValue = (Boolean) obj;
                DjServiceInfo srv = service.srv;
                Intrinsics.checkNotNullParameter(srv, "srv");
                List goods = service.goods;
                Intrinsics.checkNotNullParameter(goods, "goods");
                JSONObject form = service.form;
                Intrinsics.checkNotNullParameter(form, "form");
                String webUrl = service.webUrl;
                Intrinsics.checkNotNullParameter(webUrl, "webUrl");
                boolean isOwner = service.isOwner;
                boolean isAdmin = service.isAdmin;
                boolean isMineSrv = service.isMineSrv;
                boolean canManage = service.canManage;
                // The new object is built from the captured service, not from the activity's
                // current serviceDetail, so any change made there since then is overwritten. The
                // Boolean goes in the fifth constructor position, between isMineSrv and canManage.
                djSrvActivity.serviceDetail = new DjSrvDetail(srv, isOwner, isAdmin, isMineSrv, booleanValue,
                        canManage, goods, form, webUrl);
                return unit;
            }
            default: {
                String action = (String) obj;
                ClipboardManager manager = null;
                if (action != null) {
                    // Labels are matched as exact strings. Each match returns at once and skips
                    // the reload at the end.
                    switch (action) {
                        case "\u4e3e\u62a5": {
                            kotlin.text.Regex phonePattern = ReportActivity.PHONE_PATTERN;
                            NavHelper.openReport(service.srv.lid, djSrvActivity, service.webUrl);
                            return unit;
                        }
                        case "\u5237\u65b0": {
                            int zeroValue = DjSrvActivity.ZERO_VALUE;
                            djSrvActivity.loadData();
                            return unit;
                        }
                        case "\u590d\u5236\u94fe\u63a5": {
                            // Copy uses webUrl and falls back to the service's own url when
                            // webUrl is blank.
                            String link = service.webUrl;
                            if (StringsKt.isBlank(link)) {
                                link = service.srv.url;
                            }
                            Intrinsics.checkNotNullParameter(djSrvActivity, "ctx");
                            Intrinsics.checkNotNullParameter(link, "text");
                            // The looked-up service is checked with instanceof, so a missing or
                            // unexpected clipboard service makes this return without a toast.
                            Object systemService = djSrvActivity.getSystemService("clipboard");
                            if (systemService instanceof ClipboardManager) {
                                manager = (ClipboardManager) systemService;
                            }
                            if (manager == null) {
                                return unit;
                            }
                            // The clip label is zssq and the text is the chosen link. The toast
                            // appears only after the clip is set.
                            manager.setPrimaryClip(ClipData.newPlainText("zssq", link));
                            UrlRouter.showToast(djSrvActivity, "\u5df2\u590d\u5236");
                            return unit;
                        }
                        case "\u7ba1\u7406\u8d44\u6599": {
                            int lid = service.srv.lid;
                            EmptyList emptyList = EmptyList.INSTANCE;
                            DjSrvActivity owner = this.activity;
                            // Passes the service's lid, an empty list, and two new DjSrvLambda
                            // callbacks of kinds 0 and 1, both bound to this activity.
                            AppUi.showManageSheet(owner, lid, "servicer", 0, false, emptyList, "\u79ef\u5206",
                                    new DjSrvLambda(owner, 0), new DjSrvLambda(owner, 1));
                            return unit;
                        }
                        default:
                            break;
                    }
                }
                // Reached for a null or unmatched label; if there is no serviceDetail yet, nothing
                // happens.
                DjSrvDetail djSrvDetail = djSrvActivity.serviceDetail;
                if (djSrvDetail != null) {
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(djSrvActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> DjSrvLoadTaskKt.loadDjSrv(djSrvActivity, djSrvDetail, continuation));
                }
                return unit;
            }
        }
    }
}
