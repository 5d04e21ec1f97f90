package app.export;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class ReadFileCoroutine extends K6.i_2 implements Function2 {
    public final File $file;
    public final String $name;

    public ReadFileCoroutine(File file, String str, I6.c_2 continuation) {
        super(2, continuation);
        this.$file = file;
        this.$name = str;
    }

    @Override
    public final I6.c_2 create(Object obj, I6.c_2 continuation) {
        // Each create makes a new instance carrying the captured directory and name.
        return new ReadFileCoroutine(this.$file, this.$name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadFileCoroutine) create((d7.B_2) obj, (I6.c_2) obj2)).invokeSuspend(E6.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        r4.a_2.Q(obj);
        // The path is the child $name under $file. The result of P6.j.K is returned to the caller.
        return P6.j.K(new File(this.$file, this.$name));
    }
}
