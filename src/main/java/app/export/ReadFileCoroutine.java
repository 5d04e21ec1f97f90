/*
 * Coroutine body that reads the file named $name inside the directory $file and returns all its
 * bytes. create copies both captured values onto a new continuation, and invoke runs the body
 * immediately and returns the array.
 */
package app.export;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class ReadFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $file;
    public final String $name;

    public ReadFileCoroutine(File file, String str, Continuation continuation) {
        super(2, continuation);
        this.$file = file;
        this.$name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadFileCoroutine(this.$file, this.$name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // readBytes loads the whole file into one array, so memory use grows with file size; a
        // missing or unreadable file throws an IOException out of the coroutine.
        return FilesKt.readBytes(new File(this.$file, this.$name));
    }
}
