/*
 * Keeps the progress of ApiClient.loadSearchMeta across a suspension; invokeSuspend records the
 * result and calls the method again with this frame.
 */
package app.api;

import app.model.ResponseParsers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeDelete extends ContinuationImpl {
    public Object result;
    public int state;
    public ResponseParsers item;
    public final ApiClient repo;

    public ResumeDelete(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repo = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // With the top bit set, state 1 reads as 0x80000001, which marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.repo.loadSearchMeta(this);
    }
}
