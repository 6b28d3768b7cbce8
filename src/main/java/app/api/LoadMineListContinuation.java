/*
 * Holds the suspend state of ApiClient.loadMineList. result keeps the resume value and label the
 * resume point, and invokeSuspend re-enters loadMineList with this object as the continuation.
 */
package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMineListContinuation extends ContinuationImpl {
    /**
     * Public and not assigned anywhere in this class.
     */
    public PageParser argument;
    public final ApiClient service;
    public Object result;
    public int label;

    public LoadMineListContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.loadMineList(0, null, this);
    }
}
