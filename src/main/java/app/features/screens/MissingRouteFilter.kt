package app.features.screens

import app.dispatch.NavTarget

/** Keeps destinations that have no entry in the controller's key map. */
class MissingRouteFilter(val text: BackStackController, val color: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Boolean {
        val destination = p1 as NavTarget
        // Both branches run the same lookup, so color has no effect on the result.
        val found = when (color) {
            0 -> text.keys.containsKey(destination.info.id)
            else -> text.keys.containsKey(destination.info.id)
        }
        // Returns true only for destinations whose id is absent from keys, so a filter keeps
        // routes not yet registered.
        return !found
    }
}
