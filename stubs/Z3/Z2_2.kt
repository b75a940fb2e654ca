// Facade: Z3.Z2_2 is Kotlin's ResultKt under a short name: a(e) is createFailure(e), b(result) is throwOnFailure(result).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Z3

object Z2_2 {
    @JvmStatic fun a(exception: Throwable): Any = createFailure(exception)
    @JvmStatic fun b(result: Any?) = (result as Result<*>).throwOnFailure()
}
