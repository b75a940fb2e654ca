// Facade: androidx.lifecycle.u_2 is LifecycleOwner under a short name; i() is getLifecycle (as W_2).
// of(owner) gives one for any real owner.
package androidx.lifecycle

interface u_2 : LifecycleOwner {
    fun i(): W_2 = lifecycle as? W_2 ?: W_2(lifecycle)

    companion object {
        @JvmStatic
        fun of(owner: LifecycleOwner): u_2 = owner as? u_2 ?: object : u_2 {
            override val lifecycle get() = owner.lifecycle
        }
    }
}
