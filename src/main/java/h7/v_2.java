package h7;

public interface v_2 extends kotlinx.coroutines.flow.Flow {
    // Fills in the arguments whose bit is set in mask with their defaults.
    static kotlinx.coroutines.flow.Flow b(v_2 flow, kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow overflow, int mask) {
        // Bit 1 defaults the context, 2 the capacity (-3), 4 the overflow (SUSPEND). These are not
        // the bits k_2 uses.
        return flow.a((mask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? -3 : capacity, (mask & 4) != 0 ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : overflow);
    }

    kotlinx.coroutines.flow.Flow a(kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow overflow);
}
