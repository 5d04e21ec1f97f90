package app.setup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import settings.SettingsRepository

class CollectFlowToState(
    val repository: SettingsRepository,
) : suspend (c0.m0_2<Any?>) -> Unit {
    // loads on the IO dispatcher and publishes the result into the produced state
    override suspend fun invoke(scope: c0.m0_2<Any?>) {
        // withContext resumes in the caller's context before value is written. If the load throws,
        // value is never assigned.
        scope.value = withContext(Dispatchers.IO, LoadSettingsBlock(repository, null))
    }
}
