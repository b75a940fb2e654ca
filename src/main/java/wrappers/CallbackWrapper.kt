package wrappers

/**
 * A callback taken where a one-argument handler is asked for; the argument is not used. Its one use, kind 3, is the
 * photo viewer's tap ([app.dratevo.ui.SwipeGestureHandler]): detectTapGestures hands the tap's offset, the viewer's
 * onTap takes none.
 */
class CallbackWrapper(@JvmField val kind: Int, private val callback: () -> Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback()
    }
}
