/*
 * Turns error values from the glasses stack into messages, state changes or reconnect decisions on
 * GlassesManager, with the branch picked by the constructor's kind code. Most branches cast error
 * to one concrete type, resolve a string resource from a context localized via LocaleHelper,
 * insert the error's description, and show it through showMessageWithDefault. Kind 4 also sets
 * bluetoothEnabled. Kind 6 resets sessionState and chooses between a backoff reconnect and turning
 * autoReconnect off. The cause argument is never read, and the result is Unit except in the last
 * branch.
 */
package app.glasses

import ca.weltatec.belvito.R
import com.meta.wearable.dat.camera.types.StreamError
import app.locale2.LocaleHelper
import com.meta.wearable.dat.core.session.DeviceSessionState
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
        // Kinds 0 to 6 have their own branches; any other value, negative ones included, lands in
        // the final branch and is treated as a SpeechError.
        when (kind) {
            0 -> {
                // Every branch casts error without a check, so pairing a kind with the wrong error
                // type throws ClassCastException here.
                val sessionError = error as DeviceSessionError
                // The context is localized on every call, before the string is resolved, so the
                // resource lookup runs against the context LocaleHelper returns rather than
                // app.app itself.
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
                val isInitialized = wearablesError == WearablesError.ALREADY_INITIALIZED
                // Only ALREADY_INITIALIZED counts as success. For example, ALREADY_INITIALIZED
                // sets bluetoothEnabled to true and shows nothing, while any other WearablesError
                // sets it to false and is shown.
                app.bluetoothEnabled = isInitialized
                if (!isInitialized) {
                    val localizedContext = LocaleHelper.localizeContext(app.app)
                    val message = localizedContext.getString(R.string.error_link_state, wearablesError.description)
                    app.showMessageWithDefault(message)
                }
            }
            // This branch and the fallback branch build the same message from a SpeechError; they
            // differ only in what they return.
            5 -> {
                val speechError = error as SpeechError
                val localizedContext = LocaleHelper.localizeContext(app.app)
                val message = localizedContext.getString(R.string.error_link_details, speechError.description)
                app.showMessageWithDefault(message)
            }
            // Session creation failed
            6 -> {
                val sessionError = error as DeviceSessionError
                val context = LocaleHelper.localizeContext(app.app)
                // sessionState is set to IDLE first, whatever branch follows, so the session no
                // longer reads as running even when a reconnect is scheduled.
                app.sessionState.value = DeviceSessionState.IDLE
                val description = sessionError.description
                app.logMessage("Create session error: $sessionError \u00b7 $description")
                // Only NO_ELIGIBLE_DEVICE and unlisted errors schedule a reconnect; both
                // update-required cases turn off autoReconnect and wait for the user.
                if (sessionError == DeviceSessionError.NO_ELIGIBLE_DEVICE) {
                    val message = context.getString(R.string.error_no_eligible_device)
                    app.reportError(message, DeveloperModeState.SETUP_REQUIRED)
                    // The delay is taken from nextBackoffDelay() at the moment the reconnect is
                    // scheduled.
                    app.scheduleReconnect(app.nextBackoffDelay())
                } else if (sessionError == DeviceSessionError.DAT_APP_ON_THE_GLASSES_UPDATE_REQUIRED) {
                    app.autoReconnect = false
                    val message = context.getString(R.string.error_toolkit_update_required)
                    app.reportError(message, DeveloperModeState.TOOLKIT_UPDATE_REQUIRED)
                } else if (sessionError == DeviceSessionError.INSUFFICIENT_SDK_VERSION) {
                    // sdkUpdateRequired is set only for INSUFFICIENT_SDK_VERSION; the
                    // toolkit-update case leaves it as it was.
                    app.sdkUpdateRequired = true
                    val message = context.getString(R.string.error_app_update_required)
                    app.reportError(message, DeveloperModeState.BELVITO_UPDATE_REQUIRED)
                    app.autoReconnect = false
                } else {
                    // Unlisted errors show no message; they are only logged, then retried after
                    // nextBackoffDelay().
                    app.logMessage("Could not start session: ${sessionError.description}")
                    app.scheduleReconnect(app.nextBackoffDelay())
                }
            }
            else -> {
                val speechError = error as SpeechError
                val localizedContext = LocaleHelper.localizeContext(app.app)
                val message = localizedContext.getString(R.string.error_link_details, speechError.description)
                app.showMessageWithDefault(message)
                // Only this branch returns false; every other branch falls through to the Unit
                // return below.
                return false
            }
        }
        // Kinds 0 to 6 all return Unit, including kind 6 whether or not it scheduled a reconnect.
        return Unit
    }
}
