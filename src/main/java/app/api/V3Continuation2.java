/*
 * Saved state of a suspended ApiClient.loadTagFeed call, with an EmojiDeleter response field. On
 * resume it stores the result, sets the sign bit of label, and calls loadTagFeed again with zero
 * and null arguments and itself.
 */
package app.api;

import app.model.EmojiDeleter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class V3Continuation2 extends ContinuationImpl {
    public EmojiDeleter response;
    public Object result;
    public int label;
    public final ApiClient repository;

    public V3Continuation2(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadTagFeed(0, 0, 0, 0, 0, null, null, this);
    }
}
