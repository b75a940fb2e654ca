// Facade: androidx.compose.ui.platform.AndroidCompositionLocals_androidKt as compiled code names
// it; its field b is LocalContext.
package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    @JvmField
    val b = LocalContext
}
