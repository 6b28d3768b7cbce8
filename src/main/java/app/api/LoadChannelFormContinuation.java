package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.loadChannelForm. */
public final class LoadChannelFormContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    /**
     * Wraps the caller's continuation, which is resumed once loadChannelForm completes.
     */
    public LoadChannelFormContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume from invokeSuspend. The low bits still hold the suspend
        // point loadChannelForm continues from.
        label |= Integer.MIN_VALUE;
        return owner.loadChannelForm(0, null, this);
    }
}
