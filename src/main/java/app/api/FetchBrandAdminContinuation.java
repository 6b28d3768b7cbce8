/*
 * Resume frame for ApiClient.fetchBrandAdmin. It keeps the client, the step label, a ConfigParser
 * slot and the resumed value across its suspensions.
 */
package app.api;

import app.config.ConfigParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBrandAdminContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public ConfigParser argument;
    public Object result;

    public FetchBrandAdminContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // With label's high bit set, fetchBrandAdmin treats this call as a resume of this frame.
        label |= 0x80000000;
        return owner.fetchBrandAdmin(0, 0, 0, (String) null, (String) null, (String) null, (Continuation) this);
    }
}
