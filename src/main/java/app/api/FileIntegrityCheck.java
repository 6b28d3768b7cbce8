/*
 * A coroutine body that checks a file on disk against an expected size and MD5 and returns a
 * Boolean. invoke copies the file and both expectations into a fresh instance through create,
 * bound to the given completion, and runs it at once.
 */
package app.api;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class FileIntegrityCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long expectedSize;
    public final String expectedMd5;
    public final File file;

    public FileIntegrityCheck(File file, long value, String md5, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.expectedSize = value;
        this.expectedMd5 = md5;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FileIntegrityCheck) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        long size = this.expectedSize;
        String md5 = this.expectedMd5;
        return new FileIntegrityCheck(file, size, md5, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File file = this.file;
        boolean valid = false;
        // A missing path or a directory gives false without reading anything.
        if (file.isFile()) {
            long size = this.expectedSize;
            // An expected size of zero or less skips the length check, so expectedSize 0 accepts a
            // file of any length.
            if (size <= 0 || file.length() == size) {
                String md5 = this.expectedMd5;
                // A blank expected MD5 skips hashing; otherwise the text from ApiClient.md5Of must
                // match it ignoring case.
                if (kotlin.text.StringsKt.isBlank(md5) || ApiClient.md5Of(file).equalsIgnoreCase(md5)) {
                    valid = true;
                }
            }
        }
        return valid;
    }
}
