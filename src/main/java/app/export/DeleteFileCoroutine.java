package app.export;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class DeleteFileCoroutine extends K6.i_2 implements Function2 {
    public final File $file;

    public DeleteFileCoroutine(File file, I6.c_2 continuation) {
        super(2, continuation);
        this.$file = file;
    }

    @Override
    public final I6.c_2 create(Object obj, I6.c_2 continuation) {
        return new DeleteFileCoroutine(this.$file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteFileCoroutine) create((d7.B_2) obj, (I6.c_2) obj2)).invokeSuspend(E6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        r4.a_2.Q(obj);
        // Returns what P6.j.I returns for the file, unlike SaveRecordingCoroutine, which discards
        // it.
        return P6.j.I(this.$file);
    }
}
