/*
 * invokeSuspend records the resumed value in result, flags a resume by setting the sign bit of
 * label, and calls loadConfig again with false and itself; response and request keep a
 * ConfigParser and an AppConfig across the suspension.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.AppConfig;
import app.config.ConfigParser;

// Suspend state of ApiClient.loadConfig.
public final class LoadConfigContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public ConfigParser response;
    public AppConfig request;
    public int label;

    public LoadConfigContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.loadConfig(false, this);
    }
}
