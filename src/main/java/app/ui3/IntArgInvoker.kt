/*
 * One-argument callback that casts its input to x0.B_2 and passes the stored integer to R0 for
 * selectors 0 to 3, or to K0 for any other selector.
 */
package app.ui3

import kotlin.jvm.internal.Lambda

class IntArgInvoker(
    @JvmField val argument: Int,
    @JvmField val selector: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? =
        when (selector) {
            0 -> (o as x0.B_2).R0(argument)
            1 -> (o as x0.B_2).R0(argument)
            2 -> (o as x0.B_2).R0(argument)
            3 -> (o as x0.B_2).R0(argument)
            else -> (o as x0.B_2).K0(argument)
        }
}
