package app.api;

import app.model.ResponseParsers;
import k4.Continuation;
import m4.ContinuationImpl;

public final class ResumeStop extends ContinuationImpl {
    public Object result;
    public int state;
    public ResponseParsers item;
    public final ApiClient repo;

    public ResumeStop(ApiClient apiClient, Continuation continuation) {
        this.repo = apiClient;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flags the frame as resumed with the sign bit, then re-enters checkIn with it.
        this.state |= Integer.MIN_VALUE;
        return this.repo.checkIn(this);
    }
}
