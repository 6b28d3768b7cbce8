package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ApiClient.fetchFeed.
public final class FetchFeedContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public int label;

    public FetchFeedContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so fetchFeed continues from here; the zero and null
        // arguments are placeholders.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchFeed(0, 0, 0, 0, 0, 0, null, null, this);
    }
}
