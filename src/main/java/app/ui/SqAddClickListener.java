/*
 * Handles three actions of the SqAddActivity screen, chosen by kind. Kind 0 closes the activity,
 * kind 1 lets the user pick a station from the activity's memberList, and any other kind validates
 * the form and starts the submit job. All state read or written lives on the activity passed in.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import app.model.SqFz;
import app.model.UiHelper;
import app.scan.DialogClickHandler;
import app.ui.binding.SqPageBinding;
import cn.velbedex.ui.SqAddActivity;

import java.util.ArrayList;

public final class SqAddClickListener implements View.OnClickListener {
    public final int kind;
    public final SqAddActivity activity;

    public SqAddClickListener(SqAddActivity holder, int i) {
        this.kind = i;
        this.activity = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        SqAddActivity this$0 = this.activity;
        switch (this.kind) {
            case 0:
                int i = SqAddActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.finish();
                return;
            case 1:
                int i2 = SqAddActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The picker needs the member list, so an empty list only shows a toast and no
                // dialog opens.
                if (this$0.memberList.isEmpty()) {
                    UrlRouter.showToast(this$0, "分站列表还没加载好");
                    return;
                }
                Iterable stations = this$0.memberList;
                // Names are collected in list order, so the index the dialog reports to
                // DialogClickHandler matches the position in memberList.
                ArrayList names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(stations, 10));
                for (SqFz station : (Iterable<SqFz>) stations) {
                    names.add(station.name);
                }
                DialogClickHandler handler = new DialogClickHandler(21, this$0);
                com.google.android.material.dialog.MaterialAlertDialogBuilder it = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this$0);
                it.setTitle("选择所属分站");
                it.setItems((CharSequence[]) names.toArray(new String[0]), handler);
                androidx.appcompat.app.AlertDialog create = it.create();
                create.show();
                return;
            default:
                int i3 = SqAddActivity.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                SqPageBinding sqPageBinding = this$0.binding;
                // binding is a late-initialized property, and reading it before it is set throws
                // UninitializedPropertyAccessException instead of going on.
                if (sqPageBinding != null) {
                    String name = UiHelper.trimmedText((EditText) sqPageBinding.bottomView);
                    // Checks run in order: the trimmed name must not be blank, then fzLevel must
                    // be above 0. The first check that fails shows its toast and stops the submit.
                    if (kotlin.text.StringsKt.isBlank(name)) {
                        UrlRouter.showToast(this$0, "请填写社区名称");
                        return;
                    } else if (this$0.fzLevel <= 0) {
                        UrlRouter.showToast(this$0, "请选择所属分站");
                        return;
                    } else {
                        // emptyView is disabled before SqAddSubmitJob is launched on the lifecycle
                        // scope with the trimmed name; nothing here enables it again.
                        sqPageBinding.emptyView.setEnabled(false);
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SqAddSubmitJob(name, this$0, null));
                        return;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
        }
    }
}
