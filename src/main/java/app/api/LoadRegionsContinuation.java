/*
 * Resume point for ApiClient.loadRegions: invokeSuspend stores the resume value in result and
 * re-enters loadRegions with this object as its continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRegionsContinuation extends ContinuationImpl {
    public final ApiClient service;
    public Object result;
    /**
     * After invokeSuspend runs, label 1 reads as -2147483647.
     */
    public int label;

    public LoadRegionsContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.loadRegions(0, this);
    }
}
