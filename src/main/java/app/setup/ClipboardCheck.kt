/*
 * Waits 400 ms, then stores the trimmed clipboard text in textState only when KEY_PATTERN matches
 * it. It returns at once when limiter is 0, checks are off, or busy is set without force.
 */
package app.setup

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import kotlinx.coroutines.delay

internal suspend fun ClipboardCheck(
    force: Boolean,
    limiter: MutableIntState,
    enabledState: MutableState<Boolean>,
    busyState: MutableState<Boolean>,
    clipboardSource: ClipboardManager,
    textState: MutableState<String?>
) {
    if (limiter.intValue == 0 || !enabledState.value || (busyState.value && !force)) return
    delay(400)
    // Any read error counts as no text.
    val text = try {
        clipboardSource.getText()?.text?.trim()
    } catch (e: Throwable) {
        null
    }
    if (text != null && KEY_PATTERN.matches(text)) {
        textState.value = text
    }
}
