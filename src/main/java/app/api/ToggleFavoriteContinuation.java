/*
 * Carries ApiClient.toggleFavorite across a suspension: invokeSuspend saves the resume value in
 * result and calls toggleFavorite again with this object.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleFavoriteContinuation extends ContinuationImpl {
    public final ApiClient service;
    public Object result;
    public int label;

    public ToggleFavoriteContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The fixed 0 and null follow toggleFavorite's parameter list.
        return this.service.toggleFavorite(0, null, this);
    }
}
