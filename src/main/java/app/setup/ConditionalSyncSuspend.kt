/*
 * Starts a voice load through loadVoices only when the expected-state flag is set.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel
import app.speech.Voice

private suspend fun conditionalSync(
    expectedState: MutableState<Boolean>,
    repository: AppViewModel,
    resources: Resources,
    context: Context,
    loadState: MutableState<LoadState>,
    error: MutableState<String?>,
    voices: MutableState<List<Voice>>
) {
    // The flag is read once per call, so setting it later does not start a load.
    if (expectedState.value) {
        loadVoices(repository, resources, context, loadState, error, voices)
    }
}
