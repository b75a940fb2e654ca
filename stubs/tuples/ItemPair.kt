// Name: tuples.ItemPair is Kotlin's Pair (the compiled form names it without its type arguments).
package tuples

typealias ItemPair = Pair<Any?, Any?>
