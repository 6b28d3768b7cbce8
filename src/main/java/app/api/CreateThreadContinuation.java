package app.api;

import k4.Continuation;
import m4.ContinuationImpl;

/**
 * This holds the suspend state for createThread. n saves the resumed value and calls createThread
 * again with this object.
 */
public final class CreateThreadContinuation extends ContinuationImpl {
    public final ApiClient service;
    public Object result;
    public int label;

    public CreateThreadContinuation(ApiClient apiClient, Continuation continuation) {
        this.service = apiClient;
        super(continuation);
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.createThread(0, null, null, false, null, this);
    }
}
