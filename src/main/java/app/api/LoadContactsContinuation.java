/*
 * Saves where ApiClient.loadContacts stopped, the value it resumes with and the client to
 * re-enter.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContactsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public LoadContactsContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE flags the re-entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.loadContacts(0, this);
    }
}
