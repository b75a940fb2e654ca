// Facade: Z3.Y2_2 is Kotlin's LazyKt under a short name: b(initializer) is lazy(initializer).
package Z3

object Y2_2 {
    @JvmStatic fun <T> b(initializer: () -> T): Lazy<T> = lazy(initializer)
}
