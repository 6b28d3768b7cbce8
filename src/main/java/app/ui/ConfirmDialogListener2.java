/*
 * Dialog button listener for WechatGroupFragment whose index picks the action: clear the keyword,
 * reset all five filter fields, or reopen the filter dialog. In the two reset paths the fragment's
 * fields are changed first, and only then do the label updates and reloadGroups run.
 */
package app.ui;

import android.content.DialogInterface;

/** 微信群找群页 确认。 */
public final class ConfirmDialogListener2 implements DialogInterface.OnClickListener {
    public final int index;
    public final WechatGroupFragment owner;

    public ConfirmDialogListener2(WechatGroupFragment wechatGroupFragment, int n) {
        this.index = n;
        this.owner = wechatGroupFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.index) {
            case 0:
                {
                    WechatGroupFragment owner = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    // A blank keyword leaves nothing to clear, so neither the label update nor the
                    // reload runs.
                    if (!kotlin.text.StringsKt.isBlank(owner.keyword)) {
                        owner.keyword = "";
                        owner.updateFilterLabel();
                        owner.reloadGroups();
                    }
                    return;
                }
            case 1:
                {
                    WechatGroupFragment owner = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    // Sets type and subtype to 0, keyword and scope to empty, and sort to "top"
                    // before any of the update calls or reloadGroups.
                    owner.typeId = 0;
                    owner.subTypeId = 0;
                    owner.keyword = "";
                    owner.sortKey = "top";
                    owner.scope = "";
                    owner.updateSortTabs();
                    owner.updateTypeTabs();
                    owner.updateTitle();
                    owner.updateFilterLabel();
                    owner.reloadGroups();
                    return;
                }
            // Any index other than 0 or 1, negative ones included, opens the filter dialog.
            default:
                {
                    WechatGroupFragment owner = this.owner;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                    owner.showFilterDialog();
                    return;
                }
        }
    }
}
