package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import app.device.ui.CallbackLambda
import kotlinx.coroutines.CoroutineScope
import ai.anthropic.AiProvider
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel

class LoadDataLambda(
    private val forceRefresh: Boolean,
    private val session: AppViewModel,
    private val pendingState: MutableState<Boolean>,
    private val config: AiProvider,
    private val resultState: MutableState<Boolean>,
    private val resources: Resources,
    private val theme: UserSettings,
    private val context: Context,
    private val userState: MutableState<Boolean>,
    private val selectionState: MutableState<Boolean>,
    private val pageState: MutableState<Boolean>,
    private val onComplete: Function1<Any?, Unit>,
    private val busyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Loads fonts first, then calls load with true as its last argument; scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // forceRefresh only chooses the callback handed to the repository; load runs the same
            // either way.
            if (forceRefresh) {
                session.fontRepository.load(K.q0_2(23, pendingState))
            } else {
                session.fontRepository.load(CallbackLambda(8, config, resultState))
            }
            load(session, config, resources, forceRefresh, theme, context, userState, selectionState, pageState, onComplete, true)
        } finally {
            // In finally so busy clears even if a load throws or the coroutine is cancelled.
            busyState.value = false
        }
    }
}
