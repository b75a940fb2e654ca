/*
 * Returns a new compose.lazy.A_2 for kind 0, otherwise an h0.x_2, both built from argument.
 */
package compose.lazy

class ComponentFactory(
    val argument: Int,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> compose.lazy.A_2(argument, 0)
        else -> h0.x_2(argument, 0)
    }
}
