/*
 * Keeps the progress of ApiClient.fetchChannel across a suspension; invokeSuspend saves the result
 * and calls the method again with this frame.
 */
package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeOpen extends ContinuationImpl {
    public Object result;
    public int state;
    public PageParser request;
    public final ApiClient repo;

    public ResumeOpen(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repo = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the top bit flags a resumption, so state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.repo.fetchChannel(null, this);
    }
}
