/*
 * Resume frame for WebCookieManager.refreshWebCookie. It holds the manager, the step label, a
 * second WebCookieManager slot and the resumed value.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStore extends ContinuationImpl {
    public int label;
    public final WebCookieManager owner;
    public WebCookieManager dependency;
    public Object result;

    public ContinuationStore(WebCookieManager owner, Continuation owner1) {
        super(owner1);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object others) {
        this.result = others;
        // The high bit flags a resume, so refreshWebCookie reuses this frame.
        label |= 0x80000000;
        return owner.refreshWebCookie(this);
    }
}
