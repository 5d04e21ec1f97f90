/*
 * Wraps a Locale so that equality, hash code and string form all use its language tag, so two
 * Locale objects with the same tag count as one key in a map or set.
 */
package app.locale

import java.util.Locale

/**
 * a wrapper around a [Locale] that overrides [equals] and [hashCode]
 */
class LocaleTag(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is LocaleTag) {
            return false
        }
        if (this === other) {
            return true
        }
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
