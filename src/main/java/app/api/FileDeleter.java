/*
 * Coroutine block that deletes one file and returns whether File.delete succeeded, as a boxed
 * boolean. create copies the target file into a fresh instance for each new continuation. invoke
 * builds such an instance and runs it at once with Unit.
 */
package app.api;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FileDeleter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File target;

    public FileDeleter(File file, Continuation continuation) {
        super(2, continuation);
        this.target = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileDeleter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileDeleter(target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure handed in on resume is rethrown before the file is touched.
        ResultKt.throwOnFailure(obj);
        return target.delete();
    }
}
