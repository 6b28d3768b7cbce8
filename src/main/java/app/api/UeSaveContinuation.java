/*
 * Keeps the progress of a suspended submitOrder call. On resume it records the outcome and calls
 * the owner's long-parameter method again with itself last.
 */
package app.api;

import app.model.EmojiDeleter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for {@link ApiClient#submitOrder}. */
public final class UeSaveContinuation extends ContinuationImpl {
    public EmojiDeleter value;
    public Object result;
    public int state;
    public final ApiClient owner;

    public UeSaveContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits. submitOrder then receives zeros and nulls
        // for every other parameter, with this continuation last.
        this.state |= Integer.MIN_VALUE;
        return this.owner.submitOrder(0, null, 0, 0, null, null, null, null, null, null, 0, 0, 0, null, null, null, null, 0, this);
    }
}
