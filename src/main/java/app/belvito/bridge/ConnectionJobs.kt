package app.belvito.bridge

import ca.weltatec.belvito.MainActivity

/** On each resume the glasses manager follows this activity again (its prompts come back here). */
suspend fun connectionObserver(activity: MainActivity) {
    activity.graph.glasses.observeActivity(activity)
}

/** On each resume registered glasses whose link dropped while away are connected again. */
suspend fun connectionCheckJob(activity: MainActivity) {
    val glasses = activity.graph.glasses
    if (glasses.isRegistered && glasses.checkActivity(activity)) glasses.restoreConnection()
}
