/*
 * Holds the place of ApiClient.setFollow while it is suspended: the resumed result, the step label
 * and the client to re-enter.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetFollowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public SetFollowContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call below as a resumption through this object.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.setFollow(0, false, this);
    }
}
