// Facade: B0.e_2 is R8's lambda class for LazyListScope.items' key under a short name: made as
// (kind, keySelector, items), it gives the key of the item at an index, keySelector(items[index]).
package B0

class e_2(@JvmField val kind: Int, @JvmField val keySelector: Any, @JvmField val items: List<*>) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (keySelector as (Any?) -> Any)(items[index])
}
