/*
 * Continuation state for ShdActivity.loadFeed. Between suspensions it holds the resumed result,
 * the label and a saved activity, and when resumed it calls loadFeed again.
 */
package app.ui;

import cn.velbedex.ui.ShdActivity;

public final class ShdActivityCoroutine extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;

    public int label;

    public ShdActivity savedActivity;

    public final ShdActivity activity;

    public ShdActivityCoroutine(ShdActivity shdActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = shdActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so loadFeed reuses this object instead
        // of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return ShdActivity.loadFeed(this.activity, this);
    }
}
