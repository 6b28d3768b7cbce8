/*
 * Carries ApiClient.loadPostForm across a suspension. result receives the resume value, label
 * marks the resume point, and invokeSuspend calls loadPostForm again with this object as
 * continuation.
 */
package app.api;

import app.model.EmojiDeleter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPostFormContinuation extends ContinuationImpl {
    /**
     * Public and not assigned in this class.
     */
    public EmojiDeleter argument;
    public final ApiClient service;
    public Object result;
    public int label;

    public LoadPostFormContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.loadPostForm(0, this);
    }
}
