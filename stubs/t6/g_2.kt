// Facade: t6.g_2 is Kotlin's function-reference type under a short name; the files only cast a remembered
// function to it before calling it, so the name is the real kotlin.Function.
package t6

typealias g_2 = kotlin.Function<Any?>
