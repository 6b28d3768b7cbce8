/*
 * Saved state of a suspended ApiClient.fetchBrandAdminForm call, with a ConfigParser field. On
 * resume it stores the result, sets the sign bit of label, and calls fetchBrandAdminForm again
 * with zero and null arguments and itself.
 */
package app.api;

import app.config.ConfigParser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LContinuation extends ContinuationImpl {
    public ConfigParser config;
    public Object result;
    public int label;
    public final ApiClient repository;

    public LContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchBrandAdminForm(0, 0, null, this);
    }
}
