package app.api;

import app.model.PageParser;
import k4.Continuation;
import m4.ContinuationImpl;

public final class ResumeOpen extends ContinuationImpl {
    public Object result;
    public int state;
    public PageParser request;
    public final ApiClient repo;

    public ResumeOpen(ApiClient apiClient, Continuation continuation) {
        this.repo = apiClient;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit on state marks this frame as resumed before it goes back to fetchChannel.
        this.state |= Integer.MIN_VALUE;
        return this.repo.fetchChannel(null, this);
    }
}
