/*
 * Holds the suspended state of ApiClient.requestWithdraw. invokeSuspend stores the resumed value
 * in result, sets label's sign bit (Integer.MIN_VALUE) and calls requestWithdraw again with 0, 0.0
 * and itself.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ApiClient.requestWithdraw 的挂起续体 */
public final class RequestWithdrawContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    public RequestWithdrawContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.requestWithdraw(0, 0.0d, this);
    }
}
