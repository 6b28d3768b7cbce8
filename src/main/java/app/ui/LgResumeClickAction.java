/*
 * No-argument Kotlin function for the resume form, dispatching on kind: 0 and any kind above 2
 * open the avatar picker, 1 loads region data in a coroutine, and 2 opens a membership web page.
 * Each path returns Unit.
 */
package app.ui;

import android.content.Intent;

import cn.velbedex.ui.LgResumeFormActivity;
import cn.velbedex.ui.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LgResumeClickAction extends Lambda implements Function0 {
    public final int kind;
    public final LgResumeFormActivity activity;

    public LgResumeClickAction(LgResumeFormActivity lgResumeFormActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = lgResumeFormActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LgResumeFormActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // The request uses the builder's defaults; the picked media is delivered to
                // pickAvatarLauncher's result callback.
                activity.pickAvatarLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return unit;
            case 1:
                List list = LgResumeFormActivity.ENTRIES;
                activity.getClass();
                // The ResumeFormBinder built here is passed to RegionDataLoader, which runs in the
                // activity's lifecycle scope and ends with it.
                ResumeFormBinder resumeFormBinder = new ResumeFormBinder(activity, 28);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RegionDataLoader(activity, null, resumeFormBinder));
                return unit;
            case 2:
                // The page address is primaryUrl, or fallbackUrl when primaryUrl is blank; if both
                // are blank, no screen opens.
                String str = activity.resumeOptions.primaryUrl;
                if (kotlin.text.StringsKt.isBlank(str)) {
                    str = activity.resumeOptions.fallbackUrl;
                }
                if (!kotlin.text.StringsKt.isBlank(str) && !kotlin.text.StringsKt.isBlank(str)) {
                    // WebActivity gets the address under url and a fixed page title under title.
                    Intent intent = new Intent(activity, (Class<?>) WebActivity.class);
                    intent.putExtra("url", str);
                    intent.putExtra("title", "零工会员");
                    activity.startActivity(intent);
                }
                return unit;
            default:
                activity.pickAvatarLauncher.launch(new androidx.activity.result.PickVisualMediaRequest.Builder().build());
                return unit;
        }
    }
}
