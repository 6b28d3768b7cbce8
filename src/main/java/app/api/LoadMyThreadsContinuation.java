/*
 * Suspend state for ApiClient.loadMyThreads: invokeSuspend saves the resume value in result, marks
 * label and re-enters loadMyThreads through service2 with this object as the continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMyThreadsContinuation extends ContinuationImpl {
    /**
     * Not assigned in this class; resuming uses only the final service2.
     */
    public ApiClient service;
    public final ApiClient service2;
    public Object result;
    public int label;

    public LoadMyThreadsContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service2 = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service2.loadMyThreads(0, 0, this);
    }
}
