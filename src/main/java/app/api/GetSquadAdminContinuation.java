/*
 * Holds the suspended state of ApiClient.getSquadAdmin, plus an EmojiDeleter field, request.
 * invokeSuspend stores the resumed value in result, sets label's sign bit and calls getSquadAdmin
 * again with 0, null and itself.
 */
package app.api;

import app.model.EmojiDeleter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ApiClient.getSquadAdmin 的挂起续体 */
public final class GetSquadAdminContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;
    public EmojiDeleter request;

    public GetSquadAdminContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getSquadAdmin(0, null, this);
    }
}
