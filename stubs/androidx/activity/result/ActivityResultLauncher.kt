// Stand-in: androidx.activity.result.ActivityResultLauncher (Google-only). It only takes inputs,
// so it is declared contravariant (a launcher of any input serves where a Uri launcher is wanted).
// Java files name it app.launcher.ClickHandler (its base here): launch(input, options), the options
// (ActivityOptionsCompat) having no effect.
package androidx.activity.result

import app.launcher.ClickHandler

abstract class ActivityResultLauncher<in I> : ClickHandler() {
    abstract fun launch(input: I)
    abstract fun unregister()

    @Suppress("UNCHECKED_CAST")
    final override fun launch(input: Any?, options: Any?) = launch(input as I)
}
