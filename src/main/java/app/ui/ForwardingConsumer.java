/*
 * Wraps another Kotlin Function1 so it can be used as a one-argument callback. The kind value
 * chooses how the incoming value is cast and whether it reaches the wrapped consumer. Every branch
 * returns Unit, whatever the consumer returns.
 */
package app.ui;

import app.model.HdLink;
import app.model.PtAct;

public final class ForwardingConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 consumer;

    public ForwardingConsumer(kotlin.jvm.functions.Function1 consumer, int kind) {
        // super(1) gives the Kotlin Lambda base an arity of one.
        super(1);
        this.consumer = consumer;
        this.kind = kind;
    }

    /**
     * kind 0 forwards the key, and kind 3 forwards the link's url, only when StringsKt.isBlank returns
     * false for it. Other kinds forward the argument unchanged. An argument of the wrong type
     * throws ClassCastException.
     */
    @Override public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                String key = (String) arg;
                // For example, " " is dropped, but " a " is passed on untrimmed.
                if (!kotlin.text.StringsKt.isBlank(key)) {
                    this.consumer.invoke(key);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 1 and 2 forward the item as it is; the cast only checks its type.
            case 1: {
                JyRegion item = (JyRegion) arg;
                this.consumer.invoke(item);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                PtAct item = (PtAct) arg;
                this.consumer.invoke(item);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                HdLink item = (HdLink) arg;
                // Only the url string is passed on, not the HdLink, so the consumer for kind 3
                // receives a String.
                String url = item.url;
                if (!kotlin.text.StringsKt.isBlank(url)) {
                    this.consumer.invoke(url);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String key = (String) arg;
                this.consumer.invoke(key);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
