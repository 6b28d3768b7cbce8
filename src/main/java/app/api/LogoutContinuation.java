package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.logout. */
public final class LogoutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    /**
     * Wraps the caller's continuation, which is resumed once logout completes.
     */
    public LogoutContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so logout continues from the saved label.
        label |= Integer.MIN_VALUE;
        return owner.logout(this);
    }
}
