// Facade: app.branches.ui.ResultUtils is Kotlin's ResultKt under a readable name: the throw-names are
// throwOnFailure(result), the failure-names are createFailure(exception); hands on to Z3.Z2_2.
package app.branches.ui

object ResultUtils {
    @JvmStatic fun throwOnFailure(result: Any?) = Z3.Z2_2.b(result)
    @JvmStatic fun checkResult(result: Any?) = Z3.Z2_2.b(result)
    @JvmStatic fun rethrowIfFailure(result: Any?) = Z3.Z2_2.b(result)
    @JvmStatic fun throwIfFailed(result: Any?) = Z3.Z2_2.b(result)
    @JvmStatic fun createFailure(exception: Throwable) = Z3.Z2_2.a(exception)
    @JvmStatic fun wrapFailure(exception: Throwable) = Z3.Z2_2.a(exception)
    @JvmStatic fun failure(exception: Throwable) = Z3.Z2_2.a(exception)
}
