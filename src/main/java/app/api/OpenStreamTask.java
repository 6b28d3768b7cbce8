/*
 * Suspend lambda that opens a connection to url and returns its InputStream still open, so the
 * caller must close it. It sets a 15 s connect timeout, a 30 s read timeout and a User-Agent
 * header, and follows redirects on HTTP connections. Any failure is rethrown unchanged.
 */
package app.api;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class OpenStreamTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    public OpenStreamTask(String str, Continuation continuation) {
        super(2, continuation);
        this.url = str;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenStreamTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenStreamTask(this.url, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            HttpURLConnection httpURLConnection;
            kotlin.ResultKt.throwOnFailure(obj);
            URLConnection openConnection = new URL(this.url).openConnection();
            openConnection.setConnectTimeout(15000);
            openConnection.setReadTimeout(30000);
            openConnection.setRequestProperty("User-Agent", "ZssqApp/0.0.002 (Android)");
            // Only HttpURLConnection has per-instance redirect control, so other URL schemes skip
            // that step.
            if (openConnection instanceof HttpURLConnection) {
                httpURLConnection = (HttpURLConnection) openConnection;
            } else {
                httpURLConnection = null;
            }
            if (httpURLConnection != null) {
                // Even with this set, HttpURLConnection does not follow a redirect between http
                // and https.
                httpURLConnection.setInstanceFollowRedirects(true);
            }
            // For HTTP, a 4xx or 5xx status makes getInputStream throw an IOException instead of
            // returning the error body.
            return openConnection.getInputStream();
        } catch (Throwable thrown) {
            // sneakyThrow throws thrown itself, so this outer throw is never reached and callers
            // see, for example, a SocketTimeoutException without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Passes checked I/O errors on unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
