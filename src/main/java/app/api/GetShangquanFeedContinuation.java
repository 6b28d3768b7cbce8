/*
 * Carries ApiClient.getShangquanFeed across a suspension: invokeSuspend saves the resume value in
 * result, marks label and calls the method again with this object.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetShangquanFeedContinuation extends ContinuationImpl {
    public final ApiClient service;
    public Object result;
    public int label;

    public GetShangquanFeedContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The fixed arguments follow getShangquanFeed's parameter list and must change along with
        // it.
        return this.service.getShangquanFeed(0, 0, 0, 0, 0, null, null, this);
    }
}
