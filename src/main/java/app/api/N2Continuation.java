/*
 * Saved state of a suspended ApiClient.fetchQzOrders call, with a ModelCompanion response field.
 * On resume it stores the result, sets the sign bit of label, and calls fetchQzOrders again with
 * zero and null arguments and itself.
 */
package app.api;

import app.model.ModelCompanion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class N2Continuation extends ContinuationImpl {
    public ModelCompanion response;
    public Object result;
    public int label;
    public final ApiClient repository;

    public N2Continuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchQzOrders(0, 0, null, null, this);
    }
}
