package app.setup

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * Kind 0 expects a PopUpToBuilder and any other kind a NavOptionsBuilder. A receiver of another
 * type throws ClassCastException.
 */
class NavigationActions(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val builder = receiver as PopUpToBuilder
                builder.inclusive = true
            }
            else -> {
                val builder = receiver as NavOptionsBuilder
                // popUpToAction makes the pop inclusive, so the "home" entry is removed too.
                builder.popUpTo("home", popUpToAction)
                // Keeps a second copy of the destination from stacking on top of itself.
                builder.launchSingleTop = true
            }
        }
    }

    companion object {
        /** Callback for popUpTo — sets inclusive = true. */
        val popUpToAction: (Any?) -> Unit = NavigationActions(0)

        /** Navigation options: pops up to "home" (inclusive) and launches single top. */
        val navigateHomeAction: (Any?) -> Unit = NavigationActions(1)
    }
}
