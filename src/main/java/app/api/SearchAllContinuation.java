/*
 * Keeps what ApiClient.searchAll needs to resume. result receives the resume value, label marks
 * the resume point, and invokeSuspend calls searchAll again with this object as the continuation.
 */
package app.api;

import app.model.ModelCompanion;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchAllContinuation extends ContinuationImpl {
    /**
     * Public and not assigned anywhere in this class.
     */
    public ModelCompanion argument;
    public final ApiClient service;
    public Object result;
    public int label;

    public SearchAllContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.searchAll(0, null, null, false, this);
    }
}
