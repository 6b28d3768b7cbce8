/*
 * Saved state of a suspended ApiClient.collectItem call. On resume it stores the result, sets the
 * sign bit of label, and calls collectItem again with 0 and itself.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class U2Continuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient repository;

    public U2Continuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.collectItem(0, this);
    }
}
