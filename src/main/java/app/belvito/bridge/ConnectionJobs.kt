package app.belvito.bridge

import ca.weltatec.belvito.MainActivity

/**
 * On each resume the glasses' registration and permissions are read again (they may have changed
 * in the glasses app meanwhile).
 */
suspend fun connectionObserver(activity: MainActivity) {
    activity.graph.glasses.checkRegistrationAndPermissions()
}

/**
 * On each resume registered glasses whose link dropped while away are connected again; glasses
 * that the user unlinked stay unlinked.
 */
suspend fun connectionCheckJob(activity: MainActivity) {
    val glasses = activity.graph.glasses
    if (glasses.isRegistered && glasses.autoStart && glasses.checkActivity(activity)) glasses.restoreConnection()
}
