/*
 * Reports setup milestones to analytics from a snapshot of current state, and does nothing unless
 * access is exactly true, so null counts as no access. Each check is independent, so any mix of
 * the five events may be sent in one call. Each event is sent with a fixed name and stage.
 */
package app.ui6

import ca.weltatec.belvito.MainActivity
import ai.anthropic.AiProvider
import androidx.compose.runtime.State
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel

internal fun setupProgressCoroutine(
    chatViewModel: AppViewModel,
    context: MainActivity,
    hasAccess: State<Boolean?>,
    userSettings: State<UserSettings>
){
    if (hasAccess.value == true) {
        val s = userSettings.value
        if (s.onboardingDone) chatViewModel.analytics.trackOnce("setup_step", "tour_finished")
        // The key step counts as ready as soon as any one provider has a stored key.
        if (AiProvider.entries.any { chatViewModel.apiKeys.hasKey(it.keyName()) }) {
            chatViewModel.analytics.trackOnce("setup_step", "key_ready")
        }
        val permsMissing = AppLauncher.missingPermissions(context)
        if (permsMissing.isEmpty()) chatViewModel.analytics.trackOnce("setup_step", "permissions_ready")
        if (chatViewModel.glasses.isStreaming()) chatViewModel.analytics.trackOnce("setup_step", "glasses_connected")
        if (chatViewModel.billing.proStateFlow.value) chatViewModel.analytics.trackOnce("unlock_result", "active")
    }
}
