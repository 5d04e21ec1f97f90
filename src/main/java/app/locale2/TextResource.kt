/*
 * Turns a TextResource into a display string, either inside composition through resolveComposable,
 * which reads resources from LocalContext, or from any Context through resolveText. Both follow
 * the same path: ResourceText goes through getString, QuantityText through getQuantityString with
 * its quantity, and RawText returns its text unchanged. Arguments that are themselves
 * TextResources are resolved first, recursively, and passed in order as format arguments, so
 * resources can nest.
 */
@file:OptIn(InternalComposeApi::class)

package app.locale2

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import java.util.ArrayList

interface TextResource {
    /**
     * Each branch opens a replace group with its own key and closes it with endReplaceGroup(). Switching
     * subtype or argument kind between recompositions therefore never reuses another branch's
     * slots.
     */
    fun resolveComposable(composer: Composer): String {
        // The outer group wraps the whole call and closes just before the return, including on the
        // RawText path, which opens no inner group.
        composer.startReplaceGroup(-1631245118)
        val result: String
        if (this is ResourceText) {
            val args = this.args
            val resId = this.resId
            // Without args the plain getString overload is used, so the resource text is returned
            // without formatting.
            if (args.isEmpty()) {
                composer.startReplaceGroup(36507124)
                result = composer.consume(LocalContext).resources.getString(resId)
            } else {
                composer.startReplaceGroup(36507962)
                // This second group wraps only the argument loop and is closed before formatting.
                composer.startReplaceGroup(36508721)
                val destination = ArrayList<Any?>(args.size)
                for (item in args) {
                    var resolved: Any? = item
                    // Each argument gets a small group keyed by whether it is nested, keeping a
                    // nested resolution's slots apart from plain values. Example: args
                    // [RawText("Ana"), 3] become ["Ana", 3] and are spread into getString(resId,
                    // "Ana", 3).
                    if (item is TextResource) {
                        composer.startReplaceGroup(61025447)
                        resolved = item.resolveComposable(composer)
                    } else {
                        composer.startReplaceGroup(61025951)
                    }
                    composer.endReplaceGroup()
                    destination.add(resolved)
                }
                composer.endReplaceGroup()
                result = composer.consume(LocalContext).resources.getString(resId, *destination.toTypedArray())
            }
            composer.endReplaceGroup()
        } else if (this is QuantityText) {
            val args2 = this.args
            val quantity = this.quantity
            val pluralId = this.pluralId
            if (args2.isEmpty()) {
                composer.startReplaceGroup(36512061)
                // The quantity only selects the plural form here; it is not added to the format
                // arguments in either branch, so a number shown in the text must come through
                // args.
                result = composer.consume(LocalContext).resources.getQuantityString(pluralId, quantity)
            } else {
                composer.startReplaceGroup(36513187)
                composer.startReplaceGroup(36514225)
                val destination2 = ArrayList<Any?>(args2.size)
                for (item2 in args2) {
                    var resolved2: Any? = item2
                    if (item2 is TextResource) {
                        composer.startReplaceGroup(-610785163)
                        resolved2 = item2.resolveComposable(composer)
                    } else {
                        composer.startReplaceGroup(-610784659)
                    }
                    composer.endReplaceGroup()
                    destination2.add(resolved2)
                }
                composer.endReplaceGroup()
                result = composer.consume(LocalContext).resources.getQuantityString(pluralId, quantity, *destination2.toTypedArray())
            }
            composer.endReplaceGroup()
        } else if (this is RawText) {
            result = this.text
        } else {
            // Any implementation other than these three throws NoWhenBranchMatchedException, after
            // the outer group has been opened.
            throw NoWhenBranchMatchedException()
        }
        composer.endReplaceGroup()
        return result
    }

    /**
     * Gives the same result without composer groups, for callers outside composition; nested
     * arguments recurse through resolveText with the same context.
     */
    fun resolveText(context: Context): String {
        if (this is ResourceText) {
            if (this.args.isEmpty()) {
                return context.getString(this.resId)
            } else {
                val args = this.args
                val destination = ArrayList<Any?>(args.size)
                for (item in args) {
                    destination.add(if (item is TextResource) item.resolveText(context) else item)
                }
                return context.getString(this.resId, *destination.toTypedArray())
            }
        } else if (this is QuantityText) {
            if (this.args.isEmpty()) {
                return context.getResources().getQuantityString(this.pluralId, this.quantity)
            } else {
                val resources = context.getResources()
                val args2 = this.args
                val destination2 = ArrayList<Any?>(args2.size)
                for (item2 in args2) {
                    destination2.add(if (item2 is TextResource) item2.resolveText(context) else item2)
                }
                return resources.getQuantityString(this.pluralId, this.quantity, *destination2.toTypedArray())
            }
        } else {
            if (this is RawText) {
                return this.text
            }
            throw NoWhenBranchMatchedException()
        }
    }
}
