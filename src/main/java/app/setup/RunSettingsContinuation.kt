package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel

/**
 * Forwards every argument unchanged to fetchElevenLabsVoices. The three states are not read here.
 */
internal suspend fun simfetchSettings(
    viewModel: AppViewModel,
    resources: Resources,
    context: Context,
    voices: MutableState<*>,
    isLoading: MutableState<*>,
    loadError: MutableState<*>,
) {
    // Fetch ElevenLabs voices
    fetchElevenLabsVoices(viewModel, resources, context,
    voices,
    isLoading,
    loadError,
    )
}
