package app.export;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class RenameFileCoroutine extends K6.i_2 implements Function2 {
    public final File $source;
    public final File $target;

    public RenameFileCoroutine(File file, File file2, I6.c_2 continuation) {
        super(2, continuation);
        this.$source = file;
        this.$target = file2;
    }

    @Override
    public final I6.c_2 create(Object obj, I6.c_2 continuation) {
        return new RenameFileCoroutine(this.$source, this.$target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RenameFileCoroutine coroutine = (RenameFileCoroutine) create((d7.B_2) obj, (I6.c_2) obj2);
        E6.A_2 unit = E6.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        r4.a_2.Q(obj);
        // renameTo signals failure only by returning false. Here that becomes
        // IllegalStateException. Behaviour when the target exists depends on the platform.
        if (!this.$source.renameTo(this.$target)) {
            throw new IllegalStateException("Check failed.");
        }
        return E6.A_2.a;
    }
}
