package app.setup

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class StatusPoller(
    val pollAttempt: c0.d0_2,
    val isFreshSetup: MutableState<Boolean>,
    val isFreshSetup2: MutableState<Boolean>,
    val onStatusChange: DeviceInfo,
    val statusDescription: Int,
    val setProviderDestination: S0.e0_2,
    val apiKeyInput: MutableState<String?>,
    val elevenlabsVoiceId: c0.d0_2,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Returns without pasting when pollAttempt.f() is zero, when isFreshSetup is off, or when
        // isFreshSetup2 is already set.
        if (pollAttempt.f() == 0 || !isFreshSetup.value || isFreshSetup2.value) {
            return
        }
        // Waits 400 ms first, and cancellation during the wait means no paste happens.
        delay(400)
        tryPasteKey(
            onStatusChange = onStatusChange,
            statusDescription = statusDescription,
            setProviderDestination = setProviderDestination,
            apiKeyInput = apiKeyInput,
            elevenlabsVoiceId = elevenlabsVoiceId
        )
    }
}
