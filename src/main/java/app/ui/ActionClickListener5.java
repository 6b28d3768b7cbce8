/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 opens a link described by a JSON
 * object and can first report the click. Any other kind applies a status choice from a bottom
 * sheet on the publish screen. The four Object fields are untyped so that one class can serve both
 * uses. Each branch casts them to the types it needs, so payload, scope and host must match the
 * kind the listener was built with.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.model.DiyLink;
import app.ui.binding.QzPublishBinding;

import cn.velbedex.ui.QzPublishActivity;
import cn.velbedex.ui.ThreadActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class ActionClickListener5 implements View.OnClickListener {
    public final int kind;

    /**
     * For kind 0 this is a JSONObject with url, id and title; for any other kind it is the
     * QzPublishActivity being edited.
     */
    public final Object payload;
    /**
     * For kind 0, true turns on click reporting; for any other kind, true clears the status
     * instead of setting it.
     */
    public final boolean flag;
    /**
     * For kind 0 this is a LifecycleCoroutineScopeImpl, and null skips reporting; for any other
     * kind it is the option string to store.
     */
    public final Object scope;
    /**
     * For kind 0 this is the Activity that starts navigation; for any other kind it is the
     * BottomSheetDialog to dismiss.
     */
    public final Object host;

    public ActionClickListener5(Object payload, boolean flag, Object scope, Object host, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.scope = scope;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        boolean flag = this.flag;
        Object host = this.host;
        Object scope = this.scope;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                JSONObject o = (JSONObject) payload;
                Intrinsics.checkNotNullParameter(o, "$o");
                Activity act = (Activity) host;
                Intrinsics.checkNotNullParameter(act, "$act");
                // optString returns an empty string for a missing key, so an absent url or id
                // reaches the blank checks below rather than null.
                String url = o.optString("url");
                String id = o.optString("id");
                if (flag) {
                    Intrinsics.checkNotNull(id);
                    if (!StringsKt.isBlank(id)) {
                        LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) scope;
                        if (lifecycleScope != null) {
                            // Reporting runs in its own coroutine and navigation below does not
                            // wait for it. It is skipped when the id is blank or no scope was
                            // given.
                            kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launchScope, launchContinuation) -> ClickReporterKt.reportClick(id, launchContinuation));
                        }
                    }
                }
                Intrinsics.checkNotNull(url);
                if (!StringsKt.isBlank(url)) {
                    if (StringsKt.startsWith(url, "zssq://thread/", false)) {
                        // thread id is the last path segment
                        Integer num = StringsKt.toIntOrNull(StringsKt.substringAfterLast(url, '/', url));
                        int tid;
                        if (num != null) {
                            tid = num;
                        } else {
                            tid = 0;
                        }
                        if (tid > 0) {
                            act.startActivity(new Intent(act, ThreadActivity.class).putExtra("tid", tid));
                            return;
                        }
                    }
                    // Web urls open directly with the JSON title. Everything else, including a
                    // thread link whose id did not parse, goes through route-link navigation
                    // wrapped in a DiyLink.
                    if (StringsKt.startsWith(url, "http", false)) {
                        String title = o.optString("title");
                        Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
                        UrlRouter.openRawUrl(act, url, title);
                    } else {
                        DiyLink diyLink = new DiyLink(59, url, null);
                        String title = o.optString("title");
                        Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
                        NavHelper.openRouteLink(act, diyLink, title);
                    }
                }
                return;
            }
            default: {
                int noId = QzPublishActivity.NO_ID;
                QzPublishActivity activity = (QzPublishActivity) payload;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String opt = (String) scope;
                Intrinsics.checkNotNullParameter(opt, "$opt");
                androidx.appcompat.app.AppCompatDialog dlg = (com.google.android.material.bottomsheet.BottomSheetDialog) host;
                Intrinsics.checkNotNullParameter(dlg, "$dlg");
                // The status is written before the label is updated, so the label always shows
                // activity.statusText; a blank status shows the fixed placeholder string instead.
                activity.statusText = flag ? "" : opt;
                dlg.dismiss();
                QzPublishBinding qzPublishBinding = activity.b;
                // The binding must be set up before this listener fires; if it is not, this throws
                // the uninitialized-property error for b.
                if (qzPublishBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                String statusText = StringsKt.isBlank(activity.statusText) ? "\u53ef\u9009" : activity.statusText;
                qzPublishBinding.statusValue.setText(statusText);
                return;
            }
        }
    }
}
