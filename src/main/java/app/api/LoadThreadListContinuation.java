/*
 * invokeSuspend keeps the resumed value in result, sets the sign bit of label to mark a resume,
 * and calls loadThreadList again with six zeros, three nulls and itself; request carries a
 * ResponseParsers across the suspension.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ResponseParsers;

// Suspend state of ApiClient.loadThreadList.
public final class LoadThreadListContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public ResponseParsers request;
    public int label;

    public LoadThreadListContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.loadThreadList(0, 0, 0, 0, 0, 0, null, null, null, this);
    }
}
