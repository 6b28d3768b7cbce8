/*
 * Keeps the progress of ApiClient.fetchComments across a suspension, then calls it again with this
 * frame when a result is delivered.
 */
package app.api;

import app.model.EmojiDeleter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeRefresh extends ContinuationImpl {
    public Object result;
    public int state;
    public EmojiDeleter entry;
    public final ApiClient repo;

    public ResumeRefresh(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repo = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the top bit marks a resumption: state 2 becomes 0x80000002, which is negative as
        // an int.
        this.state |= Integer.MIN_VALUE;
        return this.repo.fetchComments(0, 0, this);
    }
}
