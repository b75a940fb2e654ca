// Stand-in: androidx.activity.result.ActivityResultLauncher (Google-only). It only takes inputs,
// so it is declared contravariant (a launcher of any input serves where a Uri launcher is wanted).
package androidx.activity.result

abstract class ActivityResultLauncher<in I> {
    abstract fun launch(input: I)
    abstract fun unregister()
}
