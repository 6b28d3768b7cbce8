/*
 * invokeSuspend saves the resumed value in result, sets the sign bit of label to mark a resume,
 * and re-enters fetchWxGroupMeta with only this object; the EmojiDeleter in request is kept across
 * the suspension.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.EmojiDeleter;

// Suspend state of ApiClient.fetchWxGroupMeta.
public final class FetchWxGroupMetaContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public EmojiDeleter request;
    public int label;

    public FetchWxGroupMetaContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchWxGroupMeta(this);
    }
}
