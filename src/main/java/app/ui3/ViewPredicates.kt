/*
 * A one-argument callback whose kind picks its result. Kind 0 always returns true, and kind 2
 * returns the Resources of the current composition's LocalContext. Every other kind returns Unit
 * for a null argument and throws ClassCastException for anything else.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import kotlin.jvm.internal.Lambda

class ViewPredicates(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? =
        when (kind) {
            0 -> true
            2 -> {
                val composer = o as CompositionLocalAccessorScope
                with(composer) { LocalConfiguration.currentValue }
                // Reads LocalConfiguration first and discards its value, then reads LocalContext.
                val contextValue = with(composer) { LocalContext.currentValue } as Context
                val out = contextValue.resources
                out
            }
            else -> {
                // Kinds 1, 3 and 4 all reach this branch, so HAS_FLAG, FORWARDER and NULL_CHECK
                // behave the same way.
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
