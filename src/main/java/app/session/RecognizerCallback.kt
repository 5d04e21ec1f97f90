/*
 * A single callback type whose kind selects how a recognition event drives the SessionController:
 * 0 takes a Boolean result, 1 a partial transcript, 2 a final transcript, and any other kind an
 * error. Each branch acts only while sessionId equals owner.sessionGeneration, so events from an
 * earlier session are ignored. Errors push owner.cooldownUntil forward.
 */
package app.session

import android.os.SystemClock

import kotlinx.coroutines.launch

import kotlin.math.min

class RecognizerCallback(
    private val sessionId: Long,
    private val owner: SessionController,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws unless the caller passes a non-null Boolean. A true value starts
                // the session with "save that".
                val value = p1 as Boolean

                if (sessionId == owner.sessionGeneration) {
                    owner.startSession(if (value) "save that" else null)
                }
            }

            1 -> {
                val value = p1 as String

                if (sessionId == owner.sessionGeneration && !owner.started) {
                    val value = CommandMatcher.normalizeText(value)

                    // Repeats of the same partial text are skipped. Each new partial cancels any
                    // pending retry, and a new DelayedSessionUpdate is scheduled only when the
                    // extracted command is blank.
                    if (value != owner.pendingQuery) {
                        val command = CommandMatcher.extractCommand(
                            heard = value,
                            phrase = owner.wakePhrase
                        )

                        owner.retryJob?.cancel()
                        owner.retryJob = null

                        // wake phrase heard without a command yet
                        if (command != null && command.isBlank()) {
                            owner.retryJob = owner.scope.launch(block = DelayedSessionUpdate(owner, value))
                        }
                    }
                }
            }

            2 -> {
                val value = p1 as String

                if (sessionId == owner.sessionGeneration) {
                    owner.attempts = 0
                    owner.retryJob?.cancel()
                    owner.retryJob = null

                    if (!owner.started) {
                        val command = CommandMatcher.extractCommand(
                            heard = CommandMatcher.normalizeText(value),
                            phrase = owner.wakePhrase
                        )

                        if (command != null) {
                            owner.pendingQuery = ""
                            // The command is passed on only if it has two or more words. "lights
                            // on" starts the session with that text, while "stop" or an empty
                            // command starts it with null.
                            val value = command.trim()
                            owner.startSession(
                                if (value.split(' ').size >= 2) {
                                    value
                                } else {
                                    null
                                }
                            )
                        }
                    }
                }
            }

            else -> {
                val value = p1 as String

                if (sessionId == owner.sessionGeneration) {
                    owner.attempts = owner.attempts + 1
                    val now = SystemClock.elapsedRealtime()
                    // back off longer after repeated failures
                    val delayMs = if (owner.attempts >= 3) {
                        600_000L
                    } else {
                        min(owner.attempts * 2_000L, 15_000L)
                    }

                    owner.cooldownUntil = now + delayMs
                }
            }
        }
    }
}
