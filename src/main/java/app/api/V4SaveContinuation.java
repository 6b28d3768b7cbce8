/*
 * Keeps the progress of a suspended getForumGroups call. On resume it stores the outcome and calls
 * the owner again with itself as the continuation.
 */
package app.api;

import app.model.MenuParser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for {@link ApiClient#getForumGroups}. */
public final class V4SaveContinuation extends ContinuationImpl {
    public MenuParser value;
    public Object result;
    public int state;
    public final ApiClient owner;

    public V4SaveContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state and keeps the lower bits, the Kotlin marker that tells a
        // suspend function it is being resumed.
        this.state |= Integer.MIN_VALUE;
        return this.owner.getForumGroups(this);
    }
}
