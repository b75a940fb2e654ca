// Stand-in: C.j0_2 is CameraX's (Mutable)OptionsBundle (Google-only) under a short name:
// f = from(bundle) (a copy), s = insertOption.
package C

class j0_2 {
    val options = LinkedHashMap<Any, Any?>()

    fun s(option: Any, value: Any?) {
        options[option] = value
    }

    companion object {
        @JvmStatic
        fun f(bundle: j0_2) = j0_2().also { it.options += bundle.options }
    }
}
