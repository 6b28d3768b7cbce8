/*
 * Resume point for ApiClient.getBoardInfo: invokeSuspend stores the resume value in result and
 * calls getBoardInfo again with this object as the continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetBoardInfoContinuation extends ContinuationImpl {
    public final ApiClient service;
    public Object result;
    /**
     * Once invokeSuspend runs, label 2 reads as -2147483646.
     */
    public int label;

    public GetBoardInfoContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.getBoardInfo(0, this);
    }
}
