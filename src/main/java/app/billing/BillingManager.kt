package app.billing

import android.util.Log
import h1.D_2
import h1.F_2
import t.x_2

class BillingManager(val kind: Int) : FlagFactory, c0.d_2, F_2, x_2 {

    /**
     * The source argument is ignored, and kind is always 6.
     */
    constructor(source: c6.e_2) : this(6)

    override fun a(value: Float): Float = value

    override fun b(input: c1.g_2): D_2 = D_2(input, h1.o_2.a)

    override fun cancel() {}

    override fun create(): Any = Flag(true)

    companion object {
        private const val TAG = "BillingManager"

        /** Logs a warning when a purchase acknowledgement did not succeed. */
        @JvmStatic
        fun logAcknowledgement(ack: t3.b_2) {
            // Any non-zero code counts as a failed acknowledgement.
            if (ack.a != 0) {
                Log.w(TAG, "ack: ${ack.c}")
            }
        }
    }
}
