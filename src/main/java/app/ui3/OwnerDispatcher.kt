/*
 * A one-argument callback bound to a Compose view, whose mode chooses the work. Mode 1 runs the
 * given block on the view's handler thread. Any other mode creates a platform text input session
 * from the view's text input service and the given coroutine scope.
 */
package app.ui3

import android.os.Looper
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda

internal class OwnerDispatcher(
    @JvmField val owner: AndroidComposeView,
    @JvmField val mode: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? =
        when (mode) {
            1 -> {
                val block = o as () -> Any?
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
                val scope = o as CoroutineScope
                AndroidPlatformTextInputSession(owner, owner.textInputService, scope)
            }
        }
}
