package h7;

public interface v_2 extends g7.i_2 {
    // Fills in the arguments whose bit is set in mask with their defaults.
    static g7.i_2 b(v_2 flow, I6.h_2 context, int capacity, f7.c_2 overflow, int mask) {
        // Bit 1 defaults the context, 2 the capacity (-3), 4 the overflow (SUSPEND). These are not
        // the bits k_2 uses.
        return flow.a((mask & 1) != 0 ? I6.i_2.e : context, (mask & 2) != 0 ? -3 : capacity, (mask & 4) != 0 ? f7.c_2.SUSPEND : overflow);
    }

    g7.i_2 a(I6.h_2 context, int capacity, f7.c_2 overflow);
}
