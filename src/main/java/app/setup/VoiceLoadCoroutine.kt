package app.setup


import ca.weltatec.belvito.R
import android.content.Context
import android.content.res.Resources
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel
import app.speech.SpeechClient
import app.speech.Voice2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private class VoiceLoadCoroutine(
    private val apiKey: String,
    private val repository: AppViewModel,
    private val resources: Resources,
    private val isLoadingFlag: c0.X<Boolean>,
    private val isRefreshingFlag: c0.X<Boolean>,
    private val voicesState: c0.X<List<Voice2>>,
    private val loadState: c0.X<LoadState>,
    private val selectedVoiceState: c0.X<Voice2?>,
    private val searchQueryState: c0.X<String>,
    private val eventSink: S0.e0_2,
    private val settingsState: c0.V0_2<UserSettings>,
    private val busyFlag: c0.X<Boolean>,
    private val errorMessageState: c0.X<String?>,
    private val context: Context,
    private val statusMessageState: c0.X<String?>,
    private val finishedFlag: c0.X<Boolean>,
) {
    suspend fun load() {
        // runCatching also catches cancellation, so the failure branch rethrows it to keep the
        // coroutine cancellable. The API key is stored only after the fetch succeeds.
        runCatching {
            withContext(Dispatchers.IO) { SpeechClient.fetchVoices(apiKey) }
        }.onSuccess { voices ->
            repository.secretStore.putString("elevenlabs_api_key", apiKey)
            isLoadingFlag.value = true
            isRefreshingFlag.value = true
            voicesState.value = voices
            loadState.value = LoadState.LOADED
            selectedVoiceState.value = null
            searchQueryState.value = ""
            // A failing event send is ignored so the rest of the success path still runs.
            runCatching { eventSink.c(c1.g_2("")) }
            val selectedId = settingsState.value.elevenVoiceId
            // Fall back to the first voice when the saved one is not in the list.
            val selectedVoice = voices.firstOrNull { it.id == selectedId } ?: voices.firstOrNull()
            // With an empty list the saved voice id is left as it was.
            if (selectedVoice != null) {
                repository.settingsStore.update { it.copy(elevenVoiceId = selectedVoice.id) }
            }
            val speechService = repository.speechService
            // Launched in the speech service's own scope, so load does not wait for the refresh.
            speechService.scope.launch { speechService.refresh() }
            busyFlag.value = true
            // An empty list still counts as success but gets its own message.
            errorMessageState.value = resources.getString(
                if (voices.isEmpty()) R.string.setup_voice_loaded_empty
                else R.string.setup_voice_loaded_success,
            )
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            loadState.value = LoadState.FAILED
            busyFlag.value = false
            val errorResource = SpeechClient.toErrorResource(throwable)
            errorMessageState.value = errorResource.resolve(context)
            statusMessageState.value = resources.getString(
                R.string.common_with_message,
                errorMessageState.value ?: "",
            )
        }
        // Reached after success or an ordinary failure, but not after cancellation.
        finishedFlag.value = false
    }
}
