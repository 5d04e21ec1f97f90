/*
 * Polls every 250 ms while the scope is active and decides how wake-phrase listening runs.
 * Everything is stopped when listening is disabled, the device is not ready, the manager is busy,
 * a session has started, or the manager runs something other than listening. In state NONE a local
 * recognizer runs through RecognitionTask. In any other state, the connection manager runs
 * dictation that reports through RecognizerCallback kinds 1 to 3.
 */
package app.session

import android.os.SystemClock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class RecognizerLoop(private val owner: SessionController, private val scope: CoroutineScope) {
    suspend fun run() {
        while (scope.isActive) {
            val now = SystemClock.elapsedRealtime()
            val ready = owner.deviceInfo.isReady() &&
                    !owner.connectionManager.busy.value
            val walkie = owner.connectionManager.isListening()
            val targetConnecting = owner.deviceInfo.target?.connecting?.value == true

            if (!owner.enabledFlow.value || !ready || owner.started || (owner.connectionManager.isRunning() && !walkie)) {
                owner.stop()
            } else if (owner.computeState() == WakeState.NONE) {
                if (walkie) {
                    owner.connectionManager.cancelListening()
                }

                // A recognition is restarted when the target's connecting state differs from
                // owner.connecting, the state recorded when that recognition was started.
                if (owner.recognizer.listening && targetConnecting != owner.connecting) {
                    owner.stop()
                }

                if (!owner.recognizer.listening && !owner.connectionManager.isRunning()) {
                    if (now >= owner.cooldownUntil) {
                        owner.phrase?.also { value ->
                            val session = owner.sessionGeneration
                            owner.connecting = targetConnecting

                            val recognizer = owner.recognizer
                            // A hint is passed only while the target is connecting: the
                            // segmentation of the wake phrase plus " save that". A null handler or
                            // a phrase that cannot be segmented gives a null hint.
                            val hint = if (targetConnecting) {
                                owner.lazyHandler.value?.segmentPhrase(
                                    maxLength = 100,
                                    phrase = owner.wakePhrase + " save that"
                                )
                            } else {
                                null
                            }
                            val onStarted = RecognizerEvent(session, owner, 0)
                            val onResult = RecognizerCallback(session, owner, 0)
                            val onError = RecognizerEvent(session, owner, 1)
                            recognizer.cancelCurrent()

                            // listening is set and generation is read under the same lock, so code
                            // holding recognizer.lock sees the two together. The task receives
                            // that generation.
                            val generation = synchronized(recognizer.lock) {
                                recognizer.listening = true
                                recognizer.generation
                            }
                            recognizer.job = recognizer.scope.launch(Dispatchers.IO) {
                                RecognitionTask(
                                    recognizer,
                                    generation,
                                    value,
                                    hint,
                                    onStarted,
                                    onResult,
                                    onError
                                )()
                            }
                        }
                    }
                }

                if (!owner.recognizer.listening) {
                    owner.statusFlow.value = false
                }
            } else if (!walkie && !owner.connectionManager.isRunning() && now >= owner.cooldownUntil) {
                val session = owner.sessionGeneration

                if (!owner.connectionManager.startDictation(
                        languageTag = owner.language,
                        windowMs = 1_000L,
                        onResult = RecognizerCallback(session, owner, 1),
                        onEnd = RecognizerCallback(session, owner, 2),
                        onError = RecognizerCallback(session, owner, 3)
                    )
                ) {
                    // If dictation fails to start, the next try waits 1,500 ms.
                    owner.cooldownUntil = SystemClock.elapsedRealtime() + 1_500L
                }
            }

            // computeState is evaluated again after this pass's changes. Outside NONE, the status
            // mirrors whether the manager is listening.
            if (owner.computeState() != WakeState.NONE) {
                owner.statusFlow.value = owner.connectionManager.isListening()
            }

            delay(250L)
        }
    }
}
