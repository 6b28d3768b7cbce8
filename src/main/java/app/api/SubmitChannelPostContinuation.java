/*
 * Holds the suspended state of ApiClient.submitChannelPost. invokeSuspend stores the resumed value
 * in result, sets label's sign bit (Integer.MIN_VALUE) and calls submitChannelPost again with
 * null, 0, null and itself.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ApiClient.submitChannelPost 的挂起续体 */
public final class SubmitChannelPostContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    public SubmitChannelPostContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.submitChannelPost(null, 0, null, this);
    }
}
