package compose.lazy

/**
 * kind is stored but never read, so all kinds behave the same.
 */
class GridMeasureLambda(
    val measureScope: i0.x_2,
    val offsetX: Long,
    val offsetY: Int,
    val offsetZ: Int,
    val kind: Int
) : (Int, Int, (Any?) -> Unit) -> Any {
    // Every kind measures the same way: offset the size, constrain it, then lay out
    override fun invoke(first: Int, second: Int, lambda: (Any?) -> Unit): Any =
        measureScope.O.t(
            J1.b_2.g(first + offsetY, offsetX),
            J1.b_2.f(second + offsetZ, offsetX),
            emptyMap(),
            lambda
        )
}
