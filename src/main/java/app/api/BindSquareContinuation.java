/*
 * Stores the suspended state of ApiClient.bindSquare: a saved EmojiDeleter, the value it resumes
 * with, and the label of the next step.
 */
package app.api;

import app.model.EmojiDeleter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BindSquareContinuation extends ContinuationImpl {
    public EmojiDeleter emojiDeleter;
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public BindSquareContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, bindSquare can tell this is a resumption and not a first call.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.bindSquare(0, this);
    }
}
