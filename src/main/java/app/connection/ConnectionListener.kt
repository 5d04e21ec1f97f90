package app.connection

import app.preview.IdleTimeoutAction
import app.preview.SessionStatus
import app.preview.StreamController
import app.preview.showStatusCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import media.stream.ConnectChecker

/**
 * Hears how one publishing attempt's connection goes: connected makes the stream live, a refused
 * connection is reported as a stream error, and a dropped one ends the live stream. Each acts only
 * while [sessionId] is still the controller's current attempt.
 */
class ConnectionListener : ConnectChecker {
    @JvmField var sessionId = 0L
    @JvmField var controller: StreamController? = null

    override fun onConnectionSuccess() {
        val owner = controller ?: return
        if (sessionId == owner.generationCounter) owner.state.value = SessionStatus.LIVE
    }

    override fun onConnectionFailed(reason: String) {
        val owner = controller ?: return
        owner.scope.launch { showStatusCoroutine(sessionId, owner) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDisconnect() {
        val owner = controller ?: return
        owner.scope.launch(block = IdleTimeoutAction(sessionId, null, owner) as suspend CoroutineScope.() -> Unit)
    }
}
