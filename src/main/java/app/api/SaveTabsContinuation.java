package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

/**
 * This is the suspend state for saveTabs; invokeSuspend resumes it by calling saveTabs directly.
 */
public final class SaveTabsContinuation extends ContinuationImpl {
    public final ApiClient service;
    public Object result;
    public int label;

    public SaveTabsContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.saveTabs(null, this);
    }
}
