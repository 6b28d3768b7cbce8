/*
 * Holds ApiClient.fetchOrderPool's resume label and last result between suspensions; when resumed,
 * it calls fetchOrderPool again with itself.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.fetchOrderPool. */
public final class FetchOrderPoolContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    public FetchOrderPoolContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so fetchOrderPool carries on from label rather than
        // starting over.
        label |= Integer.MIN_VALUE;
        return owner.fetchOrderPool(0, 0, null, this);
    }
}
