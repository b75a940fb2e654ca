// Stand-in: androidx.activity.result.ActivityResultLauncher (Google-only).
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContract

abstract class ActivityResultLauncher<I> {
    abstract val contract: ActivityResultContract<I, *>
    abstract fun launch(input: I)
    abstract fun unregister()
}
