/*
 * Resume frame for ApiClient.loadBrandHome. It keeps the client, the step label, a ConfigParser
 * slot and the resumed value.
 */
package app.api;

import app.config.ConfigParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadBrandHomeContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public ConfigParser argument;
    public Object result;

    public LoadBrandHomeContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit flags a resume, so loadBrandHome continues with this frame.
        label |= 0x80000000;
        return owner.loadBrandHome(0, (Continuation) this);
    }
}
