package app.api;

import k4.Continuation;
import m4.ContinuationImpl;

public final class ResumeFilter extends ContinuationImpl {
    public Object value;
    public int state;
    public final ApiClient repo;

    public ResumeFilter(ApiClient apiClient, Continuation continuation) {
        this.repo = apiClient;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // Flags the frame as resumed with the sign bit, then re-enters uploadImage2 with it.
        this.state |= Integer.MIN_VALUE;
        return this.repo.uploadImage2(null, this);
    }
}
