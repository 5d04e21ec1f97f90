/*
 * Finds the Activity behind a Context once, at construction, and uses it only to close that
 * Activity on back. Destinations it creates belong to this navigator, but navigating to one always
 * ends in an exception.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.navigation.ActivityNavigator.Destination as ActivityDestination
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.Navigator.Name as NavigatorName

/**
 * Navigator that navigates through [Activities][Activity].
 */
@NavigatorName("activity")
public open class ActivityNavigator(
    context: Context
) : Navigator<ActivityDestination>() {
    /**
     *  Activity associated with this context, or null if the context chain has none
     */
    val activity: Activity? = context.let {
        // Walks down the wrapper chain through baseContext. For example, a theme wrapper around an
        // Activity yields the Activity on the second step. The walk stops with null at the first
        // context that is not a ContextWrapper.
        var ctx = it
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

    final override fun navigate(
        destination: ActivityDestination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val activityDestination = destination as ActivityDestination
        // No activity is started here; every call throws, naming the destination id.
        throw IllegalStateException(
            "Destination " + activityDestination.id + " does not have an Intent set."
        )
    }

    final override fun popBackStack(): Boolean {
        // Pops by finishing the found Activity and reporting true; it reports false when the
        // context chain had no Activity.
        return activity?.run {
            finish()
            true
        } ?: false
    }

}
