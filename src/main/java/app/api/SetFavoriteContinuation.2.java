package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ApiClient.setFavorite 的挂起续体 */
public final class SetFavoriteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    public SetFavoriteContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit on label flags a resume: setFavorite picks up this object instead of starting a
        // new call.
        this.label |= Integer.MIN_VALUE;
        return owner.setFavorite(null, 0, false, this);
    }
}
