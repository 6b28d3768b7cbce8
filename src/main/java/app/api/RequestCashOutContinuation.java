/*
 * invokeSuspend keeps the resumed value in result, sets the sign bit of label to mark a resume,
 * and calls requestCashOut again with null and itself; unlike most of these classes, it keeps no
 * request object across the suspension.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ApiClient.requestCashOut.
public final class RequestCashOutContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public int label;

    public RequestCashOutContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.requestCashOut(null, this);
    }
}
