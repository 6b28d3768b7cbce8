/*
 * Holds the suspended state of ApiClient.auditItem. result receives the resumed value, and
 * invokeSuspend sets the sign bit of label, then calls auditItem again with zero and null
 * arguments and itself as continuation.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** ApiClient.auditItem 的挂起续体 */
public final class AuditItemContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    public AuditItemContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.auditItem(0, null, null, this);
    }
}
