package app.locale2

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

/** The per-app locale helpers under the name their callers use. */
object LocaleHelper {
    fun localizeContext(context: Context): Context = context.localizeContext()

    fun createLocaleContext(context: Context, tag: String): Context = context.createLocaleContext(tag)
}

/**
 * forLanguageTags accepts a comma-separated list, so tag may name several locales in priority
 * order.
 */
fun setLocaleTag(tag: String) {
    val list = if (tag.isEmpty()) LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(tag)
    AppCompatDelegate.setApplicationLocales(list)
}
// Below API 33 the per-app locale has to be applied to the context by hand
fun Context.localizeContext(): Context {
    return if (Build.VERSION.SDK_INT >= 33) {
        this
    } else {
        val locales = AppCompatDelegate.getApplicationLocales()
        val locale = locales.get(0)
        // With no per-app locale set, the receiver is returned unchanged.
        val localeTag = (if (locale != null) locale.toLanguageTag() else null) ?:return this
        createLocaleContext(localeTag)
    }
}
fun Context.createLocaleContext(tag: String): Context {
    // This copies the configuration so the receiver's own Configuration is not mutated.
    val config = Configuration(getResources().getConfiguration())
    config.setLocale(Locale.forLanguageTag(tag))
    // Only resources loaded through the returned context use tag's locale. The receiver is left as
    // it was.
    return createConfigurationContext(config)
}
