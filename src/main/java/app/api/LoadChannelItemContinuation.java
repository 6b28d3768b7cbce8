package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.loadChannelItem. */
public final class LoadChannelItemContinuation extends ContinuationImpl {
    /**
     * A parser kept across the suspension and used again after loadChannelItem resumes.
     */
    public PageParser state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public LoadChannelItemContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume from invokeSuspend. The lower bits keep the point where
        // loadChannelItem suspended.
        label |= Integer.MIN_VALUE;
        return owner.loadChannelItem(0, null, this);
    }
}
