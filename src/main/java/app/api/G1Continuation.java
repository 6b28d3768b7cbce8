package app.api;

import app.model.MenuParser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for loadNotices; response keeps the parsed menu across the suspension.
 */
public final class G1Continuation extends ContinuationImpl {
    public MenuParser response;
    public Object result;
    public int label;
    public final ApiClient repository;

    public G1Continuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.repository = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells loadNotices this frame is resuming, so it continues from the saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadNotices(0, this);
    }
}
