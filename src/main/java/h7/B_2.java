package h7;

public final class B_2 implements g7.j {
    public final f7.z_2 e;

    public B_2(f7.w_2 channel) {
        this.e = channel;
    }

    @Override
    public final Object emit(Object obj, I6.c_2 completion) {
        // Passes the suspension marker straight up so the caller suspends. Any other result
        // becomes unit.
        Object result = this.e.c(completion, obj);
        if (result == J6.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return E6.A_2.a;
    }
}
