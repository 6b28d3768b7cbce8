/*
 * Click listener shared by four unrelated screens, with kind picking the branch. The three Object
 * fields are cast to that branch's types, so the constructor arguments must suit the kind passed.
 * Kind 0 opens a banner link, 1 toggles a chip list's edit mode, 2 opens a reply dialog, and any
 * other kind applies a chosen fee and closes its dialog.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.model.PostFee;
import app.model.ShangquanBanner;
import app.model.ToutiaoComment;
import cn.velbedex.ui.ToutiaoDetailActivity;
import cn.velbedex.ui.WxqPostActivity;
import java.util.List;
import java.util.Set;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                List list = (List) first;
                // index is a shared mutable holder, so the banner at its current position is read
                // at click time. A blank link makes the tap do nothing.
                kotlin.jvm.internal.Ref.IntRef index = (kotlin.jvm.internal.Ref.IntRef) second;
                kotlin.jvm.functions.Function1 onNav = (kotlin.jvm.functions.Function1) third;
                if (!kotlin.text.StringsKt.isBlank(((ShangquanBanner) list.get(index.element)).link)) {
                    onNav.invoke(((ShangquanBanner) list.get(index.element)).link);
                    return;
                }
                return;
            case 1:
                Set set = ShopFragment.cityKeys;
                kotlin.jvm.internal.Ref.BooleanRef editing = (kotlin.jvm.internal.Ref.BooleanRef) first;
                TabChipAdapter tabChipAdapter = (TabChipAdapter) second;
                // The flipped editing flag is copied to the adapter's removable flag.
                // notifyDataSetChanged then redraws every chip, and the label shows 完成 while
                // editing and 编辑 otherwise.
                boolean z2 = !editing.element;
                editing.element = z2;
                tabChipAdapter.removable = z2;
                tabChipAdapter.notifyDataSetChanged();
                ((TextView) third).setText(editing.element ? "完成" : "编辑");
                return;
            case 2:
                int i = ToutiaoDetailActivity.DEFAULT_FLAG;
                ToutiaoDetailActivity toutiaoDetailActivity = (ToutiaoDetailActivity) first;
                ToutiaoComment toutiaoComment = (ToutiaoComment) second;
                ToutiaoComment toutiaoComment2 = (ToutiaoComment) third;
                // The username comes from the third argument, while the cid comes from the second.
                toutiaoDetailActivity.showReplyDialog(toutiaoComment2.username, toutiaoComment.cid);
                return;
            default:
                int i2 = WxqPostActivity.DEFAULT_ID;
                WxqPostActivity wxqPostActivity = (WxqPostActivity) first;
                PostFee postFee = (PostFee) second;
                kotlin.jvm.internal.Ref.ObjectRef dialogRef = (kotlin.jvm.internal.Ref.ObjectRef) third;
                // The fee's day value is stored before updateFeeText runs, so the text shows the
                // new choice. The dialog is read through its holder and left alone while the
                // holder is still null.
                wxqPostActivity.selectedFeeId = postFee.day;
                wxqPostActivity.updateFeeText();
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) dialogRef.element;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
        }
    }
}
