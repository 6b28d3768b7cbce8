/*
 * Stores the suspended progress of ApiClient.sendChatMessage: the value delivered on resume, its
 * step label and the owning client.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendChatMessageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public SendChatMessageContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With Integer.MIN_VALUE set, sendChatMessage treats the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.sendChatMessage(0, null, this);
    }
}
