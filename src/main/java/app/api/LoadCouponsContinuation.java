/*
 * Stores the suspended progress of ApiClient.loadCoupons, including a MenuParser, the value
 * delivered on resume and the step label.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCouponsContinuation extends ContinuationImpl {
    public MenuParser menuParser;
    public Object result;
    public int label;
    public final ApiClient apiClient;

    public LoadCouponsContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.apiClient = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, loadCoupons treats this object as resuming it.
        this.label |= Integer.MIN_VALUE;
        return this.apiClient.loadCoupons(0, 0, this);
    }
}
