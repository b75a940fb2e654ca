// Stand-in: c.i is androidx.activity.compose.ManagedActivityResultLauncher (Google-only) under a
// short name (Java files name it so); the real name is a typealias of this class.
// a(input, options) = launch(input, options).
package c

import androidx.activity.result.ActivityResultLauncher

class i<in I, O> : ActivityResultLauncher<I>() {
    private var launcher: ActivityResultLauncher<I>? = null

    internal fun attach(launcher: ActivityResultLauncher<@UnsafeVariance I>) {
        this.launcher = launcher
    }

    override fun launch(input: I) {
        checkNotNull(launcher) { "Launcher has not been initialized" }.launch(input)
    }

    /** launch(input, options); the options have no effect here. */
    fun a(input: I, options: Any?) = launch(input)

    override fun unregister() = throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
}
