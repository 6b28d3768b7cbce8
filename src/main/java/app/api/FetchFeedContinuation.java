/*
 * Each class holds the suspended state of a different ApiClient.fetchFeed overload, one with four
 * parameters and one with nine, keeping the resumed result and step label; the public one also has
 * a ResponseParsers slot.
 */
package app.api;

import app.model.ResponseParsers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFeedContinuation extends ContinuationImpl {
    public ResponseParsers responseParsers;
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public FetchFeedContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the four-parameter fetchFeed that it is being resumed through this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.fetchFeed(null, 0, 0, this);
    }
}

// Suspend state of ApiClient.fetchFeed.
final class FetchFeedContinuation2 extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public int label;

    FetchFeedContinuation2(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Same flag for the nine-parameter overload; the field named service plays the role
        // apiClient plays above.
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchFeed(0, 0, 0, 0, 0, 0, null, null, this);
    }
}
