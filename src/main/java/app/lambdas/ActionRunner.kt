/*
 * Runs one of several zero-argument actions, chosen by kind, against a single stored target. Each
 * call casts target to the type its branch expects. It then either returns a value derived from
 * the target or performs a side effect and returns Unit. A target of the wrong type fails the cast
 * with ClassCastException.
 */
package app.lambdas

import android.view.inputmethod.BaseInputConnection
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import app.reply.ReplyNotificationController
import ca.weltatec.belvito.data.ConversationDatabase_Impl
import java.util.function.Supplier
import kotlinx.coroutines.DisposableHandle
import storage.ConversationDao

class ActionRunner(val kind: Int, val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        // Every kind without its own branch lands in the else branch, not just one leftover kind,
        // and its target is treated as a DisposableHandle.
        return when (kind) {
            2 -> {
                val values = target as Array<*>
                values.iterator()
            }
            3 -> {
                val obj = target as List<*>
                // Reads the third element. A list shorter than three throws
                // IndexOutOfBoundsException, and an element that is not an Int fails the cast.
                val element = obj[2]
                element as Int
            }
            4 -> {
                // The cast only checks the type, and the same Offset comes back unchanged.
                target as Offset
            }
            7 -> {
                val supplier = target as Supplier<*>
                supplier.get()
            }
            8 -> {
                val obj = target as Orientation
                // The new scroller starts at offset 0 along the given orientation.
                TextFieldScrollerPosition(obj, 0f)
            }
            12 -> {
                val releasable = target as AutoCloseable
                releasable.close()
                Unit }
            16 -> {
                val holder = target as TextInputServiceAndroid
                // Passing false as fullEditor means the connection is not treated as a full text
                // editor.
                BaseInputConnection(holder.view, false)
            }
            19 -> {
                val replyNotificationController = target as ReplyNotificationController
                val value = replyNotificationController.busy.value
                value as Boolean
            }
            24 -> {
                target
            }
            25 -> {
                val database = target as ConversationDatabase_Impl
                ConversationDao(database)
            }
            26 -> {
                (target as ViewModelStoreOwner).savedStateHandlesVM
            }
            else -> {
                val disposer = target as DisposableHandle
                disposer.dispose()
                Unit }
        }
    }
}
