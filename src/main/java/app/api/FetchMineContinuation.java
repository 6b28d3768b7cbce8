/*
 * Keeps the paused state of ApiClient.fetchMine, holding a MenuParser, the value it resumes with
 * and the label of its next step.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchMineContinuation extends ContinuationImpl {
    public MenuParser menuParser;
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public FetchMineContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // fetchMine checks the sign bit to tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.fetchMine(this);
    }
}
