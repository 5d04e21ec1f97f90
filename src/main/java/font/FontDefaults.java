package font;

import q.L_2;
import q.U_2;
import q.v_2;

public abstract class FontDefaults {
    /**
     * Process-wide cache shared by every FontResolver instance.
     */
    public static final S2.c_2 cache = new S2.c_2(9);

    static {
        new v_2(16);
        long[] emptyBits = U_2.a;
        new L_2();
    }
}
