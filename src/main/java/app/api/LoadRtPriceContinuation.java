/*
 * Holds the suspended state of ApiClient.loadRtPrice, plus a ModelCompanion field, request.
 * invokeSuspend stores the resumed value in result, sets label's sign bit and calls loadRtPrice
 * again with null and itself.
 */
package app.api;

import app.model.ModelCompanion;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ApiClient.loadRtPrice 的挂起续体 */
public final class LoadRtPriceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public ModelCompanion request;
    public final ApiClient owner;

    public LoadRtPriceContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadRtPrice(null, this);
    }
}
