package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel
import app.speech.Voice

/**
 * Forwards every argument unchanged to loadVoices. The three states are not read here.
 */
internal suspend fun simfetchSettings(
    viewModel: AppViewModel,
    resources: Resources,
    context: Context,
    loadState: MutableState<LoadState>,
    loadError: MutableState<String?>,
    voices: MutableState<List<Voice>>,
) {
    // Fetch ElevenLabs voices
    loadVoices(viewModel, resources, context,
    loadState,
    loadError,
    voices,
    )
}
