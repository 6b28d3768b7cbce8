/*
 * Validates the amount typed into a tip dialog for a post. If it passes, the dialog closes and the
 * submission starts in the ThreadActivity's lifecycle scope. The limit and balance are fixed when
 * the listener is built. Each failed check shows a toast and leaves the dialog open.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.model.Post;
import app.model.UiHelper;

import app.filter.PicturePanel;

import cn.velbedex.ui.ThreadActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TipClickListener implements View.OnClickListener {
    public final PicturePanel $vb;
    public final ThreadActivity this$0;
    public final int $maxAmount;
    public final String $unit;
    /**
     * The balance is a snapshot taken at construction and is not re-read on click.
     */
    public final int $userBalance;
    public final androidx.appcompat.app.AlertDialog $dlg;
    public final Post $p;

    public TipClickListener(PicturePanel vb, ThreadActivity threadActivity, int maxAmount, String unit, int userBalance, androidx.appcompat.app.AlertDialog dlg, Post post) {
        this.$vb = vb;
        this.this$0 = threadActivity;
        this.$maxAmount = maxAmount;
        this.$unit = unit;
        this.$userBalance = userBalance;
        this.$dlg = dlg;
        this.$p = post;
    }

    @Override
    public final void onClick(View view) {
        PicturePanel vb = this.$vb;
        Intrinsics.checkNotNullParameter(vb, "$vb");
        ThreadActivity this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String unit = this.$unit;
        Intrinsics.checkNotNullParameter(unit, "$unit");
        androidx.appcompat.app.AlertDialog dlg = this.$dlg;
        Intrinsics.checkNotNullParameter(dlg, "$dlg");
        Post p = this.$p;
        Intrinsics.checkNotNullParameter(p, "$p");
        // The text is trimmed before parsing, so " 30 " reads as 30; blank or non-numeric text
        // becomes 0 and gets the first toast.
        Integer parsed = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.trim(((EditText) vb.items).getText().toString()).toString());
        int amount = parsed != null ? parsed.intValue() : 0;
        // The checks run in this order: with a maximum of 100 and a balance of 50, "200" fails the
        // maximum, "80" fails the balance, and "30" passes.
        if (amount <= 0) {
            UrlRouter.showToast(this$0, "请输入打赏数额");
        } else if (amount > this.$maxAmount) {
            UrlRouter.showToast(this$0, "单次最多打赏 " + this.$maxAmount + " " + unit);
        } else if (this.$userBalance < amount) {
            UrlRouter.showToast(this$0, unit + " 余额不足，当前 " + this.$userBalance);
        } else {
            dlg.dismiss();
            String message = UiHelper.trimmedText((EditText) vb.otherProvider);
            // lifecycleScope cancels the submission if the activity is destroyed; amount and
            // message are captured as values when the coroutine launches.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> ThreadRateSubmitterKt.submitThreadRate(this$0, p, amount, message, (kotlin.coroutines.Continuation) cont));
        }
    }
}
