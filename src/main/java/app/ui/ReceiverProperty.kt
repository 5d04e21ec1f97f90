package app.ui

import c0.V0_2
import kotlin.jvm.internal.r_2

class ReceiverProperty(
    arity: Int,
    kind: Int,
    type: Class<*>?,
    receiver: Any?,
    name: String?,
    signature: String?,
) : r_2(receiver, type, name, signature, arity), Y6.g_2 {
    val kind: Int = kind

    /**
     * Returns itself as its own reflected object.
     */
    public override fun computeReflected(): Y6.b_2 = this

    /**
     * Kinds 0 to 4 all read the receiver's state value; any other kind returns the receiver's
     * simple class name.
     */
    override fun get(): Any? =
        when (kind) {
            0 -> (receiver as V0_2).value
            1 -> (receiver as V0_2).value
            2 -> (receiver as V0_2).value
            3 -> (receiver as V0_2).value
            4 -> (receiver as V0_2).value
            else -> receiver.javaClass.simpleName
        }

    override fun invoke(): Any? = get()
}
