/*
 * Refreshes a provider's model list and writes the outcome into Compose state. Settings are first
 * updated with StateCopier(p, 0), and then listModels is called. On success, it saves a model the
 * list still offers, resets the other state holders and clears the clipboard. On failure, a 400,
 * 401 or 403 status drops the stored key. Other failures show either a provider-named string or
 * ErrorMapper's text.
 */
package app.setup

import ai.anthropic.AiProvider
import ai.anthropic.ChatException
import ai.anthropic.ErrorMapper
import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.belvito.bridge.AppViewModel
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

private suspend fun accountRefresh(

    repo: AppViewModel,

    p: AiProvider,

    resources: Resources,

    loading: MutableState<Boolean>,

    error: MutableState<String?>,

    message: MutableState<String>,

    errorMessage: MutableState<String?>,

    clipboard: ClipboardManager,

    context: Context,

    busy: MutableState<Boolean>

) {

    repo.settingsStore.update(StateCopier(p, 0))

    // runCatching also catches CancellationException, so onFailure rethrows it to let coroutine
    // cancellation propagate instead of being shown as an error.
    val refreshed = runCatching {

        // A failed fetch ends up on the error paths below.
        repo.aiService.listModels(p)

    }.onFailure { if (it is CancellationException) throw it }

    refreshed.onSuccess { models ->

        val refreshedIds = models.map { it.id }

        // Keeps the current name when the list contains it or came back empty. For example, ids
        // ["a","b"] with name "c" go to selectModel, and if that returns null the name stays "c".
        val newModel = if (p.name in refreshedIds || refreshedIds.isEmpty()) {

            p.name

        } else {

            p.selectModel(refreshedIds) ?: p.name

        }

        repo.settingsStore.update { it.copy(model = newModel) }

        loading.value = true

        error.value = null

        message.value = ""

        errorMessage.value = resources.getString(2131755269)

        // Clear the clipboard; a failure here is ignored
        runCatching {

            clipboard.setText(AnnotatedString(""))

        }

    }

    // This is non-null only when the fetch failed, so the success block above and this branch
    // never both run.
    val sampleError: Throwable? = refreshed.exceptionOrNull()

    if (sampleError != null) {

        // 400, 401 and 403 remove the stored key and return early. Every other failure falls through
        // to the generic message.
        if (sampleError is ChatException && sampleError.statusCode in setOf(400, 401, 403)) {

            repo.apiKeys.remove(p.keyName())

            error.value = null

            var text = ErrorMapper.toUiError(sampleError, p).resolveText(context)

            if (sampleError.statusCode != 402) {

                // The message is lowercased with Locale.ROOT, so the keyword match does not depend
                // on the device locale. A null message is treated as an empty string.
                val matchesKnownError = ErrorMapper.authKeywords.any { keyword ->

                    (sampleError.message ?: "").lowercase(Locale.ROOT).contains(keyword)

                }

                if (!matchesKnownError) {

                    text = resources.getString(2131755111, providerDisplayName(context, p))

                }

            }

            errorMessage.value = text

            busy.value = false

            return

        }

        val message = if (sampleError is IOException && sampleError !is ChatException) {

            resources.getString(2131755121, providerDisplayName(context, p))

        } else {

            ErrorMapper.toUiError(sampleError, p).resolveText(context)

        }

        errorMessage.value = message

    }

    // This line is reached on success and on non-auth failures; the auth branch clears busy itself
    // before returning.
    busy.value = false

}
