/*
 * Two suspend-state holders for ApiClient.setFavorite. The public class re-enters the
 * three-argument overload and SetFavoriteContinuation2 the four-argument one. Each keeps the
 * resume value in result, sets label's sign bit and calls setFavorite again with itself as the
 * continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetFavoriteContinuation extends ContinuationImpl {
    public final ApiClient service;
    public Object result;
    public int label;

    public SetFavoriteContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.setFavorite(0, null, this);
    }
}

/** ApiClient.setFavorite 的挂起续体 */
final class SetFavoriteContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    SetFavoriteContinuation2(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // This is the same resume step as in the first class, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.setFavorite(null, 0, false, this);
    }
}
