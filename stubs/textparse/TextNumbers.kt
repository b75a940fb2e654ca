// Facade: textparse.TextNumbers is Kotlin's StringsKt (StringNumberConversions) under a readable name: parseLong is toLongOrNull.
package textparse

object TextNumbers {
    @JvmStatic fun parseLong(text: String): Long? = text.toLongOrNull()
}
