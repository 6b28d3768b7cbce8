/*
 * invokeSuspend keeps the resumed value in result, sets the sign bit of label to mark a resume
 * rather than a fresh call, and re-enters favorite with 0 and this object.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ApiClient.favorite.
public final class FavoriteContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient service;
    public int label;

    public FavoriteContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.favorite(0, this);
    }
}
