package app.ui3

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
            else -> {
                // Any mode other than 0 or 1 expects a CoroutineScope.
                val scope = o as CoroutineScope
                AndroidPlatformTextInputSession(owner, owner.textInputService, scope)
            }
        }
}
