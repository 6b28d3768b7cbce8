package app.api;

import k4.Continuation;
import m4.ContinuationImpl;

/**
 * This holds the suspend state for toggleFavorite. n saves the resumed value and calls
 * toggleFavorite again with this object.
 */
public final class ToggleFavoriteContinuation extends ContinuationImpl {
    public final ApiClient service;
    public Object result;
    public int label;

    public ToggleFavoriteContinuation(ApiClient apiClient, Continuation continuation) {
        this.service = apiClient;
        super(continuation);
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.toggleFavorite(0, null, this);
    }
}
