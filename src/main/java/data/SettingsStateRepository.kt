package data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The provider connection form's values; [send] applies one of JsonPartWriter's setters to them. */
class SettingsStateRepository {
    val state = MutableStateFlow(SettingsState())

    fun send(transform: (Any?) -> Any?) = state.update { transform(it) as SettingsState }
}
