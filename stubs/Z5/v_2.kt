// Facade: Z5.v_2 is Kotlin's EmptyList under a short name; N is the empty list.
package Z5

object v_2 {
    @JvmField val N: List<Nothing> = emptyList()
}
