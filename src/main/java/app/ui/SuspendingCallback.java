/*
 * Holds the suspended state of AppUi.startPayment: label records where that function resumes, the
 * L$ fields keep its locals across suspension, and result carries the value it is resumed with.
 */
package app.ui;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallback extends ContinuationImpl {
    public int label;
    public final AppUi this$0;
    public Activity L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public Object result;

    public SuspendingCallback(AppUi appUi, Continuation continuation) {
        super(continuation);
        this.this$0 = appUi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call below as a resumption of this continuation,
        // following Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startPayment(null, null, 0.0d, null, null, null, this);
    }
}
