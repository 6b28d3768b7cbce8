/*
 * Resume frame for ApiClient.loadGoodsDetail. It carries the client, the step label, a MenuParser
 * slot and the value delivered on resume.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadGoodsDetailContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public MenuParser argument;
    public Object result;

    public LoadGoodsDetailContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit of label marks a resume, so loadGoodsDetail reuses this frame.
        label |= 0x80000000;
        return owner.loadGoodsDetail(0, (Continuation) this);
    }
}
