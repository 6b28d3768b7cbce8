/*
 * Saved state of a suspended ApiClient.getMineData call, with a MenuParser response field. On
 * resume it stores the result, sets the sign bit of label, and calls getMineData again with
 * itself.
 */
package app.api;

import app.model.MenuParser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Z0Continuation extends ContinuationImpl {
    public MenuParser response;
    public Object result;
    public int label;
    public final ApiClient repository;

    public Z0Continuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getMineData(this);
    }
}
