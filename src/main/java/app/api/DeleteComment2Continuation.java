/*
 * Captures where ApiClient.deleteComment2 stopped while suspended, the value it resumes with, and
 * the client it belongs to.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteComment2Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public DeleteComment2Continuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE signals deleteComment2 that this is a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.deleteComment2(0, this);
    }
}
