/*
 * No-argument callback for EsPublishActivity that, depending on index, reloads the activity,
 * launches pickLauncher with a default PickVisualMediaRequest, or starts a RegionDataLoader
 * coroutine. Every path returns Unit.
 */
package app.ui;

import cn.velbedex.ui.EsPublishActivity;

import java.util.List;

/** 发布各按钮回调。 */
public final class PublishLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final EsPublishActivity activity;

    public PublishLambda(EsPublishActivity esPublishActivity, int n) {
        super(0);
        this.index = n;
        this.activity = esPublishActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        EsPublishActivity activity = this.activity;
        switch (this.index) {
            case 0:
                EsPublishActivity.reload(activity);
                return result;
            // The request is built with no options set, so the builder's defaults apply.
            case 1:
                activity.pickLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return result;
            case 2:
                List options = EsPublishActivity.options;
                activity.getClass();
                // A PublishFieldHandler2 built with code 24 is handed to RegionDataLoader. The
                // coroutine runs in the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed.
                PublishFieldHandler2 handler = new PublishFieldHandler2(activity, 24);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegionDataLoader(activity, null, handler));
                return result;
            case 3:
                EsPublishActivity.reload(activity);
                return result;
            // Indexes 0 and 3 reload; 1 and any other value open the picker.
            default:
                activity.pickLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return result;
        }
    }
}
