package app.export;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class WriteBytesCoroutine extends K6.i_2 implements Function2 {
    public final File $file;
    public final String $name;
    public final byte[] $bytes;

    public WriteBytesCoroutine(File file, String str, byte[] bArr, I6.c_2 continuation) {
        super(2, continuation);
        this.$file = file;
        this.$name = str;
        // The array is kept by reference, so changes made before the coroutine runs appear in the
        // written data.
        this.$bytes = bArr;
    }

    @Override
    public final I6.c_2 create(Object obj, I6.c_2 continuation) {
        return new WriteBytesCoroutine(this.$file, this.$name, this.$bytes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded, and unit is always returned.
        WriteBytesCoroutine coroutine = (WriteBytesCoroutine) create((d7.B_2) obj, (I6.c_2) obj2);
        E6.A_2 unit = E6.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J6.a_2 coroutineSingletons = J6.a_2.COROUTINE_SUSPENDED;
        r4.a_2.Q(obj);
        // Writes to the child $name under directory $file.
        P6.j.M(new File(this.$file, this.$name), this.$bytes);
        return E6.A_2.a;
    }
}
