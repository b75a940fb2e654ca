/*
 * Answers i0.w_2 queries by delegating to scope and itemProvider, and composes each item inside an
 * a0 and q(false) pair on the composer.
 */
package ui.compose

import C3.J_2

class LazyItemProvider(
    @JvmField val state: x_2,
    @JvmField val scope: i,
    @JvmField val itemProvider: J_2
) : i0.w_2 {
    override fun a(): Int = scope.k().b

    /**
     * Falls back to scope.l only when itemProvider.e returns null.
     */
    override fun b(index: Int): Any? = itemProvider.e(index) ?: scope.l(index)

    override fun c(index: Int): Any? = scope.j(index)

    override fun d(key: Any?): Int = itemProvider.d(key)

    override fun e(index: Int, composer: B0.s_2, key: Any?) {
        composer.a0(1493551140)
        i0.z_2.b(key, index, state.q, J0.f_2.d(726189336, e0.m_2(index, 2, this), composer), composer, 3072)
        composer.q(false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hashCode depend on scope alone, so providers with the same scope are equal
        // even with a different state or itemProvider.
        return other is LazyItemProvider && this.scope == other.scope
    }

    override fun hashCode(): Int = scope.hashCode()
}
