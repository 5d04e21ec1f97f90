package app.navigation2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Navigator that navigates through [Activities][Activity].
 */
@NavigatorName("activity")
public open class ActivityNavigator(
    context: Context
) : Navigator() {
    /**
     *  Activity associated with this context, or null if the context chain has none
     */
    val activity: Activity? = context.let {
        var ctx = it
        // Walks down the wrapper chain until an Activity is found; reaching a context that is not
        // a ContextWrapper yields null.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return@let ctx
            }
            ctx = ctx.baseContext
        }
        return@let null
    }

    final override fun createDestination(): ActivityDestination {
        return ActivityDestination(this)
    }

    final override fun navigate(destination: NavDestination): NavDestination? {
        val activityDestination = destination as ActivityDestination
        throw IllegalStateException(
            "Destination " + activityDestination.route.id + " does not have an Intent set."
        )
    }

    /**
     * Returns false when no Activity was found; otherwise finishes that Activity and reports the
     * pop as handled.
     */
    final override fun popBackStack(): Boolean {
        return activity?.run {
            finish()
            true
        } ?: false
    }

}
