package app.util;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector of AppPrefs.emptyLong (the count of city switches) for a screen that follows the
 * switch. Kind 12 is EditActivity (TipRepositoryLoader): each later switch recreates the host, so
 * the page is built again for the new city.
 */
public final class ChannelJob implements FlowCollector<Object> {
    public final int kind;
    public final Activity host;

    public ChannelJob(int kind, Activity host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        if (this.kind == 12 && !this.host.isFinishing()) {
            this.host.recreate();
        }
        return Unit.INSTANCE;
    }
}
