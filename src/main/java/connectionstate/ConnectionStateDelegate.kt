package connectionstate

/** A step of a glasses link's secure set-up. */
sealed class ConnectionState

object AuthenticatingState : ConnectionState()

object AuthenticatedState : ConnectionState()

class FailedState(val error: Throwable) : ConnectionState()

/** Told each step of a link's secure set-up; isOffload marks the offload link. */
fun interface ConnectionStateDelegate {
    fun update(state: ConnectionState, isOffload: Boolean)
}
