/*
 * No-argument Kotlin function over the publish screen: kind 0 returns the activity's maxPicCount
 * as its result, and any other kind calls updateCountLabel and returns Unit.
 */
package app.ui;

import cn.velbedex.ui.LocalPublishActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocalPublishAction extends Lambda implements Function0 {
    public final int kind;
    public final LocalPublishActivity activity;

    public LocalPublishAction(LocalPublishActivity localPublishActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = localPublishActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        LocalPublishActivity localPublishActivity = this.activity;
        switch (i) {
            case 0:
                // The count is read at each call, so every call returns the activity's current
                // value.
                return localPublishActivity.maxPicCount;
            default:
                kotlin.text.Regex phonePattern = LocalPublishActivity.PHONE_PATTERN;
                localPublishActivity.updateCountLabel();
                return Unit.INSTANCE;
        }
    }
}
