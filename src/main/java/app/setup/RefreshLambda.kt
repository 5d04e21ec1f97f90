package app.setup

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import ai.anthropic.AiProvider
import app.settings.UserSettings
import app.belvito.bridge.AppViewModel

class RefreshLambda(
    private val session: AppViewModel,
    private val config: AiProvider,
    private val theme: UserSettings,
    private val context: Context,
    private val resources: Resources,
    private val pageState: MutableState<Boolean>,
    private val resultState: MutableState<Boolean>,
    private val userState: MutableState<Boolean>,
    private val onComplete: Function1<Any?, Unit>,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)
    {
        // Unlike LoadDataLambda, there is no repository load first, no busy flag to clear, and
        // false as the last argument; the three state arguments also sit in a different order.
        load(session, config, resources, forceRefresh, theme, context, pageState, resultState, userState, onComplete, false)
    }
}
