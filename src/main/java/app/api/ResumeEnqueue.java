/*
 * Keeps the progress of WebCookieManager.checkAndRefresh across a suspension, then calls it again
 * with this frame once a result arrives.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeEnqueue extends ContinuationImpl {
    public Object result;
    public int state;
    public int index;
    public final WebCookieManager helper;

    public ResumeEnqueue(WebCookieManager webCookieManager, Continuation continuation) {
        super(continuation);
        this.helper = webCookieManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the top bit flags a resumption; state 3 becomes 0x80000003.
        this.state |= Integer.MIN_VALUE;
        return this.helper.checkAndRefresh(null, this);
    }
}
