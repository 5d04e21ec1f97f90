package app.glasses

import ca.weltatec.belvito.R
import com.meta.wearable.dat.camera.types.StreamError
import com.meta.wearable.dat.core.types.DeviceSessionError
import com.meta.wearable.dat.core.types.WearablesError
import com.meta.wearable.dat.speech.types.SpeechError

/**
 * Handles various session and service errors in the glasses flow.
 * Consolidates error handlers for session, stream, initialization, and speech errors, selected by [kind].
 * @param app The glasses manager to update with error states.
 * @param kind Selects which error is handled.
 */
internal class SessionErrorHandler(
    private val app: GlassesManager,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Processes error events.
     * @param error The error to be processed. Can be DeviceSessionError, StreamError,
     *              WearablesError, or SpeechError.
     * @param cause The underlying throwable, if any.
     */
    override fun invoke(error: Any?, cause: Any?): Any? {
        // Every kind returns Unit except the last, which returns false.
        when (kind) {
            0 -> {
                val sessionError = error as DeviceSessionError
                val localizedContext = LocaleHelper.localizeContext(app.app)
                val message = localizedContext.getString(R.string.error_voice_invocation_session, sessionError.description)
                app.showMessageWithDefault(message)
            }
            1 -> {
                val sessionError = error as DeviceSessionError
                val localizedContext = LocaleHelper.localizeContext(app.app)
                val message = localizedContext.getString(R.string.error_connection_did_fail, sessionError.description)
                app.showMessageWithDefault(message)
            }
            2 -> {
                val streamError = error as StreamError
                val localizedContext = LocaleHelper.localizeContext(app.app)
                val message = localizedContext.getString(R.string.error_link_did_fail, streamError.description)
                app.showMessageWithDefault(message)
            }
            3 -> {
                val sessionError = error as DeviceSessionError
                val localizedContext = LocaleHelper.localizeContext(app.app)
                val message = localizedContext.getString(R.string.error_link_start, sessionError.description)
                app.showMessageWithDefault(message)
            }
            4 -> {
                val wearablesError = error as WearablesError
                // ALREADY_INITIALIZED counts as success, so it enables Bluetooth without showing
                // any message.
                val isInitialized = wearablesError == WearablesError.ALREADY_INITIALIZED
                app.bluetoothEnabled = isInitialized
                if (!isInitialized) {
                    val localizedContext = LocaleHelper.localizeContext(app.app)
                    val message = localizedContext.getString(R.string.error_link_state, wearablesError.description)
                    app.showMessageWithDefault(message)
                }
            }
            5 -> {
                val speechError = error as SpeechError
                val localizedContext = LocaleHelper.localizeContext(app.app)
                val message = localizedContext.getString(R.string.error_link_details, speechError.description)
                app.showMessageWithDefault(message)
            }
            // Session creation failed
            6 -> {
                val sessionError = error as DeviceSessionError
                val context = app.app
                // The session state is cleared first, whichever failure follows.
                app.sessionState.value = null
                val description = sessionError.description
                app.logEvent("Create session error: $sessionError \u00b7 $description")
                // Only NO_ELIGIBLE_DEVICE and unlisted errors schedule a reconnect; both
                // update-required cases turn off autoConnect and wait for the user.
                if (sessionError == DeviceSessionError.NO_ELIGIBLE_DEVICE) {
                    // These messages use app.app directly rather than a context from LocaleHelper.
                    val message = context.getString(R.string.error_no_eligible_device)
                    app.showMessage(message, GlassesStatus.SETUP_REQUIRED)
                    app.scheduleReconnect(app.reconnectDelay())
                } else if (sessionError == DeviceSessionError.DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED) {
                    app.autoConnect = false
                    val message = context.getString(R.string.error_toolkit_update_required)
                    app.showMessage(message, GlassesStatus.TOOLKIT_UPDATE_REQUIRED)
                } else if (sessionError == DeviceSessionError.INSUFFICIENT_SDK_VERSION) {
                    // Records that the app itself needs updating, separately from the status
                    // shown.
                    app.appUpdateRequired = true
                    val message = app.app.getString(R.string.error_app_update_required)
                    app.showMessage(message, GlassesStatus.BELVITO_UPDATE_REQUIRED)
                    app.autoConnect = false
                } else {
                    // Unlisted errors show no message; they are only logged, then retried after
                    // reconnectDelay().
                    app.logEvent("Could not start session: ${sessionError.description}")
                    app.scheduleReconnect(app.reconnectDelay())
                }
            }
            else -> {
                val speechError = error as SpeechError
                val localizedContext = LocaleHelper.localizeContext(app.app)
                val message = localizedContext.getString(R.string.error_link_details, speechError.description)
                app.showMessageWithDefault(message)
                // Same message as kind 5, but this kind returns false instead of Unit.
                return false
            }
        }
        return Unit
    }
}
