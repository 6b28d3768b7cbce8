/*
 * Holds ApiClient.fetchFollowStatus's resume label and last result between suspensions; when
 * resumed, it calls fetchFollowStatus again with itself.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.fetchFollowStatus. */
public final class FetchFollowStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    public FetchFollowStatusContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so fetchFollowStatus continues from label rather than
        // starting a new call.
        label |= Integer.MIN_VALUE;
        return owner.fetchFollowStatus(0, this);
    }
}
