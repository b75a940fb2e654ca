// Stand-in: androidx.activity.ComponentActivity, which only Google's repository serves. A plain
// android.app.Activity that is a LifecycleOwner and a ViewModelStoreOwner; setContent keeps the
// Compose content here for the host (Robolectric + an ImageComposeScene) to draw.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner,
    HasDefaultViewModelProviderFactory, OnBackPressedDispatcherOwner, ActivityResultRegistryOwner {

    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
    /**
     * Unlike androidx, which hands the store on to the next instance across a configuration
     * change, each instance starts a new one, so view models do not outlive recreation.
     */
    override val viewModelStore = ViewModelStore()

    override val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }
    override val activityResultRegistry = ActivityResultRegistry(this)

    @Deprecated("As on Android: back goes through the dispatcher")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()

    @Deprecated("As on Android: results go to the registry's launchers")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (!activityResultRegistry.dispatchPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /** The content given to setContent; the host draws it. */
    var content: (@Composable () -> Unit)? = null

    /** As on Android: a view model takes no arguments or the Application. */
    override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
        // Unlike androidx's default factory, this one does not serve constructors that take a
        // SavedStateHandle; such a view model, if it has no public no-argument constructor, ends
        // in NoSuchMethodException.
        override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
            val type = modelClass.java
            val withApp = type.constructors.firstOrNull {
                it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(application.javaClass)
            }
            @Suppress("UNCHECKED_CAST")
            return (withApp?.newInstance(application) ?: type.getConstructor().newInstance()) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.currentState = Lifecycle.State.CREATED
    }

    override fun onStart() {
        super.onStart()
        registry.currentState = Lifecycle.State.STARTED
    }

    override fun onResume() {
        super.onResume()
        registry.currentState = Lifecycle.State.RESUMED
    }

    override fun onPause() {
        registry.currentState = Lifecycle.State.STARTED
        super.onPause()
    }

    override fun onStop() {
        registry.currentState = Lifecycle.State.CREATED
        super.onStop()
    }

    override fun onDestroy() {
        registry.currentState = Lifecycle.State.DESTROYED
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }
}
