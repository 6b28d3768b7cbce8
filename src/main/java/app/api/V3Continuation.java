/*
 * Saved state of a suspended ApiClient.loadResumeForm call, with an EmojiDeleter response field.
 * On resume it stores the result, sets the sign bit of label, and calls loadResumeForm again with
 * 0 and itself.
 */
package app.api;

import app.model.EmojiDeleter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class V3Continuation extends ContinuationImpl {
    public EmojiDeleter response;
    public Object result;
    public int label;
    public final ApiClient repository;

    public V3Continuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadResumeForm(0, this);
    }
}
