/*
 * Saves the place of ApiClient.fetchFavoriteStatus while suspended: the value it resumes with, the
 * step label and the client to call back.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFavoriteStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public FetchFavoriteStatusContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE marks the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.fetchFavoriteStatus(0, this);
    }
}
