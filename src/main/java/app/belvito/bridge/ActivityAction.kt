package app.belvito.bridge

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui6.AppLauncher
import ca.weltatec.belvito.MainActivity

/**
 * A tap that needs the activity: it opens a system or companion-app page, or asks for
 * permissions. [code] names which.
 */
class ActivityAction(private val activity: MainActivity, private val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            // The glasses' companion app, or its store page when it is not installed.
            19 -> AppLauncher.openVrAppOrStore(activity)
            14, 18 -> AppLauncher.openAppSettings(activity)
            15 -> open(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            // Asks for the permissions still missing; the answer comes back to the activity.
            17 -> AppLauncher.missingPermissions(activity).takeIf { it.isNotEmpty() }
                ?.let { activity.requestPermissions(it.toTypedArray(), PERMISSION_REQUEST) }
            29 -> open(
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${activity.packageName}")),
            )
            else -> throw IllegalArgumentException("no activity action $code")
        }
    }

    // A page no app can show is left unopened.
    private fun open(intent: Intent) {
        runCatching { activity.startActivity(intent) }
    }

    companion object {
        const val PERMISSION_REQUEST = 17
    }
}
