package app.setup

import android.content.res.Resources
import ca.weltatec.belvito.MainActivity

class ScreenOpener(
    val activity: MainActivity,
    val resources: Resources,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Kinds 1 and 2 share the membership screen, and any kind other than 0, 1 or 2 opens
        // tools.
        when (kind) {
            0 -> openLockedFeature(activity, resources, url)
            1, 2 -> openMembershipScreen(activity, resources, url)
            else -> openToolsScreen(activity, resources, url)
        }
    }
}
