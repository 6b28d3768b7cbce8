/*
 * Suspend state for ApiClient.fetchShopItem. result keeps the resume value and label the resume
 * point, and invokeSuspend calls fetchShopItem again with this object as its continuation.
 */
package app.api;

import app.model.ModelCompanion;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchShopItemContinuation extends ContinuationImpl {
    /**
     * Public and not assigned in this class.
     */
    public ModelCompanion argument;
    public final ApiClient service;
    public Object result;
    public int label;

    public FetchShopItemContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchShopItem(0, this);
    }
}
