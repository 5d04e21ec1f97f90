package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel

/**
 * Loads the voice every time, with no key check as in pageLoadCoroutine.
 */
internal suspend fun initialLoadCoroutine(
    vm: AppViewModel,
    resources: Resources,
    ctx: Context,
    dataState: MutableState<LoadState>,
    loadState: MutableState<LoadState>,
    errorState: MutableState<LoadState>,
) {
    loadVoice(vm, resources, ctx, dataState, loadState, errorState)
}
