/*
 * invokeSuspend stores the resumed value in result, sets the sign bit of label to mark a resume,
 * and calls getOrders again with 0, two nulls and itself; request holds a ResponseParsers between
 * suspension and resume.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ResponseParsers;

// Suspend state of ApiClient.getOrders.
public final class GetOrdersContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public ResponseParsers request;
    public int label;

    public GetOrdersContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.getOrders(0, null, null, this);
    }
}
