/*
 * Saved state of a suspended ApiClient.submitBrandAdminAction call, with a BaResult response
 * field. On resume it stores the result, sets the sign bit of label, and calls
 * submitBrandAdminAction again with zero and null arguments and itself.
 */
package app.api;

import app.model.BaResult;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KContinuation extends ContinuationImpl {
    public BaResult response;
    public Object result;
    public int label;
    public final ApiClient repository;

    public KContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitBrandAdminAction(0, null, 0, null, null, null, this);
    }
}
