/*
 * Keeps the progress of ApiClient.loadOrderDetail across a suspension; invokeSuspend saves the
 * result and calls the method again with this frame.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeLink extends ContinuationImpl {
    public Object result;
    public int state;
    public MenuParser entry;
    public final ApiClient repo;

    public ResumeLink(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repo = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the top bit flags a resumption, so state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.repo.loadOrderDetail(0, this);
    }
}
