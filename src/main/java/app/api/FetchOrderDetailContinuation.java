/*
 * invokeSuspend stores the resumed value in result, flags a resume by setting the sign bit of
 * label, and calls fetchOrderDetail again with null and this object; request keeps a
 * ResponseParsers across the suspension.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ResponseParsers;

// Suspend state of ApiClient.fetchOrderDetail.
public final class FetchOrderDetailContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public ResponseParsers request;
    public int label;

    public FetchOrderDetailContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchOrderDetail(null, this);
    }
}
