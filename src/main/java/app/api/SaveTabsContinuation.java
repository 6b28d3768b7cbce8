package app.api;

import k4.Continuation;
import m4.ContinuationImpl;

import org.json.JSONException;

/**
 * This is the suspend state for saveTabs. n may throw JSONException because saveTabs declares it,
 * and n calls it directly.
 */
public final class SaveTabsContinuation extends ContinuationImpl {
    public final ApiClient service;
    public Object result;
    public int label;

    public SaveTabsContinuation(ApiClient apiClient, Continuation continuation) {
        this.service = apiClient;
        super(continuation);
    }

    @Override
    public final Object n(Object obj) throws JSONException {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.saveTabs(null, this);
    }
}
