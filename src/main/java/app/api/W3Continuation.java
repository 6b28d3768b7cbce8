/*
 * Saved state of a suspended ApiClient.getThread call, with an EmojiDeleter response field. On
 * resume it stores the result, sets the sign bit of label, and calls getThread again with zeros,
 * false and itself.
 */
package app.api;

import app.model.EmojiDeleter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class W3Continuation extends ContinuationImpl {
    public EmojiDeleter response;
    public Object result;
    public int label;
    public final ApiClient repository;

    public W3Continuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getThread(0, 0, false, false, this);
    }
}
