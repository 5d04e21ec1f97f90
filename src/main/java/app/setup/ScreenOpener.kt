package app.setup

import android.content.res.Resources
import ca.weltatec.belvito.MainActivity

class ScreenOpener(
    val activity: MainActivity,
    val resources: Resources,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Every kind opens the link in the browser (a failure shows a toast).
        when (kind) {
            0 -> ChatScreens.openUrl(activity, resources, url)
            1, 2 -> ChatScreens.openUrl(activity, resources, url)
            else -> ChatScreens.openUrl(activity, resources, url)
        }
    }
}
