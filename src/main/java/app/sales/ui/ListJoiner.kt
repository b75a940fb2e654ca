/*
 * Joins a key's filters with commas, prefixing each through FilterPrefixer, so ("x", ["a","(b)"])
 * gives "x.a,x(b)" and an empty list gives "".
 */
package app.sales.ui

class ListJoiner(
    private val variant: Int
) : (Pair<String, List<String>>) -> String {

    operator override fun invoke(list: Pair<String, List<String>>): String {
        return when (variant) {
            0 -> list.second.joinToString(",", transform = FilterPrefixer(list, 0))
            else -> list.second.joinToString(",", transform = FilterPrefixer(list, 1))
        }
    }

    companion object {
        val FIRST_JOINER = ListJoiner(0)
        val SECOND_JOINER = ListJoiner(1)
    }
}
