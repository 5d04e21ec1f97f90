package app.ui6

import ai.anthropic.AiProvider
import ai.anthropic.ChatException
import ai.anthropic.ErrorMapper
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.locale2.ResourceText
import app.locale2.TextResource
import app.belvito.bridge.AppViewModel
import ca.weltatec.belvito.MainActivity
import ca.weltatec.belvito.R
import java.io.IOException

internal object AppLauncher {

    /** Companion app packages; the first one is also used for the store listing. */
    private val vrPackages = listOf("com.facebook.stella", "com.oculus.twilight")

    /**
     * Any exception during lookup counts as not installed.
     */
    fun hasVrAppInstalled(activity: MainActivity): Boolean = vrPackages.any { pkg ->
        runCatching { activity.packageManager.getLaunchIntentForPackage(pkg) }.getOrNull() != null
    }

    /** Opens the first installed companion app, otherwise its store listing (Play Store app first, then the web page). */
    fun openVrAppOrStore(activity: Activity) {
        // The first package in list order that has a launch intent wins.
        val launch = vrPackages.firstNotNullOfOrNull { pkg ->
            activity.packageManager.getLaunchIntentForPackage(pkg)
        }
        if (launch != null) {
            // A failed launch is ignored and does not fall back to the store.
            runCatching { activity.startActivity(launch) }
            return
        }
        // The market: link needs a store app to handle it. If that fails the web page is tried,
        // and if both fail nothing happens.
        runCatching {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${vrPackages.first()}")),
            )
        }.onFailure {
            runCatching {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${vrPackages.first()}")),
                )
            }
        }
    }

    /** Runtime permissions checked by [missingPermissions]. */
    private val permissions = listOf(
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.RECORD_AUDIO,
    )

    /**
     * Returns the ungranted permissions in list order. An empty list means all are granted.
     */
    fun missingPermissions(context: Context): List<String> =
        permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }

    /** Opens this app's details page in the system settings. */
    fun openAppSettings(activity: Activity) {
        // Failure to open the settings page is ignored.
        runCatching {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}")),
            )
        }
    }

    /** The message to show when a call to [provider] failed with [e]. */
    fun handleProviderError(provider: AiProvider, e: Throwable, graph: AppViewModel): TextResource {
        val uiError = ErrorMapper.toUiError(e, provider)
        // Auth statuses are checked before the IOException branch. A ChatException with any other
        // status therefore ends in uiError.
        return when {
            e is ChatException && e.statusCode in ErrorMapper.authStatusCodes -> {
                // The refused key is dropped, so the provider reads as not set up until a new
                // key is saved.
                graph.apiKeys.remove(provider.keyName())
                // If the mapper found nothing better than the generic text, the provider setup
                // message is shown instead.
                if (uiError == ErrorMapper.genericErrorText) {
                    ErrorMapper.providerSetupMessage(provider)
                } else {
                    uiError
                }
            }
            // A plain IOException, unlike an HTTP error, means the provider could not be reached.
            e is IOException && e !is ChatException ->
                ResourceText(R.string.error_reachability_unreachable, ErrorMapper.providerName(provider))
            else -> uiError
        }
    }
}
