/*
 * Saved state of a suspended ApiClient.getItemDetail2 call, with a PageParser response field. On
 * resume it stores the result, sets the sign bit of label, and calls getItemDetail2 again with 0
 * and itself.
 */
package app.api;

import app.model.PageParser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Q0Continuation extends ContinuationImpl {
    public PageParser response;
    public Object result;
    public int label;
    public final ApiClient repository;

    public Q0Continuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getItemDetail2(0, this);
    }
}
