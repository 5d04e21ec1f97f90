package app.setup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.ProduceStateScope
import app.settings.SettingsStore
import app.settings.UserSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class CollectFlowToState(
    val repository: SettingsStore,
) : suspend (ProduceStateScope<Any?>) -> Unit {
    // loads on the IO dispatcher and publishes the result into the produced state
    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        // withContext resumes in the caller's context before value is written. If the load throws,
        // value is never assigned.
        scope.value = withContext(Dispatchers.IO, LoadSettingsBlock(repository))
    }
}

/** Reads the stored settings once. */
class LoadSettingsBlock(private val repository: SettingsStore) : suspend (CoroutineScope) -> UserSettings {
    override suspend fun invoke(scope: CoroutineScope): UserSettings = repository.settings.first()
}
