package app.speech

import kotlinx.coroutines.CoroutineScope

/** Collects the settings updates of [owner] and passes them back to it. */
fun voiceCollector(owner: DictationViewModel): suspend CoroutineScope.() -> Unit = {
	owner.settings.updates.collect { value ->
		if (value != null) owner.autoSpeakList(value)
	}
}
