/*
 * Keeps the progress of a suspended fetchSdjJson call. On resume it records the outcome and
 * re-enters that method on the owner, passing itself.
 */
package app.api;

import app.model.ResponseParsers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for {@link ApiClient#fetchSdjJson}. */
public final class ItemSyncContinuation extends ContinuationImpl {
    public ResponseParsers value;
    public Object result;
    public int state;
    public final ApiClient owner;

    public ItemSyncContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower label bits, the Kotlin coroutine marker for a
        // resumed call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchSdjJson(0, 0, 0, null, this);
    }
}
