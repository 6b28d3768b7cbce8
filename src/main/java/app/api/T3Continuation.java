/*
 * Saved state of a suspended ApiClient.updateSupport call. On resume it stores the result, sets
 * the sign bit of label, and calls updateSupport again with 0, false and itself.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class T3Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient repository;

    public T3Continuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateSupport(0, false, this);
    }
}
