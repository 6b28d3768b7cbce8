/*
 * Two suspend-state holders for ApiClient.loadItemDetail. The public class re-enters the (int,
 * double, double) form and LoadItemDetailContinuation2 the one-int form. Each stores the value it
 * is resumed with in result, sets label's sign bit and calls back with itself as the continuation.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.PageParser;

public final class LoadItemDetailContinuation extends ContinuationImpl {
    /**
     * argument here and state in the second class are public and not assigned in either class.
     */
    public MenuParser argument;
    public final ApiClient service;
    public Object result;
    public int label;

    public LoadItemDetailContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.service = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit so the call knows it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.service.loadItemDetail(0, 0.0d, 0.0d, this);
    }
}

/** Suspend state of ApiClient.loadItemDetail. */
final class LoadItemDetailContinuation2 extends ContinuationImpl {
    public PageParser state;
    public Object result;
    public int label;
    public final ApiClient owner;

    LoadItemDetailContinuation2(ApiClient owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Here label 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.loadItemDetail(0, this);
    }
}
