/*
 * Keeps ApiClient.getSiteList's resume label, result and a saved ResponseParsers value across
 * suspensions; resuming re-enters getSiteList with this object.
 */
package app.api;

import app.model.ResponseParsers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspend state of ApiClient.getSiteList. */
public final class GetSiteListContinuation extends ContinuationImpl {
    public ResponseParsers state;
    public Object result;
    public int label;
    public final ApiClient owner;

    public GetSiteListContinuation(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so getSiteList picks up at label rather than beginning
        // fresh.
        label |= Integer.MIN_VALUE;
        return owner.getSiteList(0, this);
    }
}
