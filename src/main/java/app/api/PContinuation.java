/*
 * Saved state of a suspended ApiClient.fetchDjFeed call, with id and name fields. On resume it
 * stores the result, sets the sign bit of label, and calls fetchDjFeed again with zero and null
 * arguments and itself.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PContinuation extends ContinuationImpl {
    public int id;
    public String name;
    public Object result;
    public int label;
    public final ApiClient repository;

    public PContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchDjFeed(null, 0, 0, 0, 0, 0, 0, null, null, 0, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, this);
    }
}
