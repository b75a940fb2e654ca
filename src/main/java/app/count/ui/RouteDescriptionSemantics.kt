/*
 * Builds semantics for a location row. The two public constructors differ only in argument order,
 * and that order picks the kind.
 */
package app.count.ui

import app.ui.actions.ChainedAction
import u1.d_2
import u1.k_2
import u1.t_2

class RouteDescriptionSemantics private constructor(val kind: Int, val onEdit: (() -> Unit)?, val locationName: String) : (Any?) -> Any? {
    constructor(locationName: String, onEdit: (() -> Unit)?) : this(0, onEdit, locationName)
    constructor(onEdit: (() -> Unit)?, locationName: String) : this(1, onEdit, locationName)
    override fun invoke(p1: Any?): Any? {
        val it = p1 as k_2
        when (kind) {
            0 -> {
                val action = ChainedAction(1, onEdit)
                t_2.f(it, listOf(d_2(locationName, action)))
            }
            else -> {
                // With no edit callback the text names the location for directions, and otherwise
                // it is the fixed edit-location text.
                t_2.e(it, if (onEdit == null) "$locationName için yol tarifi al" else "İşletme konumunu düzenle")
            }
        }
        return Unit
    }
}
