package session

import app.session.ResultCollector
import app.session.SessionController

/** Keeps the hands-free session's wake phrase, language and switch in step with the settings. */
suspend fun sessionStartupJob(controller: SessionController) = ResultCollector(controller).run()
