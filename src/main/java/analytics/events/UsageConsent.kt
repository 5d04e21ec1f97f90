package analytics.events

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

/**
 * The user's answer to the usage-statistics question, as the consent dialog asks and shows it. A first
 * answer counts as a new install's choice; a later change is a change in settings.
 */
class UsageConsent(private val tracker: UsageTracker) {
    /** Null until the user has answered. */
    val granted: StateFlow<Boolean?> get() = tracker.consent

    fun set(enabled: Boolean) = tracker.setConsent(if (granted.value == null) "new_install" else "settings", enabled)

    /** Called while [activity] shows the app: with consent in force, a new usage session opens. */
    fun apply(activity: Activity, enabled: Boolean) {
        if (enabled) tracker.onAppForeground()
    }
}
