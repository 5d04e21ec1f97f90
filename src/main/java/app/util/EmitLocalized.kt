package app.util

import android.content.Context
import app.locale2.LocaleHelper
import kotlinx.coroutines.flow.MutableStateFlow

/** Shows the text of [resId], in the app's language, through [target]. */
fun emitLocalized(context: Context, resId: Int, target: MutableStateFlow<in String>) {
    target.value = LocaleHelper.localizeContext(context).getString(resId)
}
