// Stand-in: androidx.activity.compose.rememberLauncherForActivityResult (Google-only), as the
// real one: registers the contract with the activity's ActivityResultRegistry while in the
// composition; a launch goes through the Activity and Android (the host) answers.
package androidx.activity.compose

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.util.UUID

object LocalActivityResultRegistryOwner {
    private val local = compositionLocalOf<ActivityResultRegistryOwner?> { null }

    /**
     * Unlike androidx, no owner registered on the view tree is looked up: after a provided value
     * come the context chains of LocalContext and LocalView, then the lifecycle owner.
     */
    val current: ActivityResultRegistryOwner?
        @Composable get() = local.current
            ?: findOwner<ActivityResultRegistryOwner>(LocalContext.current)
            ?: findOwner(LocalView.current.context)
            ?: LocalLifecycleOwner.current as? ActivityResultRegistryOwner

    infix fun provides(owner: ActivityResultRegistryOwner): ProvidedValue<ActivityResultRegistryOwner?> =
        local.provides(owner)
}

/** The launcher class itself is c.i (Java files name it so). */
typealias ManagedActivityResultLauncher<I, O> = c.i<I, O>

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val currentOnResult = rememberUpdatedState(onResult)
    val key = rememberSaveable { UUID.randomUUID().toString() }
    val registry = checkNotNull(LocalActivityResultRegistryOwner.current) {
        "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
    }.activityResultRegistry
    val launcher = remember { c.i<I, O>() }
    DisposableEffect(registry, key, contract) {
        val registered = registry.register(key, contract) { currentOnResult.value(it) }
        launcher.attach(registered)
        onDispose { registered.unregister() }
    }
    return launcher
}
