/*
 * Resume point for ApiClient.fetchJobList: invokeSuspend stores the resume value in result, marks
 * label and calls fetchJobList again with this object as the continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchJobListContinuation extends ContinuationImpl {
    /**
     * savedText and savedNumber are public and are not assigned in this class.
     */
    public String savedText;
    public int savedNumber;
    public final ApiClient service;
    public Object result;
    public int label;

    public FetchJobListContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchJobList(null, 0, 0, 0, 0, 0, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, this);
    }
}
