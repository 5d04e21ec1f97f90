/*
 * A property reference returning the receiver's State value for kinds 0 to 4 and the receiver's
 * simple class name for any other kind; invoke delegates to get.
 */
package app.ui

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KCallable

class ReceiverProperty(
    arity: Int,
    kind: Int,
    type: Class<*>?,
    receiver: Any?,
    name: String?,
    signature: String?,
) : PropertyReference0Impl(receiver, type, name, signature, arity) {
    val kind: Int = kind

    /**
     * Returns itself, so no reflective lookup is made.
     */
    public override fun computeReflected(): KCallable<*> = this

    override fun get(): Any? =
        when (kind) {
            0 -> (receiver as State<*>).value
            1 -> (receiver as State<*>).value
            2 -> (receiver as State<*>).value
            3 -> (receiver as State<*>).value
            4 -> (receiver as State<*>).value
            else -> receiver.javaClass.simpleName
        }

    override fun invoke(): Any? = get()
}
