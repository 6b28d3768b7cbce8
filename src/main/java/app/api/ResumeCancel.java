package app.api;

import app.model.EmojiDeleter;
import k4.Continuation;
import m4.ContinuationImpl;

public final class ResumeCancel extends ContinuationImpl {
    public Object result;
    public int state;
    public EmojiDeleter entry;
    public final ApiClient repo;

    public ResumeCancel(ApiClient apiClient, Continuation continuation) {
        this.repo = apiClient;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit on state marks this frame as resumed before it goes back to
        // fetchArticleDetail.
        this.state |= Integer.MIN_VALUE;
        return this.repo.fetchArticleDetail(0, this);
    }
}
