package app.api;

import app.model.PageParser;
import k4.Continuation;
import m4.ContinuationImpl;

public final class ResumeLogin extends ContinuationImpl {
    public Object result;
    public int state;
    public PageParser request;
    public final ApiClient repo;

    public ResumeLogin(ApiClient apiClient, Continuation continuation) {
        this.repo = apiClient;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the frame as resumed with the sign bit, then re-enters fetchScoreConfig with it.
        this.state |= Integer.MIN_VALUE;
        return this.repo.fetchScoreConfig(this);
    }
}
