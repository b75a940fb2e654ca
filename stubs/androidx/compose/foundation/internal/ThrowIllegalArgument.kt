// Facade: throwIllegalArgumentException(message), Compose foundation's internal helper that the
// compiled weight checks call by its real name (absent from foundation 1.7.3).
@file:JvmName("ThrowIllegalArgumentFacade")

package androidx.compose.foundation.internal

fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
