/*
 * Forwards one kind of stage event to a StageListener. The int stored at construction picks the
 * callback on every dispatch: 1 calls onStart, 2 onEnd and 3 onCancel, each given the source,
 * while 4 calls onPause and any other value onResume, both with no arguments.
 */
package app.ui.listener;

import events.ListenerCall;
import events.StageListener;
import events.StageSource;

public final class ActionRouter implements PayInfoCollector, ListenerCall {
    public final int type;

    public ActionRouter(int type) {
        this.type = type;
    }

    @Override
    public void dispatch(StageListener listener, StageSource source, boolean flag) {
        switch (this.type) {
            case 1:
                listener.onStart(source);
                return;
            case 2:
                listener.onEnd(source);
                return;
            case 3:
                listener.onCancel(source);
                return;
            case 4:
                listener.onPause();
                return;
            default:
                listener.onResume();
        }
    }
}
