// Facade: <Instant>.instant is kotlinx-datetime's Instant.toJavaInstant() under another name (the files of app.repair read it as a property).
package app.repair

import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

val Instant.instant: java.time.Instant get() = toJavaInstant()
