/*
 * Suspending callback that, once its guard passes and 400 ms have elapsed, asks
 * ProviderSetup.tryPasteKey to paste a key, passing the guide, next step, clipboard, key input
 * state and step counter it was built with.
 */
package app.setup

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import app.setup.ProviderSetup.tryPasteKey
import kotlinx.coroutines.delay

class StatusPoller(
    val pollAttempt: MutableIntState,
    val isFreshSetup: MutableState<Boolean>,
    val isFreshSetup2: MutableState<Boolean>,
    val onStatusChange: GuideData,
    val statusDescription: Int,
    val setProviderDestination: ClipboardManager,
    val apiKeyInput: MutableState<String?>,
    val elevenlabsVoiceId: MutableIntState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Returns without pasting when pollAttempt is zero, when isFreshSetup is off, or when
        // isFreshSetup2 is already set.
        if (pollAttempt.intValue == 0 || !isFreshSetup.value || isFreshSetup2.value) {
            return
        }
        // If the calling coroutine is cancelled during this delay, tryPasteKey is never reached.
        delay(400)
        tryPasteKey(
            guide = onStatusChange,
            nextStep = statusDescription,
            clipboard = setProviderDestination,
            keyInput = apiKeyInput,
            step = elevenlabsVoiceId
        )
    }
}
