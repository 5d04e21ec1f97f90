/*
 * Runs one of four actions chosen by kind, casting the three untyped slots to whatever that branch
 * needs; a mismatched slot fails with ClassCastException. Kind 8 speaks a string through the
 * dictation voice store, kind 9 returns a bitmap decoded from a note's directory, kind 10 starts
 * or stops a replay recording, and any other kind hands a model id to a callback and closes a
 * dialog.
 */
package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import ai.anthropic.ModelInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.belvito.bridge.AppViewModel
import app.export.RecordingState
import app.export.StartRecordingJob
import app.locale2.LocaleHelper
import app.settings.UserSettings
import app.ui.content.StringResources
import ca.weltatec.belvito.data.FieldNote
import java.io.File
import kotlinx.coroutines.launch

class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            8 -> {
                val viewModel = first as AppViewModel
                val context = second as Context
                val settings = third as State<*>
                val speaker = viewModel.dictation.voiceStore
                // The string is resolved through a context localized to the settings'
                // voiceLanguage, so the spoken text follows that language rather than the app's
                // current locale.
                val string = LocaleHelper.createLocaleContext(context, (settings.value as UserSettings).voiceLanguage).getString(2131755067)
                speaker.speak(string, false)
                Unit
            }
            9 -> {
                val viewModel = first as AppViewModel
                val note = second as FieldNote
                val name = third as String
                val repository = viewModel.notes.noteRepository
                val id = note.id
                val notesDir = repository.notesDir
                val file = File(notesDir, id)
                // mkdirs creates the note directory when absent; decodeFile yields null for a
                // missing or undecodable file, and that null is the branch result.
                file.mkdirs()
                BitmapFactory.decodeFile(File(file, name).absolutePath)
            }
            10 -> {
                val controller = (first as AppViewModel).recorder
                val mode: State<*> = second as MutableState<*>
                val duration: State<*> = third as MutableState<*>
                // Only the mode "replay" can start a recording; any other value, including null,
                // stops the controller.
                if ((mode.value as String?) == "replay") {
                    // A non-numeric duration makes toInt throw NumberFormatException.
                    val seconds = (duration.value as String).toInt()
                    val app = controller.app
                    val errorMessage = controller.errorFlow
                    val state = controller.stateFlow
                    // Outside IDLE nothing happens, so a start request during a recording is
                    // ignored.
                    if (state.value == RecordingState.IDLE) {
                        val messageId: Int
                        if (controller.glasses.deviceFlow.value == null) {
                            messageId = 2131756169
                            errorMessage.value = StringResources.context(app).getString(messageId)
                        } else if (!setOf(15, 30).contains(seconds)) {
                            messageId = 2131756158
                            errorMessage.value = StringResources.context(app).getString(messageId)
                        } else if (controller.permissionCheck.invoke() &&
                            controller.glasses.streamMode.value == null
                        ) {
                            // Reached only with permission granted and no stream mode; a non-null
                            // warning blocks the start.
                            val error = controller.warningMessage(0, seconds)
                            if (error != null) {
                                errorMessage.value = error
                            } else {
                                // State leaves IDLE before the job launches, so a repeated request
                                // meanwhile is dropped by the IDLE check.
                                state.value = RecordingState.STARTING
                                controller.recordingActive.value = true
                                controller.elapsedFlow.value = 0
                                errorMessage.value = null
                                controller.statusFlow.value = StringResources.context(app).getString(2131756217)
                                controller.replayBuffer.reset()
                                controller.saveJob = controller.scope.launch { StartRecordingJob(controller, seconds).run(this) }
                            }
                        } else {
                            messageId = 2131756218
                            errorMessage.value = StringResources.context(app).getString(messageId)
                        }
                    }
                } else {
                    controller.stop()
                }
                Unit
            }
            else -> {
                val callback = first as Function1<Any?, Any?>
                val model = second as ModelInfo
                val dialogVisible = third as MutableState<Any?>
                // The callback receives the model's id before the dialog state is set false.
                callback.invoke(model.id)
                dialogVisible.value = false
                Unit
            }
        }
}
