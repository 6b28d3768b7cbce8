package app.api;

import app.model.PageParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.loadItemDetail. */
public final class LoadItemDetailContinuation extends ContinuationImpl {
    /**
     * A parser kept across the suspension so loadItemDetail can keep using it after resuming.
     */
    public PageParser state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public LoadItemDetailContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags this call as a resume. The lower bits keep the saved suspend point.
        label |= Integer.MIN_VALUE;
        return owner.loadItemDetail(0, this);
    }
}
