/*
 * Holds the suspended state of ApiClient.fetchJyList, including the savedText and savedInt fields.
 * invokeSuspend stores the resumed value, sets label's sign bit and calls fetchJyList again with
 * 0, null and itself.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ApiClient.fetchJyList 的挂起续体 */
public final class FetchJyListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;
    public String savedText;
    public int savedInt;

    public FetchJyListContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchJyList(0, null, this);
    }
}
