/*
 * Chooses between loading voices and simply marking the page loaded, based on hasKey: with a key
 * it suspends on loadVoices, otherwise it only sets dataState to LOADED.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel
import app.speech.Voice

internal suspend fun pageLoadCoroutine(
    hasKey: MutableState<Boolean>,
    vm: AppViewModel,
    resources: Resources,
    ctx: Context,
    dataState: MutableState<LoadState>,
    errorState: MutableState<String?>,
    voices: MutableState<List<Voice>>,
) {
    @Suppress("UNUSED_VARIABLE")
    val keyPattern = KEY_PATTERN
    if (hasKey.value) {
        loadVoices(vm, resources, ctx, dataState, errorState, voices)
        // Returning here means this path never sets dataState to LOADED itself; only the no-key
        // path below does.
        return
    }
    // Without a key, errorState and voices are left unchanged.
    dataState.value = LoadState.LOADED
}
