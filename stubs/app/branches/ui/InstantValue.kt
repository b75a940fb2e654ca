// Facade: <Instant>.value is kotlinx-datetime's Instant.toJavaInstant() as the files of app.branches.ui read it (the library's own `value` is internal).
package app.branches.ui

import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

val Instant.value: java.time.Instant get() = toJavaInstant()
