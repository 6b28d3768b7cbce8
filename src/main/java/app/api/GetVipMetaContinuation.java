/*
 * invokeSuspend saves the resumed value in result, flags a resume through the sign bit of label,
 * and re-enters getVipMeta with only this object; request keeps an EmojiDeleter across the
 * suspension.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.EmojiDeleter;

// Suspend state of ApiClient.getVipMeta.
public final class GetVipMetaContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public EmojiDeleter request;
    public int label;

    public GetVipMetaContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.getVipMeta(this);
    }
}
