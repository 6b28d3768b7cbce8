/*
 * Keeps the progress of a suspended getMyTabs call. Unlike its siblings it has no value field,
 * only result, state and owner.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for {@link ApiClient#getMyTabs}. */
public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ApiClient owner;

    public StateContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower label bits, then calls getMyTabs again with this
        // continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.getMyTabs(this);
    }
}
