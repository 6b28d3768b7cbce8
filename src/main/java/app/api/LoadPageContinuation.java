package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.loadPage. */
public final class LoadPageContinuation extends ContinuationImpl {
    /**
     * A parser kept across the suspension and used again after loadPage resumes.
     */
    public PageParser state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public LoadPageContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume from invokeSuspend. The low bits still name the saved
        // suspend point.
        label |= Integer.MIN_VALUE;
        return owner.loadPage(0, 0, null, null, null, this);
    }
}
