package app.api;

import app.model.ResponseParsers;
import k4.Continuation;
import m4.ContinuationImpl;

public final class ResumeRetry extends ContinuationImpl {
    public Object result;
    public int state;
    public ResponseParsers item;
    public final ApiClient repo;

    public ResumeRetry(ApiClient apiClient, Continuation continuation) {
        this.repo = apiClient;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit on state marks this frame as resumed before it goes back to searchJobs.
        this.state |= Integer.MIN_VALUE;
        return this.repo.searchJobs(0, 0, 0, null, null, this);
    }
}
