/*
 * Keeps the paused state of ApiClient.loadChats: a PageParser slot, the resumed result and the
 * label of the next step.
 */
package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadChatsContinuation extends ContinuationImpl {
    public PageParser pageParser;
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public LoadChatsContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag bit marks the call to loadChats as a resumption through this object.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.loadChats(0, this);
    }
}
