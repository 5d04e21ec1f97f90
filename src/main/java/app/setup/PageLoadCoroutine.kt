package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.belvito.bridge.AppViewModel

/**
 * A voice loads only when hasKey is true. Otherwise the data is marked loaded at once.
 */
internal suspend fun pageLoadCoroutine(
    hasKey: MutableState<Boolean>,
    vm: AppViewModel,
    resources: Resources,
    ctx: Context,
    dataState: MutableState<LoadState>,
    loadState: MutableState<LoadState>,
    errorState: MutableState<LoadState>,
) {
    @Suppress("UNUSED_VARIABLE")
    val keyPattern = KEY_PATTERN
    if (hasKey.value) {
        loadVoice(vm, resources, ctx, dataState, loadState, errorState)
        return
    }
    // Without a key, loadState and errorState are left unchanged.
    dataState.value = LoadState.LOADED
}
