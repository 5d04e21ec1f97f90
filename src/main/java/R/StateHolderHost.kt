package R

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.Deferred

/** Holds the source whose task runs now (see [ScopedValueCoroutine]), or null. */
class StateHolderHost {
    val activeSource: MutableState<SourceHolder?> = mutableStateOf(null)
}

/** A source and the task that produces it. */
class SourceHolder(val task: Deferred<*>)
