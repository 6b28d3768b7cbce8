package app.api;

import app.model.ResponseParsers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.loadGoodsPage. */
public final class LoadGoodsPageContinuation extends ContinuationImpl {
    /**
     * Parser state held across suspension so loadGoodsPage can use it after resuming.
     */
    public ResponseParsers state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public LoadGoodsPageContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume from invokeSuspend. The lower bits identify the suspend
        // point.
        label |= Integer.MIN_VALUE;
        return owner.loadGoodsPage(0, 0, 0, null, null, this);
    }
}
