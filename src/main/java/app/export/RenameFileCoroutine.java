/*
 * Coroutine body that moves $source to $target with File.renameTo and throws IllegalStateException
 * if the move is refused. create copies both files onto a new continuation; invoke runs the body
 * and returns Unit.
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

public final class RenameFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $source;
    public final File $target;

    public RenameFileCoroutine(File file, File file2, Continuation continuation) {
        super(2, continuation);
        this.$source = file;
        this.$target = file2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RenameFileCoroutine(this.$source, this.$target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenameFileCoroutine coroutine = (RenameFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // renameTo reports failure only through its boolean. This can happen, for example, when
        // the target is on another file system, or on some platforms when the target already
        // exists. The check turns that result into an exception the caller sees.
        if (!this.$source.renameTo(this.$target)) {
            throw new IllegalStateException("Check failed.");
        }
        return Unit.INSTANCE;
    }
}
