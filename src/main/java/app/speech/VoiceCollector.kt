package app.speech

import M1.BelvitoFlowCollector
import kotlinx.coroutines.CoroutineScope

/** Collects the settings updates of [owner] and passes them back to it. */
fun voiceCollector(owner: DictationViewModel): suspend CoroutineScope.() -> Unit = {
	owner.settings.settings.collect(BelvitoFlowCollector(11, owner))
}
