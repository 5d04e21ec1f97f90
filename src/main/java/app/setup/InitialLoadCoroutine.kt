/*
 * Runs the initial load by suspending on loadVoices with every argument passed through unchanged;
 * it adds no checks or state of its own.
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel
import app.speech.Voice

internal suspend fun initialLoadCoroutine(
    vm: AppViewModel,
    resources: Resources,
    ctx: Context,
    dataState: MutableState<LoadState>,
    errorState: MutableState<String?>,
    voices: MutableState<List<Voice>>,
) {
    loadVoices(vm, resources, ctx, dataState, errorState, voices)
}
