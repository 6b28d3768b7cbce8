package app.api;

import android.content.DialogInterface;
import android.webkit.WebView;

import app.ui.CommunityFragment;
import c5.Job;
import cn.velbedex.ui.PayActivity;
import cn.velbedex.ui.SignActivity;
import t4.Intrinsics;

/**
 * One dismiss listener shared by several dialogs. kind picks the cleanup, and target is cast to
 * the type that branch expects.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final int kind;

    public final Object target;

    public DismissHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                // The shared listener is cleared only if it is still this dialog's target, so one
                // set by a later dialog stays.
                if (ApiClient.eventListener == this.target) {
                    ApiClient.eventListener = null;
                    return;
                }
                return;
            }
            case 1: {
                t4.m_2 jobRef = (t4.m_2) this.target;
                Intrinsics.e(jobRef, "$job");
                Job job = (Job) jobRef.a;
                // jobRef.a is null when no job was started, and then there is nothing to end.
                if (job != null) {
                    c5.w_2.c(job);
                    return;
                }
                return;
            }
            case 2: {
                WebView webView = (WebView) this.target;
                int classInit = PayActivity.CLASS_INIT;
                Intrinsics.e(webView, "$wv");
                // The WebView is destroyed with its dialog and must not be used afterwards.
                webView.destroy();
                return;
            }
            case 3: {
                SignActivity signActivity = (SignActivity) this.target;
                int classInit = SignActivity.CLASS_INIT;
                Intrinsics.e(signActivity, "this$0");
                // These view references are dropped so that the next open builds fresh ones.
                signActivity.loginDialog = null;
                signActivity.rankList = null;
                signActivity.rankScroll = null;
                signActivity.rankHeader = null;
                return;
            }
            default: {
                CommunityFragment fragment = (CommunityFragment) this.target;
                Intrinsics.e(fragment, "this$0");
                fragment.tipsDialog = null;
                return;
            }
        }
    }
}
