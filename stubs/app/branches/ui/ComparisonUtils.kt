// Facade: app.branches.ui.ComparisonUtils is Kotlin's ComparisonsKt under a readable name: compareValues(a, b).
package app.branches.ui

object ComparisonUtils {
    @JvmStatic fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int = kotlin.comparisons.compareValues(a, b)
}
