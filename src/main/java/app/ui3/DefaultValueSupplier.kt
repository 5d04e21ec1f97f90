/*
 * A no-argument supplier whose kind picks its result: kind 0 yields false and every other kind
 * yields null, as in the two shared instances.
 */
package app.ui3

import kotlin.jvm.internal.Lambda

class DefaultValueSupplier(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> false
            else -> null
        }

    companion object {
        @JvmField val FALSE_SUPPLIER = DefaultValueSupplier(0, 0)
        @JvmField val NULL_SUPPLIER = DefaultValueSupplier(0, 1)
    }
}
