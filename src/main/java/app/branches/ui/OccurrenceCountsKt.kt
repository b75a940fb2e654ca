/*
 * Counts a Grouping's elements per key into a map that keeps first-seen key order; empty input
 * gives an empty map.
 */
package app.branches.ui

fun <T, K> countOccurrences(grouping: Grouping<T, K>): MutableMap<K, Int> {
  val counts = LinkedHashMap<K, Int>()
  val iterator = grouping.sourceIterator()
  while (iterator.hasNext()) {
      val key = grouping.keyOf(iterator.next())
      counts[key] = (counts[key] ?: 0) + 1
  }
  return counts
}
