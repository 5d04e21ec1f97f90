package app.ui3

import S0.O_2
import S0.w_2
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

class OwnerDispatcher(
    @JvmField val owner: w_2,
    @JvmField val mode: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? =
        when (mode) {
            0 -> {
                val focusState = (o as x0.f_2).a
                (owner.focusOwner as x0.o_2).g(focusState, false)
                Unit
            }
            1 -> {
                // Mode 1 runs a block on the owner's looper thread.
                val block = o as () -> Any?
                owner.uncaughtExceptionHandler
                val handler = owner.handler
                // Run directly on the owner's looper, otherwise post to its handler
                if (handler?.looper == Looper.myLooper()) {
                    block()
                } else {
                    owner.handler?.post { block() }
                }
                Unit
            }
            else -> {
                // Any mode other than 0 or 1 expects a CoroutineScope.
                val scope = o as CoroutineScope
                O_2(owner, owner.textInputService, scope)
            }
        }
}
