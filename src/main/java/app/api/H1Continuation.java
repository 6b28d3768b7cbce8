package app.api;

import app.model.MenuParser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for fetchNotifications; response keeps the parsed menu while the call is suspended.
 */
public final class H1Continuation extends ContinuationImpl {
    public MenuParser response;
    public Object result;
    public int label;
    public final ApiClient repository;

    public H1Continuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes fetchNotifications resume at the saved label instead of
        // restarting.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchNotifications(this);
    }
}
