package app.ui;

import app.model.HdLink;
import app.model.PtAct;

public final class ForwardingConsumer extends t4.h implements s4.l_2 {
    public final int kind;
    public final s4.l_2 consumer;

    public ForwardingConsumer(s4.l_2 consumer, int kind) {
        super(1);
        this.consumer = consumer;
        this.kind = kind;
    }

    /**
     * kind 0 forwards the key, and kind 3 forwards the link's url, only when b5.t_2.Y returns
     * false for it. Other kinds forward the argument unchanged. An argument of the wrong type
     * throws ClassCastException.
     */
    @Override public final Object i(Object arg) {
        switch (kind) {
            case 0: {
                String key = (String) arg;
                if (!b5.t_2.Y(key)) {
                    this.consumer.i(key);
                }
                return g4.j_2.a;
            }
            case 1: {
                JyRegion item = (JyRegion) arg;
                this.consumer.i(item);
                return g4.j_2.a;
            }
            case 2: {
                PtAct item = (PtAct) arg;
                this.consumer.i(item);
                return g4.j_2.a;
            }
            case 3: {
                HdLink item = (HdLink) arg;
                String url = item.url;
                if (!b5.t_2.Y(url)) {
                    this.consumer.i(url);
                }
                return g4.j_2.a;
            }
            default: {
                String key = (String) arg;
                this.consumer.i(key);
                return g4.j_2.a;
            }
        }
    }
}
