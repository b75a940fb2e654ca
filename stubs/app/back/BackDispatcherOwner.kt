// Name: app.back.BackDispatcherOwner is androidx.activity.OnBackPressedDispatcherOwner (the stand-in)
// under a readable name: getBackDispatcher() is its dispatcher; the lifecycle is the short-named i().
package app.back

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.Lifecycle

interface BackDispatcherOwner : OnBackPressedDispatcherOwner, androidx.lifecycle.u_2 {
    val backDispatcher: BackDispatcher
    override val onBackPressedDispatcher get() = backDispatcher
    override val lifecycle: Lifecycle get() = i()
    override fun i(): androidx.lifecycle.W_2
}
