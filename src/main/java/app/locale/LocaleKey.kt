/*
 * Wraps a Locale so that equality, hashing and the string form all use its language tag, which
 * lets two Locale objects with the same tag act as one map or set key.
 */
package app.locale

import java.util.Locale

class LocaleKey(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true
        return this.locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return this.locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return this.locale.toLanguageTag()
    }
}
