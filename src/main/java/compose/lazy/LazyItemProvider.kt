/*
 * Serves the item count, keys, per-index values and key lookups from itemsState and
 * itemKeyProvider, and composes each item through i0.z_2.b using componentState.q. Equality and
 * hash code look only at itemsState, so providers built over equal itemsState compare equal
 * whatever their other fields hold.
 */
package compose.lazy

class LazyItemProvider(
    val componentState: compose.lazy.A_2,
    val itemsState: g0.g_2,
    val itemContentProvider: g0.c_2,
    val itemKeyProvider: C3.J_2
) : i0.w_2 {
    override fun a(): Int = itemsState.k().b

    /**
     * A null key from itemKeyProvider falls back to itemsState.l(index).
     */
    override fun b(index: Int): Any = itemKeyProvider.e(index) ?: itemsState.l(index)

    override fun c(index: Int): Any = itemsState.j(index)

    override fun d(key: Any): Int = itemKeyProvider.d(key)

    override fun e(index: Int, composer: B0.s_2, key: Any) {
        composer.a0(-462424778)
        i0.z_2.b(
            key,
            index,
            componentState.q,
            J0.f_2.d(
                -824725566,
                e0.m_2(index, 1, this),
                composer
            ),
            composer,
            3072
        )
        composer.q(false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyItemProvider) {
            return false
        }
        val otherItems = other.itemsState
        val items = this.itemsState

        return items == otherItems
    }

    override fun hashCode(): Int = itemsState.hashCode()
}
