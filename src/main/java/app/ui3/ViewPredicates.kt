package app.ui3

import android.content.Context
import kotlin.jvm.internal.Lambda

/**
 * The kind chosen at construction fixes the behaviour. Each shared instance takes one argument and
 * casts it to the type its branch expects.
 */
class ViewPredicates(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? =
        when (kind) {
            0 -> true
            1 -> {
                val v = o as Z0.r_2
                v.k().e.c(Z0.v_2.B)
            }
            2 -> {
                val composer = o as c0.k0_2
                c0.f_2.B(composer, S0.L_2.a)
                // Reads S0.L_2.a first and discards its value, then reads S0.L_2.b as the Context.
                val contextValue = c0.f_2.B(composer, S0.L_2.b) as Context
                val out = contextValue.resources
                out
            }
            3 -> S0.J_2.e(o)
            else -> {
                // Kinds 4 and above accept only null and return Unit. Any other argument throws
                // ClassCastException.
                if (o != null) throw ClassCastException()
                Unit
            }
        }

    companion object {
        @JvmField val ALWAYS_TRUE = ViewPredicates(1, 0)
        @JvmField val HAS_FLAG = ViewPredicates(1, 1)
        @JvmField val RESOURCES_GETTER = ViewPredicates(1, 2)
        @JvmField val FORWARDER = ViewPredicates(1, 3)
        @JvmField val NULL_CHECK = ViewPredicates(1, 4)
    }
}
