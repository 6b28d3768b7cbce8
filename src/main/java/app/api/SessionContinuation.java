/*
 * Keeps the progress of a suspended getItemDetail3 call. On resume it stores the outcome and calls
 * the owner again with itself as the continuation.
 */
package app.api;

import app.model.PageParser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for {@link ApiClient#getItemDetail3}. */
public final class SessionContinuation extends ContinuationImpl {
    public PageParser value;
    public Object result;
    public int state;
    public final ApiClient owner;

    public SessionContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state and keeps the lower bits, the Kotlin marker that tells a
        // suspend function it is being resumed.
        this.state |= Integer.MIN_VALUE;
        return this.owner.getItemDetail3(0, this);
    }
}
