/*
 * invokeSuspend saves the resumed value in result, sets the sign bit of label so the re-entry
 * counts as a resume, and calls getWxqMine with 0, null and itself; request carries an
 * EmojiDeleter across the wait.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.EmojiDeleter;

// Suspend state of ApiClient.getWxqMine.
public final class GetWxqMineContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public EmojiDeleter request;
    public int label;

    public GetWxqMineContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.getWxqMine(0, null, this);
    }
}
