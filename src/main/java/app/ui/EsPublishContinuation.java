/*
 * Holds the state of a suspended EsPublishActivity.submit call: the text and activity it saved,
 * the resumed result and the current step in label.
 */
package app.ui;

import cn.velbedex.ui.EsPublishActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EsPublishContinuation extends ContinuationImpl {

    public String text;

    public EsPublishActivity activity;

    public Object result;

    public int label;

    public final EsPublishActivity host;

    public EsPublishContinuation(EsPublishActivity esPublishActivity, Continuation continuation) {
        super(continuation);
        this.host = esPublishActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells submit that it is resuming with this state object rather than
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return EsPublishActivity.submit(this.host, null, this);
    }
}
