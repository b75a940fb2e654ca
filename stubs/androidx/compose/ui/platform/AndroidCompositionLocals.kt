// Stand-in: Compose's Android-only locals (Google-only): the view and configuration that
// setContent provides, and LocalLifecycleOwner, which on Android is lifecycle-compose's own.
package androidx.compose.ui.platform

import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }

val LocalConfiguration = compositionLocalOf<Configuration> { error("CompositionLocal LocalConfiguration not present") }

val LocalLifecycleOwner get() = androidx.lifecycle.compose.LocalLifecycleOwner
