/*
 * Fetches the voice list on the IO dispatcher using the given API key, then writes the outcome
 * into the caller's Compose state holders. On success it stores the key, replaces the list, resets
 * selection and search, clears the clipboard, saves a voice id and starts a background dictation
 * refresh. On failure it marks the load as failed and shows a localized error. Cancellation is
 * rethrown, and every other outcome ends by setting finishedFlag to false.
 */
package app.setup


import ca.weltatec.belvito.R
import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel
import app.speech.SpeechClient.toErrorResource
import app.speech.Voice
import app.speech.VoiceListFetcher
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VoiceLoadCoroutine(
    private val apiKey: String,
    private val repository: AppViewModel,
    private val resources: Resources,
    private val isLoadingFlag: MutableState<Boolean>,
    private val isRefreshingFlag: MutableState<Boolean>,
    private val voicesState: MutableState<List<Voice>>,
    private val loadState: MutableState<LoadState>,
    private val selectedVoiceState: MutableState<String?>,
    private val searchQueryState: MutableState<String>,
    private val eventSink: ClipboardManager,
    private val settingsState: State<UserSettings>,
    private val busyFlag: MutableState<Boolean>,
    private val errorMessageState: MutableState<String?>,
    private val context: Context,
    private val statusMessageState: MutableState<String?>,
    private val finishedFlag: MutableState<Boolean>,
) {
    /**
     * Only the fetch sits inside runCatching; an exception thrown inside the onSuccess block is
     * not caught and propagates to the caller.
     */
    suspend fun load() {
        runCatching {
            withContext(Dispatchers.IO) { VoiceListFetcher(apiKey).fetch() }
        }.onSuccess { voices ->
            repository.apiKeys.put("elevenlabs_api_key", apiKey)
            // These writes, and the ones below, happen on the caller's dispatcher, after
            // withContext has returned.
            isLoadingFlag.value = true
            isRefreshingFlag.value = true
            voicesState.value = voices
            loadState.value = LoadState.LOADED
            selectedVoiceState.value = null
            searchQueryState.value = ""
            // A failing clipboard clear is ignored so the rest of the success path still runs.
            runCatching { eventSink.setText(AnnotatedString("")) }
            val selectedId = settingsState.value.elevenVoiceId
            // Fall back to the first voice when the saved one is not in the list.
            val selectedVoice = voices.firstOrNull { it.id == selectedId } ?: voices.firstOrNull()
            if (selectedVoice != null) {
                // With an empty list there is no fallback, so the saved voice id stays unchanged.
                repository.settingsStore.update { it.copy(elevenVoiceId = selectedVoice.id) }
            }
            val speechService = repository.dictation
            // Launched on the service's own scope, so load returns without waiting for the
            // refresh.
            speechService.scope.launch { speechService.refresh() }
            busyFlag.value = true
            // The list size picks the text: zero voices selects setup_voice_loaded_empty, and one
            // or more selects setup_voice_loaded_success.
            errorMessageState.value = resources.getString(
                if (voices.isEmpty()) R.string.setup_voice_loaded_empty
                else R.string.setup_voice_loaded_success,
            )
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            // Cancellation was rethrown above, so only real fetch failures reach this point.
            loadState.value = LoadState.FAILED
            busyFlag.value = false
            val errorResource = throwable.toErrorResource()
            errorMessageState.value = errorResource.resolveText(context)
            // A null error text becomes an empty string for the format argument.
            statusMessageState.value = resources.getString(
                R.string.common_with_message,
                errorMessageState.value ?: "",
            )
        }
        finishedFlag.value = false
    }
}
