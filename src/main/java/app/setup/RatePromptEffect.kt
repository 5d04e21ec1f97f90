/*
 * Decides, inside a Compose effect, when to raise a rate-the-app prompt from the stored settings.
 * It acts only while the caller is eligible, the prompt is not suppressed, it is enabled in
 * settings and it is not already showing. Each time it shows the prompt it also clears
 * promptDismissed.
 */
package app.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.settings.UserSettings

/**
 * Turns on [showPrompt] when the stored prompt state is empty or "shown", or when it is
 * "later:<millis>" and at least seven days have passed since that time.
 */
@Composable
fun RatePromptEffect(
    eligible: Boolean,
    suppressed: State<Boolean>,
    appState: State<UserSettings>,
    showPrompt: MutableState<Boolean>,
    now: State<Long>,
    promptDismissed: MutableState<Boolean>,
) {
    // Restarts when eligible, the settings or now change. A change to suppressed or showPrompt
    // alone does not rerun it.
    LaunchedEffect(eligible, appState.value, now.value) {
        if (eligible && !suppressed.value) {
            if (appState.value.ratePromptEnabled) {
                if (!showPrompt.value) {
                    val state = appState.value.ratePromptState
                    val currentTime = now.value
                    if (state != "" && state != "shown") {
                        // substringAfter returns the whole string when "later:" is absent. A bare
                        // number therefore parses here and is then rejected by the startsWith
                        // check, while a non-numeric tail gives null and no prompt.
                        val laterTime = state.substringAfter("later:").toLongOrNull()
                        if (laterTime != null) {
                            // 604800000 ms is seven days. For "later:1000", the prompt appears
                            // once now reaches 604801000.
                            if (state.startsWith("later:") && laterTime > 0L && currentTime >= laterTime &&
                                currentTime - laterTime >= 604800000L
                            ) {
                                showPrompt.value = true
                                promptDismissed.value = false
                            }
                        }
                    } else {
                        showPrompt.value = true
                        promptDismissed.value = false
                    }
                }
            }
        }
    }
}
