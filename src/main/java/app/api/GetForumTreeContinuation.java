/*
 * Saves the place of ApiClient.getForumTree while it waits: the value delivered on resume, its
 * step label and the owning client.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetForumTreeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public GetForumTreeContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, getForumTree treats the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.getForumTree(this);
    }
}
