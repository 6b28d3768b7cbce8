/*
 * Keeps ApiClient.fetchOrderMeta's resume label, last result and a saved ResponseParsers value
 * across suspensions; resuming re-enters fetchOrderMeta with this object.
 */
package app.api;

import app.model.ResponseParsers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.fetchOrderMeta. */
public final class FetchOrderMetaContinuation extends ContinuationImpl {
    public ResponseParsers state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public FetchOrderMetaContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so fetchOrderMeta picks up at the stored label instead of
        // starting a new call.
        label |= Integer.MIN_VALUE;
        return owner.fetchOrderMeta(this);
    }
}
