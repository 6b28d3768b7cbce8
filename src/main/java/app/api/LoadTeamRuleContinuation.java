package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.loadTeamRule. */
public final class LoadTeamRuleContinuation extends ContinuationImpl {
    /**
     * A parser held across the suspension point and read again after loadTeamRule resumes.
     */
    public PageParser state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public LoadTeamRuleContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume. The remaining bits identify where loadTeamRule suspended.
        label |= Integer.MIN_VALUE;
        return owner.loadTeamRule(false, this);
    }
}
