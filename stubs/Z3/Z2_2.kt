// Facade: Z3.Z2_2 is Kotlin's ResultKt under a short name: a(e) is createFailure(e) (a Result.Failure),
// b(result) is throwOnFailure(result). Result.Failure is Kotlin-internal (public in the class file): reached
// through reflection.
package Z3

object Z2_2 {
    private val failure = Class.forName("kotlin.Result\$Failure")

    @JvmStatic fun a(exception: Throwable): Any = failure.getConstructor(Throwable::class.java).newInstance(exception)
    @JvmStatic fun b(result: Any?) {
        if (failure.isInstance(result)) throw failure.getField("exception").get(result) as Throwable
    }
}
