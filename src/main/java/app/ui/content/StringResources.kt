package app.ui.content

import android.content.Context
import app.locale2.LocaleHelper
import kotlinx.coroutines.flow.MutableStateFlow

/** Strings in the app's chosen language, for code that runs outside composition. */
object StringResources {
    /** [context] in the app's chosen language. */
    @JvmStatic
    fun context(context: Context): Context = LocaleHelper.localizeContext(context)

    /** Puts string [id], in the app's chosen language, into [target]. */
    @JvmStatic
    fun emitString(context: Context, id: Int, target: MutableStateFlow<in String>) {
        target.value = context(context).getString(id)
    }
}
