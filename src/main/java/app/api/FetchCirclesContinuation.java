/*
 * Carries ApiClient.fetchCircles across suspensions by storing a ResponseParsers, the resumed
 * result and the label of the step to continue from.
 */
package app.api;

import app.model.ResponseParsers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCirclesContinuation extends ContinuationImpl {
    public ResponseParsers responseParsers;
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public FetchCirclesContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // fetchCircles gets this object back as its continuation, with the sign bit marking the
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.fetchCircles(0, 0, null, null, false, this);
    }
}
