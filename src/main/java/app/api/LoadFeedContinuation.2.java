package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * This is the suspend state for loadFeed. The two strings and savedNumber hold values that
 * loadFeed keeps across suspension.
 */
public final class LoadFeedContinuation extends ContinuationImpl {
    public String savedText;
    public String otherSavedText;
    public int savedNumber;
    public final ApiClient service;
    public Object result;
    public int label;

    public LoadFeedContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.loadFeed(null, 0, null, null, 0, 0, 0, 0, 0, 0.0d, 0.0d, this);
    }
}
