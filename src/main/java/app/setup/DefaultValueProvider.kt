package app.setup

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import java.lang.reflect.Method

/**
 * Shared no-argument factory for several call sites; [kind] selects the value that is produced.
 */
class DefaultValueProvider(val kind: Int) : Function0<Any?> {
    /**
     * Each kind returns one fixed value. Kinds 0, 10, 11, 12, 19 and 24 read a value, discard it,
     * and return Unit, null or true.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            TextPatterns.pattern
            Unit
        }

        1 -> c0.f_2.x(false)
        2 -> c0.f_2.x(false)
        3 -> c0.f_2.x(false)
        4 -> c0.f_2.x(false)
        5 -> c0.f_2.x(false)
        6 -> c0.f_2.x(false)
        7 -> c0.f_2.x(30)
        8 -> c0.f_2.x("")
        9 -> 5
        10 -> {
            ListDefaults.items
            Unit
        }

        11 -> {
            r0.e_2.a
            null
        }

        12 -> {
            r0.g_2.a
            null
        }

        // Kind 13 always throws, so a caller that invokes a provider of this kind always fails.
        13 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        14 -> json.J_2.b
        15 -> json.B_2.b
        16 -> r7.y_2.b
        17 -> json.G_2.b
        18 -> r7.h_2.b
        19 -> {
            v.m0_2.a
            v.U_2.a
        }

        20 -> v.B0_2()
        21 -> v.J0_2(0)
        // Looks up the hidden SQLiteDatabase.getThreadSession() method; null when unavailable.
        22 -> try {
            SQLiteDatabase::class.java.getDeclaredMethod(
                "getThreadSession",
            ).apply { isAccessible = true }
        } catch (e: Throwable) {
            null
        }

        // Looks up beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the thread session type.
        23 -> try {
            ((w2.b_2.h as E6.g_2).value as Method?)
                ?.returnType
                ?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.javaPrimitiveType,
                    SQLiteTransactionListener::class.java,
                    Int::class.javaPrimitiveType,
                    CancellationSignal::class.java,
                )
        } catch (e: Throwable) {
            // This catch runs only when the lookup throws. A null getThreadSession method already
            // yields null through the safe calls above.
            null
        }

        24 -> {
            x.I_2.a
            true
        }

        else -> {
            val unknown = y6.a_2.c
            val raw: String = System.getProperty("java.version")
            try {
                val parts = a7.m_2.e1(raw, charArrayOf('-', '_'))
                // Exactly two parts are taken as a text and an integer. Any other count keeps the
                // raw string with -1.
                if (parts.size == 2) {
                    y6.a_2(parts[0] as String, (parts[1] as String).toInt())
                } else {
                    y6.a_2(raw, -1)
                }
            } catch (e: Throwable) {
                // A non-numeric second part makes toInt throw, so the result falls back to the
                // shared unknown value.
                unknown
            }
        }
    }
}
