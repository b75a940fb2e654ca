// Stand-in: androidx.activity.compose.rememberLauncherForActivityResult (Google-only), as the
// real one: registers the contract with the activity's ActivityResultRegistry while in the
// composition; a launch goes through the Activity and Android (the host) answers.
package androidx.activity.compose

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import java.util.UUID

object LocalActivityResultRegistryOwner {
    private val local = compositionLocalOf<ActivityResultRegistryOwner?> { null }

    val current: ActivityResultRegistryOwner?
        @Composable get() = local.current
            ?: findOwner<ActivityResultRegistryOwner>(LocalContext.current)
            ?: findOwner(LocalView.current.context)

    infix fun provides(owner: ActivityResultRegistryOwner): ProvidedValue<ActivityResultRegistryOwner?> =
        local.provides(owner)
}

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val contractState: State<ActivityResultContract<I, O>>,
) : ActivityResultLauncher<I>() {
    internal var launcher: ActivityResultLauncher<I>? = null

    override val contract: ActivityResultContract<I, *> get() = contractState.value

    override fun launch(input: I) {
        checkNotNull(launcher) { "Launcher has not been initialized" }.launch(input)
    }

    override fun unregister() = throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    val key = rememberSaveable { UUID.randomUUID().toString() }
    val registry = checkNotNull(LocalActivityResultRegistryOwner.current) {
        "No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner"
    }.activityResultRegistry
    val launcher = remember { ManagedActivityResultLauncher(currentContract) }
    DisposableEffect(registry, key, contract) {
        val registered = registry.register(key, contract) { currentOnResult.value(it) }
        launcher.launcher = registered
        onDispose { registered.unregister() }
    }
    return launcher
}
