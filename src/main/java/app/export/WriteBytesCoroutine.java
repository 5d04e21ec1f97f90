/*
 * Coroutine body that writes $bytes into the file named $name inside the directory $file,
 * replacing any earlier contents. create copies all three captured values onto a new continuation;
 * invoke runs the body and returns Unit.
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

public final class WriteBytesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File $file;
    public final String $name;
    public final byte[] $bytes;

    public WriteBytesCoroutine(File file, String str, byte[] bArr, Continuation continuation) {
        super(2, continuation);
        this.$file = file;
        this.$name = str;
        this.$bytes = bArr;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WriteBytesCoroutine(this.$file, this.$name, this.$bytes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WriteBytesCoroutine coroutine = (WriteBytesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // writeBytes creates or truncates the file but not its parent, so the directory must
        // already exist, for instance by running CreateDirectoryCoroutine first; I/O errors escape
        // the coroutine.
        FilesKt.writeBytes(new File(this.$file, this.$name), this.$bytes);
        return Unit.INSTANCE;
    }
}
