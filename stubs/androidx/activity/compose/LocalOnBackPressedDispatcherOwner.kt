// Stand-in: androidx.activity.compose.LocalOnBackPressedDispatcherOwner (Google-only): the
// provided owner, else the activity found through the context, as on Android.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.LocalLifecycleOwner

object LocalOnBackPressedDispatcherOwner {
    private val local = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

    /**
     * Unlike androidx, the owner registered on the view tree is never consulted; only the context
     * chains and, last, the lifecycle owner are tried.
     */
    val current: OnBackPressedDispatcherOwner?
        @Composable get() = local.current
            ?: findOwner<OnBackPressedDispatcherOwner>(LocalContext.current)
            ?: findOwner(LocalView.current.context)
            ?: LocalLifecycleOwner.current as? OnBackPressedDispatcherOwner

    infix fun provides(owner: OnBackPressedDispatcherOwner): ProvidedValue<OnBackPressedDispatcherOwner?> =
        local.provides(owner)
}

internal inline fun <reified T> findOwner(context: Context): T? {
    var c: Context? = context
    while (c != null) {
        if (c is T) return c
        c = (c as? ContextWrapper)?.baseContext
    }
    return null
}
