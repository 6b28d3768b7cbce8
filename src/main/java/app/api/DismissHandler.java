/*
 * Runs cleanup when a dialog is dismissed; kind chooses the action and target is the object it
 * acts on. Kind 0 detaches ApiClient.eventListener while it is still target. Kind 1 cancels a job
 * held by reference. Kind 2 destroys a WebView. Kind 3 clears SignActivity's login dialog and rank
 * views. Any other kind clears CommunityFragment.tipsDialog.
 */
package app.api;

import android.content.DialogInterface;
import android.webkit.WebView;

import app.ui.CommunityFragment;
import kotlinx.coroutines.Job;
import cn.velbedex.ui.PayActivity;
import cn.velbedex.ui.SignActivity;
import kotlin.jvm.internal.Intrinsics;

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
                // The field is cleared only while it still holds target; a different listener
                // stored there is left as it is.
                if (ApiClient.eventListener == this.target) {
                    ApiClient.eventListener = null;
                    return;
                }
                return;
            }
            case 1: {
                // element is read at dismiss time, so a job assigned after this handler was built
                // is still the one cancelled.
                kotlin.jvm.internal.Ref.ObjectRef jobRef = (kotlin.jvm.internal.Ref.ObjectRef) this.target;
                Intrinsics.checkNotNullParameter(jobRef, "$job");
                Job job = (Job) jobRef.element;
                // jobRef.element is null when no job was started, and then there is nothing to end.
                if (job != null) {
                    // With a null cause, cancel uses its default CancellationException.
                    job.cancel((java.util.concurrent.CancellationException) null);
                    return;
                }
                return;
            }
            case 2: {
                WebView webView = (WebView) this.target;
                int classInit = PayActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(webView, "$wv");
                // After destroy, the WebView must not be used again.
                webView.destroy();
                return;
            }
            case 3: {
                SignActivity signActivity = (SignActivity) this.target;
                int classInit = SignActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(signActivity, "this$0");
                signActivity.loginDialog = null;
                signActivity.rankList = null;
                signActivity.rankScroll = null;
                signActivity.rankHeader = null;
                return;
            }
            default: {
                CommunityFragment fragment = (CommunityFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.tipsDialog = null;
                return;
            }
        }
    }
}
