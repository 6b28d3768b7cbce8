package app.api;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Map;

/**
 * Suspend lambda that calls ApiClient.sendRequest with GET, url and params. j copies both fields
 * into each new instance, so every launch sends the same request.
 */
public final class GetRequestTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map params;
    public final String url;

    public GetRequestTask(String str, Map map, Continuation continuation) {
        super(2, continuation);
        this.url = str;
        this.params = map;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GetRequestTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetRequestTask(this.url, this.params, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return ApiClient.sendRequest("GET", this.url, this.params);
    }
}
