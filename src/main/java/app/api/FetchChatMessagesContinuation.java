/*
 * Holds the suspended state of ApiClient.fetchChatMessages, plus a PageParser field, request.
 * invokeSuspend stores the resumed value in result, sets label's sign bit and re-enters
 * fetchChatMessages with zeros and itself.
 */
package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ApiClient.fetchChatMessages 的挂起续体 */
public final class FetchChatMessagesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;
    public PageParser request;

    public FetchChatMessagesContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchChatMessages(0, 0, 0, 0, this);
    }
}
