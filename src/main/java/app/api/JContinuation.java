/*
 * Saved state of a suspended ApiClient.reportBoot call. On resume it stores the result, sets the
 * sign bit of label, and calls reportBoot again with itself.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient repository;

    public JContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.reportBoot(this);
    }
}
