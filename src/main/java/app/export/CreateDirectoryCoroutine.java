/*
 * Coroutine body that makes sure the directory in $directory exists, creating any missing parents.
 * create copies the captured directory into a new instance on the given continuation. invoke runs
 * that body at once and returns Unit, dropping what invokeSuspend gives back.
 */
package app.export;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class CreateDirectoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $directory;

    public CreateDirectoryCoroutine(File file, Continuation continuation) {
        super(2, continuation);
        this.$directory = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreateDirectoryCoroutine(this.$directory, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreateDirectoryCoroutine coroutine = (CreateDirectoryCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        File file = this.$directory;
        // mkdirs returns false both when it fails and when the directory already exists, so
        // isDirectory is checked as well; only a path that is still not a directory afterwards
        // throws.
        if (!file.mkdirs() && !file.isDirectory()) {
            throw new IllegalStateException("Check failed.");
        }
        return Unit.INSTANCE;
    }
}
