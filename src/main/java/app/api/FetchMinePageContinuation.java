/*
 * Holds ApiClient.fetchMinePage's resume label and last result between suspensions; when resumed,
 * it calls fetchMinePage again with itself.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.fetchMinePage. */
public final class FetchMinePageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    public FetchMinePageContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so fetchMinePage continues from label rather than
        // beginning fresh.
        label |= Integer.MIN_VALUE;
        return owner.fetchMinePage(0, 0, null, 0, false, this);
    }
}
