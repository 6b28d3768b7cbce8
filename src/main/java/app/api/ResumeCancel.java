/*
 * Keeps the progress of ApiClient.fetchArticleDetail across a suspension and calls it again with
 * this frame once a result arrives.
 */
package app.api;

import app.model.EmojiDeleter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCancel extends ContinuationImpl {
    public Object result;
    public int state;
    public EmojiDeleter entry;
    public final ApiClient repo;

    public ResumeCancel(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repo = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.state |= Integer.MIN_VALUE;
        // The 0 only fills the parameter list; under the Kotlin coroutine convention the resumed
        // method takes its state from this frame.
        return this.repo.fetchArticleDetail(0, this);
    }
}
