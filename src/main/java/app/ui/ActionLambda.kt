package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import ai.anthropic.ModelInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.belvito.bridge.AppViewModel
import app.locale2.LocaleHelper
import app.settings.UserSettings
import ca.weltatec.belvito.data.FieldNote
import java.io.File

/**
 * Each kind casts first, second and third to its own types, so building a kind with other argument
 * types throws ClassCastException when invoked.
 */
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
                // The string comes from a context localized to the user's chosen language, not the
                // system locale.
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
                // The note's directory is created first; decodeFile returns null when the file is
                // missing or cannot be decoded.
                file.mkdirs()
                BitmapFactory.decodeFile(File(file, name).absolutePath)
            }
            else -> {
                val callback = first as Function1<Any?, Any?>
                val model = second as ModelInfo
                val dialogVisible = third as MutableState<Any?>
                callback.invoke(model.id)
                dialogVisible.value = false
                Unit
            }
        }
}
