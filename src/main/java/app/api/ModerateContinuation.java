package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.moderate. */
public final class ModerateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    /**
     * Wraps the caller's continuation, which is resumed when moderate finishes.
     */
    public ModerateContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells moderate this call is a resume and not a new call.
        label |= Integer.MIN_VALUE;
        return owner.moderate(null, this);
    }
}
