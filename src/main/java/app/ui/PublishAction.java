/*
 * Runs one action on an LgPublishActivity when invoked with no arguments, choosing it by index and
 * always returning Unit. Index 0, and any index other than 1 or 2, starts the image picker, capped
 * at nine pictures. Index 1 starts loading region data in a coroutine. Index 2 opens a membership
 * web page.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.result.PickVisualMediaRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import cn.velbedex.ui.LgPublishActivity;
import cn.velbedex.ui.WebActivity;

import java.util.List;

public final class PublishAction extends Lambda implements Function0 {
    public final int index;
    public final LgPublishActivity activity;

    public PublishAction(LgPublishActivity activity, int index) {
        // super(0) gives the Lambda an arity of zero, which matches Function0.
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LgPublishActivity lgPublishActivity = this.activity;
        switch (this.index) {
            case 0:
                // At nine or more pictures the picker is not launched and a toast is shown
                // instead. Below that, a default PickVisualMediaRequest goes to the activity's
                // pickImageLauncher.
                if (lgPublishActivity.getPicList().size() >= 9) {
                    UrlRouter.showToast(lgPublishActivity, "最多上传 9 张图片");
                } else {
                    PickVisualMediaRequest pickRequest = new androidx.activity.result.PickVisualMediaRequest.Builder().build();
                    lgPublishActivity.pickImageLauncher.launch(pickRequest);
                }
                break;
            case 1:
                List sexOptionList = LgPublishActivity.sexOptions;
                lgPublishActivity.getClass();
                // RegionDataLoader runs in the activity's lifecycle scope with a PublishCallback
                // built with index 2. invoke returns at once without waiting for the load.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lgPublishActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegionDataLoader(lgPublishActivity, null, new PublishCallback(lgPublishActivity, 2)));
                break;
            case 2:
                // vipUrl falls back to webUrl. If both are blank, nothing opens.
                String url = lgPublishActivity.formOptions.vipUrl;
                if (kotlin.text.StringsKt.isBlank(url)) {
                    url = lgPublishActivity.formOptions.webUrl;
                }
                if (!kotlin.text.StringsKt.isBlank(url) && !kotlin.text.StringsKt.isBlank(url)) {
                    // The page opens in WebActivity with the chosen url and a fixed title.
                    Intent intent = new Intent(lgPublishActivity, (Class<?>) WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "零工会员");
                    lgPublishActivity.startActivity(intent);
                    break;
                }
                break;
            default:
                // This is the same image pick as index 0, so every index outside 0 to 2 behaves
                // like index 0.
                if (lgPublishActivity.getPicList().size() >= 9) {
                    UrlRouter.showToast(lgPublishActivity, "最多上传 9 张图片");
                } else {
                    PickVisualMediaRequest defaultPickRequest = new androidx.activity.result.PickVisualMediaRequest.Builder().build();
                    lgPublishActivity.pickImageLauncher.launch(defaultPickRequest);
                }
                break;
        }
        return unit;
    }
}
