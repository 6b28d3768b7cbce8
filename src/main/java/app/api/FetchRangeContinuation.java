/*
 * Records where ApiClient.fetchRange paused, the value it resumes with and the client to re-enter.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRangeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public FetchRangeContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting Integer.MIN_VALUE in label flags the call below as a resumption, not a new
        // request.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.fetchRange(0, 0, this);
    }
}
