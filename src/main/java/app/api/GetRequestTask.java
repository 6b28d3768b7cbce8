package app.api;

import c5.CoroutineScope;
import g4.Unit;
import k4.Continuation;
import m4.SuspendLambda;
import s4.Function2;

import java.util.Map;

/**
 * Suspend lambda that calls ApiClient.sendRequest with GET, url and params. j copies both fields
 * into each new instance, so every launch sends the same request.
 */
public final class GetRequestTask extends SuspendLambda implements Function2 {
    public final Map params;
    public final String url;

    public GetRequestTask(String str, Map map, Continuation continuation) {
        this.url = str;
        this.params = map;
        super(2, continuation);
    }

    @Override
    public final Object b(Object scope, Object completion) {
        return ((GetRequestTask) j((CoroutineScope) scope, (Continuation) completion)).n(Unit.a);
    }

    @Override
    public final Continuation j(Object obj, Continuation continuation) {
        return new GetRequestTask(this.url, this.params, continuation);
    }

    @Override
    public final Object n(Object obj) {
        g4.f_2.P(obj);
        return ApiClient.sendRequest("GET", this.url, this.params);
    }
}
