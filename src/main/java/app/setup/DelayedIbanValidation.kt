/*
 * Waits briefly, reads the clipboard, and writes its trimmed text into the shared state if it
 * passes the check below; otherwise it writes null.
 */
package app.setup

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedIbanValidation(
    private val source: ClipboardManager,
    private val result: MutableState<String?>,
) {
    public suspend fun run(scope: CoroutineScope) {
        // If the coroutine is cancelled during this 400 ms pause, the state is never written.
        delay(400)
        val raw =
            runCatching {
                // Any exception while reading the clipboard becomes null through runCatching.
                source.getText()
                    ?.text
                    ?.trim()
            }.getOrNull()
        // Keeps the text only when its letters and digits form a 34-character code starting with "SL".
        val valid =
            raw
                ?.let { fit ->
                    val normalized =
                        buildString {
                            fit.uppercase().forEach { char -> if (char.isLetterOrDigit()) append(char) }
                        }
                    // The stored value is the trimmed original text, not the normalized one, so
                    // spaces and lowercase remain; "sl 12…" passes because the check uppercases
                    // and drops separators.
                    raw.takeIf { normalized.length == 34 && normalized.startsWith("SL") }
                }
        result.value = valid
    }
}
