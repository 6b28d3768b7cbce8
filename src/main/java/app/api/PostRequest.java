/*
 * A coroutine body that sends a POST through ApiClient.sendRequest with a fixed URL and parameter
 * map and returns its result. invoke builds a fresh copy through create, bound to the given
 * completion, and runs it straight away; the scope argument is not read.
 */
package app.api;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class PostRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;
    public final Map params;

    public PostRequest(String url, Map map, Continuation continuation) {
        super(2, continuation);
        this.url = url;
        this.params = map;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PostRequest) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String url = this.url;
        Map map = this.params;
        return new PostRequest(url, map, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when this resume carries a failure, before any request is sent.
        ResultKt.throwOnFailure(obj);
        Map map = this.params;
        return ApiClient.sendRequest("POST", this.url, map);
    }
}
