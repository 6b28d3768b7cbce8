/*
 * Holds the state of ApiClient.getMyLocals across suspensions; besides the final owning client it
 * has a second, mutable ApiClient slot, plus result and label.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetMyLocalsContinuation extends ContinuationImpl {
    public ApiClient client;
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public GetMyLocalsContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals getMyLocals that this object is resuming it.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.getMyLocals(0, 0, this);
    }
}
