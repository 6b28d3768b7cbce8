package app.api;

import k4.Continuation;
import m4.ContinuationImpl;

public final class ResumeCount extends ContinuationImpl {
    public Object value;
    public int state;
    public final ApiClient repo;

    public ResumeCount(ApiClient apiClient, Continuation continuation) {
        this.repo = apiClient;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // Flags the frame as resumed with the sign bit, then re-enters fetchFavoriteState with it.
        this.state |= Integer.MIN_VALUE;
        return this.repo.fetchFavoriteState(0, this);
    }
}
