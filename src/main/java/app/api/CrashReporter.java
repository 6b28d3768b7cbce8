/*
 * Uncaught-exception handler that writes a crash log through ViewUtils.saveCrashLog. It then
 * passes the same thread and throwable to the previously installed handler, so the earlier crash
 * handling still follows.
 */
package app.api;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler previous;

    public CrashReporter(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Any exception while logging is swallowed, so the hand-off to the previous handler still
        // runs.
        try {
            String name = thread.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            Intrinsics.checkNotNull(throwable);
            ViewUtils.saveCrashLog(name, throwable);
        } catch (Exception ignored) {
        }
        Thread.UncaughtExceptionHandler previous = this.previous;
        // With no previous handler, the chain ends after logging.
        if (previous != null) previous.uncaughtException(thread, throwable);
    }
}
