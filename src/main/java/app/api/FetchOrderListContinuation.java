/*
 * Suspend state for ApiClient.fetchOrderList: invokeSuspend saves the resume value in result,
 * marks label and re-enters the method with this object as its continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchOrderListContinuation extends ContinuationImpl {
    public String savedText;
    public int savedNumber;
    public final ApiClient service;
    public Object result;
    public int label;

    public FetchOrderListContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The fixed arguments, including the two 0.0 doubles, follow fetchOrderList's parameter
        // list.
        return this.service.fetchOrderList(null, 0, 0, 0, 0.0d, 0.0d, this);
    }
}
