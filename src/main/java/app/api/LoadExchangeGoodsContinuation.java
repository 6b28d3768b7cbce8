/*
 * Resume frame for ApiClient.loadExchangeGoods. It holds the client, the step label, a MenuParser
 * slot and the resumed value.
 */
package app.api;

import app.model.MenuParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadExchangeGoodsContinuation extends ContinuationImpl {
    public int label;
    public final ApiClient owner;
    public MenuParser argument;
    public Object result;

    public LoadExchangeGoodsContinuation(ApiClient owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // Setting the high bit flags a resume, so loadExchangeGoods reuses this frame.
        label |= 0x80000000;
        return owner.loadExchangeGoods(0, (Continuation) this);
    }
}
