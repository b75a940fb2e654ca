// Stand-in: z1.d_2 is Compose's Android-only text segment finder (the next and previous start and end boundaries of a
// segment around an offset), which the desktop ui-text does not have; its members under their short names, as
// accessories/dialogs/UpdateComposables.kt's abstract UpdateComposables implements them.
package z1

interface d_2 {
    fun a(index: Int): Int
    fun b(index: Int): Int
    fun c(index: Int): Int
    fun d(index: Int): Int
}
