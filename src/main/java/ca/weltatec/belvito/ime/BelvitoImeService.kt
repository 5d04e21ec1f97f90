package ca.weltatec.belvito.ime

import android.content.Context
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.locale2.LocaleHelper
import ca.weltatec.belvito.BelvitoApp
import ca.weltatec.belvito.R
import ime.KeyClickListener
import ime.StateEmitter
import ime.TextUpdateCallback
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The voice keyboard: its keys switch keyboards, start or stop listening, and type a space, a delete
 * or enter. While listening, what the user says is shown as composing text and committed once
 * recognised; the glasses' capture button toggles listening too.
 */
class BelvitoImeService : InputMethodService() {
    /** Dictation sessions started in a row that heard nothing; text resets it. */
    @JvmField var retryCount = 0
    /** True from a listening request until listening stops. */
    @JvmField var pendingStart = false
    @JvmField var statusView: TextView? = null
    private var scope: CoroutineScope? = null

    fun getLocalizedContext(): Context = LocaleHelper.localizeContext(this)

    override fun onCreateInputView(): View {
        val view = layoutInflater.inflate(R.layout.keyboard_voice, null)
        statusView = view.findViewById(R.id.ime_status)
        listOf(R.id.ime_switch, R.id.ime_listen, R.id.ime_space, R.id.ime_delete, R.id.ime_enter).forEachIndexed { action, id ->
            view.findViewById<View>(id)?.setOnClickListener(KeyClickListener(this, action))
        }
        return view
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        // A restart for the same editor comes without a finish: the running scope, and the
        // listening in it, carry on.
        if (scope != null) return
        val graph = BelvitoApp.graphOf(this)
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            it.launch { graph.glasses.events.collect(StateEmitter(this@BelvitoImeService, 0)) }
            it.launch { graph.dictation.ready.collect(StateEmitter(this@BelvitoImeService, 1)) }
        }
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        if (pendingStart) toggleListening()
        scope?.cancel()
        scope = null
    }

    fun switchKeyboard() {
        if (Build.VERSION.SDK_INT >= 28 && switchToNextInputMethod(false)) return
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
    }

    fun toggleListening() {
        val dictation = BelvitoApp.graphOf(this).dictation
        if (pendingStart) {
            pendingStart = false
            (scope ?: return).launch { dictation.stopDictation() }
            return
        }
        pendingStart = true
        retryCount = 0
        statusView?.setText(R.string.ime_listening)
        (scope ?: return).launch { runRetryLoop(this@BelvitoImeService) }
    }

    companion object {
        /**
         * Dictates until listening is turned off: each time a session ends, another starts, until
         * three in a row have heard nothing. A busy microphone is tried again half a second later.
         */
        @JvmStatic
        suspend fun runRetryLoop(service: BelvitoImeService) {
            val graph = BelvitoApp.graphOf(service)
            while (service.pendingStart && service.retryCount < 3) {
                service.retryCount++
                val released = CompletableDeferred<Unit>()
                val started = graph.dictation.startDictation(
                    graph.settingsStore.settings.first().speechLanguage,
                    // A session that heard nothing ends with a blank result: nothing is typed.
                    onResult = { if (it.isNotBlank()) TextUpdateCallback(service, 1).invoke(it) },
                    onPartial = TextUpdateCallback(service, 0),
                    onError = TextUpdateCallback(service, 2),
                    onReleased = { released.complete(Unit) },
                )
                if (started) released.await() else delay(500)
            }
            service.pendingStart = false
            service.statusView?.setText(R.string.ime_idle)
        }
    }
}
