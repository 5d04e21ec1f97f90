package app.export;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class CreateDirectoryCoroutine extends K6.i_2 implements Function2 {
    public final File $directory;

    public CreateDirectoryCoroutine(File file, I6.c_2 continuation) {
        super(2, continuation);
        this.$directory = file;
    }

    @Override
    public final I6.c_2 create(Object obj, I6.c_2 continuation) {
        return new CreateDirectoryCoroutine(this.$directory, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded, and unit is always returned.
        CreateDirectoryCoroutine coroutine = (CreateDirectoryCoroutine) create((d7.B_2) obj, (I6.c_2) obj2);
        E6.A_2 unit = E6.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        r4.a_2.Q(obj);
        File file = this.$directory;
        // mkdirs returns false when the directory already exists, so the isDirectory check lets
        // that case pass. Anything else throws "Check failed."
        if (!file.mkdirs() && !file.isDirectory()) {
            throw new IllegalStateException("Check failed.");
        }
        return E6.A_2.a;
    }
}
