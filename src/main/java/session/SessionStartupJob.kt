package session

import M1.BelvitoFlowCollector
import app.session.SessionController

/** Keeps the wake-word session in step with the stored settings for the life of the process. */
suspend fun sessionStartupJob(controller: SessionController) {
    controller.settings.settings.collect(BelvitoFlowCollector(10, controller))
}
