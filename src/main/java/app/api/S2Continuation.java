/*
 * Saved state of a suspended ApiClient.fetchHomeMeta call, with a ModelCompanion response field.
 * On resume it stores the result, sets the sign bit of label, and calls fetchHomeMeta again with
 * itself.
 */
package app.api;

import app.model.ModelCompanion;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class S2Continuation extends ContinuationImpl {
    public ModelCompanion response;
    public Object result;
    public int label;
    public final ApiClient repository;

    public S2Continuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchHomeMeta(this);
    }
}
