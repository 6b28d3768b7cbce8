/*
 * Supplies the no-argument actions behind ErrandOrderFragment's form fields, with index picking
 * which one runs. Index 0 builds its own time dialog. Indexes 1, 2 and 4 open a choice dialog
 * through showChoiceDialog, passing a list from the fragment's state, the current value and a
 * ZrFieldSetter whose index tells which field to set. Index 3 and any index above 5 launch the
 * fragment's media picker, and index 5 clears the refresh flag and hides the progress bar. Each
 * branch returns Unit.
 */
package app.ui;

import android.content.Context;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public final class ServiceFormAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ErrandOrderFragment fragment;

    public ServiceFormAction(ErrandOrderFragment errandOrderFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = errandOrderFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                ErrandOrderFragment owner = this.fragment;
                List list = owner.state.times;
                // With no configured times a toast appears instead of an empty dialog. The toast
                // is skipped when getContext() yields null.
                if (list.isEmpty()) {
                    Context context = owner.getContext();
                    if (context != null) {
                        UrlRouter.showToast(context, "暂未配置可选时间");
                    }
                } else {
                    // Labels follow the order of list, so dialog position k maps to list element k
                    // when DayPickClickListener receives the choice. A time whose code equals
                    // categoryCode gets "· " put in front of its name through concatStringBuilder.
                    // For example, names Morning and Afternoon with the second one matching give
                    // "Morning" and "· Afternoon".
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (app.model.TimeNode timeNode : (List<app.model.TimeNode>) list) {
                        boolean areEqual = kotlin.jvm.internal.Intrinsics.areEqual(timeNode.code, owner.categoryCode);
                        String str = timeNode.name;
                        if (areEqual) {
                            str = app.model.UiHelper.concatStringBuilder("· ", str);
                        }
                        arrayList.add(str);
                    }
                    // requireContext() throws IllegalStateException if the fragment is detached,
                    // unlike the null-checked getContext() on the empty path.
                    com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(owner.requireContext());
                    dialogBuilder.setTitle("选择时间");
                    dialogBuilder.setItems((CharSequence[]) arrayList.toArray(new String[0]), new DayPickClickListener(owner, list, 1));
                    app.model.UiHelper.showDialogWithButton(dialogBuilder, "取消", null);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ErrandOrderFragment errandOrderFragment = this.fragment;
                // The int duration is turned into a string for showChoiceDialog, as selectedTypeId
                // is in index 4. helpType is passed as it is.
                errandOrderFragment.showChoiceDialog("服务时长", errandOrderFragment.state.fwTimes, String.valueOf(errandOrderFragment.serviceDuration), new ZrFieldSetter(errandOrderFragment, 3));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ErrandOrderFragment errandOrderFragment2 = this.fragment;
                errandOrderFragment2.showChoiceDialog("帮办类型", errandOrderFragment2.state.wnbsTypes, errandOrderFragment2.helpType, new ZrFieldSetter(errandOrderFragment2, 4));
                return kotlin.Unit.INSTANCE;
            }
            case 3:
                // The default PickVisualMediaRequest asks the picker for images and videos alike.
                // Index 3 and every index above 5 do the same.
                this.fragment.launcher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return kotlin.Unit.INSTANCE;
            case 4: {
                ErrandOrderFragment errandOrderFragment3 = this.fragment;
                errandOrderFragment3.showChoiceDialog("物品大小", errandOrderFragment3.state.types, String.valueOf(errandOrderFragment3.selectedTypeId), new ZrFieldSetter(errandOrderFragment3, 5));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                ErrandOrderFragment owner2 = this.fragment;
                owner2.needsRefresh = false;
                app.ui.binding.FramePageBinding framePageBinding = owner2.binding;
                // needsRefresh is cleared even when binding is null; only the progress bar step is
                // skipped then.
                if (framePageBinding != null) {
                    ProgressBar progressBar = (ProgressBar) framePageBinding.ptProgress;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "ptProgress");
                    UrlRouter.setVisible(progressBar, false);
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                this.fragment.launcher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return kotlin.Unit.INSTANCE;
        }
    }
}
